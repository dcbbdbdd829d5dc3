/*
 * Asks the server to check a transaction by id. The body is sent with action "check".
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SendWebOrderResponse
import com.google.gson.JsonObject

class TransactionCheckCommand(private val transactionId: String) : BaseCommand<SendWebOrderResponse>(SendWebOrderResponse::class.java) {

    override fun execute(): SendWebOrderResponse {
        // The body has exactly two fields: "transaction_id" and "action".
        val body = JsonObject()
        body.addProperty("transaction_id", transactionId)
        body.addProperty("action", "check")
        return api.checkTransaction(body).execute().body()!!
    }

}
