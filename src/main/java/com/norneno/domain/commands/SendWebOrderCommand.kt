/*
 * Sends a JSON order to the web order endpoint and returns the response, throwing if the body is
 * null.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SendWebOrderResponse
import com.google.gson.JsonObject

class SendWebOrderCommand(private val order: JsonObject) : BaseCommand<SendWebOrderResponse>(SendWebOrderResponse::class.java) {

    override fun execute(): SendWebOrderResponse = api.sendWebOrder(order).execute().body()!!

}
