/*
 * Web order reply; data stays raw JSON holding transaction_id.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class SendWebOrderResponse : BaseResponse() {
    var data: JsonElement? = null
}
