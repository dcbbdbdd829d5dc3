/*
 * Addresses reply; data stays raw JSON, an array in tests.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class AddressesResponse : BaseResponse() {
    var data: JsonElement? = null
}
