/*
 * Gson maps the JSON fields error and cache onto these flags, which BaseCommand.run checks before
 * saving or swapping in a cached copy.
 */
package com.norneno.data.ws.response

import com.google.gson.annotations.SerializedName

/**
 * What every reply carries: whether it is an error, and whether the server said that the copy
 * cached under the command's key is still current.
 */
open class BaseResponse {
    @SerializedName("error")
    var isError = false

    @SerializedName("cache")
    var isCache = false
}
