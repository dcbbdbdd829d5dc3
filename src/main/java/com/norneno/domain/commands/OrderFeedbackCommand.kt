/*
 * Fetches order feedback with no arguments and returns the response body unchanged, without
 * overriding the cache key.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.OrderFeedBackResponse
import java.io.IOException

class OrderFeedbackCommand : ApiCommand<OrderFeedBackResponse>(OrderFeedBackResponse::class.java) {

    @Throws(IOException::class)
    override fun fetch(): OrderFeedBackResponse {
        return api.getOrderFeedback().execute().body()!!
    }
}
