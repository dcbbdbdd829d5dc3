/*
 * Fetches the location list from the settings API under a fixed cache key. The response is passed
 * to ResponseCacheWriter only when updateCache was set at construction and the response is neither
 * an error nor cached.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.cache.ResponseCacheWriter
import java.io.IOException

open class LocationsCommand(private var updateCache: Boolean = false)
    : ApiCommand<LocationsResponse>(LocationsResponse::class.java) {

    override fun getCacheKey(): String {
        return "getLocations"
    }

    @Throws(IOException::class)
    override fun fetch(): LocationsResponse {
        val locationsResponse = getSettingsApi().getLocations(timestampValue).execute().body()!!

        if (!locationsResponse.isError && !locationsResponse.isCache && updateCache) {
            ResponseCacheWriter(locationsResponse).write()
        }

        return locationsResponse
    }
}
