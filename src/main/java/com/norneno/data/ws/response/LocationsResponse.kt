/*
 * Locations reply; data stays raw JSON for the caller.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class LocationsResponse : BaseResponse() {
    var data: JsonElement? = null
}
