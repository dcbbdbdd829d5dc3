/*
 * Favorite reply; data stays raw JSON echoing the request.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class UpdateFavoriteResponse : BaseResponse() {
    var data: JsonElement? = null
}
