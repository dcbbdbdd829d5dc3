/*
 * Translations reply; data stays raw JSON keyed by language.
 */
package com.norneno.data.ws.response

import com.google.gson.JsonElement

class TranslateResponse : BaseResponse() {
    var data: JsonElement? = null
}
