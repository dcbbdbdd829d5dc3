/*
 * Feedback reply; entries stay raw JSON under feedBacks.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class FeedBackResponse : BaseResponse() {
    var feedBacks: List<JsonElement>? = null
}
