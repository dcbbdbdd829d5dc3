/*
 * Sends an already-built JSON order and returns the server's response, throwing if the body is
 * null.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SendOrderResponse
import com.google.gson.JsonObject

class SendOrderCommand( private val order: JsonObject) : BaseCommand<SendOrderResponse>(SendOrderResponse::class.java) {

    override fun execute(): SendOrderResponse = api.sendOrder(order).execute().body()!!

}
