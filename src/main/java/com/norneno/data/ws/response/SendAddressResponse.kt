/*
 * Single address reply; data stays raw JSON with its fields.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class SendAddressResponse : BaseResponse() {
    var data: JsonElement? = null
}
