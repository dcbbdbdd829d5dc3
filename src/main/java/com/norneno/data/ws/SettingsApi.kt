/*
 * Locations and translations endpoints, built by RestClient on the same client as Api, so these
 * requests carry the Session header too.
 */
package com.norneno.data.ws

import com.norneno.data.ws.response.LocationsResponse
import com.norneno.data.ws.response.TranslateResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsApi {

    @GET("locations")
    fun getLocations(@Query("time") timestamp: Long): Call<LocationsResponse>

    @GET("translations")
    fun getTranslations(@Query("time") timestamp: Long): Call<TranslateResponse>
}
