/*
 * Fetches a client's order history starting at offset, passing offset before the client id, and
 * returns the body unchanged.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.OrderHistoryResponse
import java.io.IOException

class OrderHistoryCommand(private val clientId: String,
                          private val offset: Int
) : ApiCommand<OrderHistoryResponse>(OrderHistoryResponse::class.java) {

    @Throws(IOException::class)
    override fun fetch(): OrderHistoryResponse {
        return api.getOrderHistory(offset, clientId).execute().body()!!
    }
}
