/*
 * Order history reply; data stays a raw JSON array.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class OrderHistoryResponse : BaseResponse() {
    var data: JsonElement? = null
}
