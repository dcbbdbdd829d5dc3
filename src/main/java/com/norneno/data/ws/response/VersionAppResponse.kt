/*
 * Version reply; data stays raw JSON with an update flag.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class VersionAppResponse : BaseResponse() {
    var data: JsonElement? = null
}
