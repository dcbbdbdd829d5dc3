/*
 * Order reply; data stays raw JSON holding order_id.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class SendOrderResponse : BaseResponse() {
    var data: JsonElement? = null
}
