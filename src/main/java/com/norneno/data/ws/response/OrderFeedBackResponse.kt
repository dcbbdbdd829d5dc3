/*
 * Order feedback reply; data stays raw JSON, an array.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class OrderFeedBackResponse : BaseResponse() {
    var data: JsonElement? = null
}
