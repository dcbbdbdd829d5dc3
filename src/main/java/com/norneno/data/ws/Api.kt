/*
 * Declares the main endpoints as Retrofit calls, which RestClient implements and BaseCommand
 * exposes as api. Each method returns an unexecuted Call, so nothing is sent until a command
 * executes it. Paths resolve against RestClient's base URL, which also adds the Session header.
 * Calls with a time query can pass BaseCommand.time, the save time of the cached copy or 0, so the
 * server may answer with only the cache flag.
 */
package com.norneno.data.ws

import com.google.gson.JsonObject
import com.norneno.data.ws.response.AboutResponse
import com.norneno.data.ws.response.AddressesResponse
import com.norneno.data.ws.response.AuthResponse
import com.norneno.data.ws.response.ClientResponse
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.data.ws.response.FoodItemsResponse
import com.norneno.data.ws.response.NotificationResponse
import com.norneno.data.ws.response.OfferReuseResponse
import com.norneno.data.ws.response.OrderFeedBackResponse
import com.norneno.data.ws.response.OrderHistoryResponse
import com.norneno.data.ws.response.SendAddressResponse
import com.norneno.data.ws.response.SendOrderResponse
import com.norneno.data.ws.response.SendWebOrderResponse
import com.norneno.data.ws.response.SuccessResponse
import com.norneno.data.ws.response.UpdateFavoriteResponse
import com.norneno.data.ws.response.VacanciesResponse
import com.norneno.data.ws.response.VersionAppResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    /**
     * The body carries phone and code, and the reply's auth holds the session id.
     */
    @POST("sign_in")
    fun signIn(@Body body: JsonObject): Call<AuthResponse>

    /**
     * Answers for the client of the current Session header; with no session, the tests expect an
     * error.
     */
    @GET("client")
    fun getClientInfo(@Query("time") time: Long): Call<ClientResponse>

    @POST("client")
    fun updateClient(@Body body: JsonObject): Call<ClientResponse>

    /**
     * The tests choose the district through the district_id preference, which SyncClock reads.
     */
    @GET("menu")
    fun getBranchData(@Query("time") time: Long, @Query("district") districtId: Int): Call<FoodItemsResponse>

    /**
     * locale is a value such as de_DE from BaseCommand.locale, so each language gets its own text.
     */
    @GET("about")
    fun getAbout(@Query("time") time: Long, @Query("locale") locale: String): Call<AboutResponse>

    @GET("vacancies")
    fun getVacancies(@Query("time") time: Long): Call<VacanciesResponse>

    @GET("version")
    fun getVersion(@Query("os") os: String, @Query("version") version: String): Call<VersionAppResponse>

    @GET("success")
    fun getSuccess(): Call<SuccessResponse>

    /**
     * Retrofit leaves out a null query value, so a null clientId sends no client_id.
     */
    @GET("addresses")
    fun getAddresses(@Query("time") time: Long, @Query("client_id") clientId: Int?): Call<AddressesResponse>

    @GET("address")
    fun getAddress(@Query("id") id: Int): Call<SendAddressResponse>

    /**
     * A null filter is left out in the same way; the tests start paging at 1.
     */
    @GET("feedbacks")
    fun getFeedBacks(
        @Query("page") page: Int,
        @Query("filter") filter: String?,
        @Query("time") time: Long,
        @Query("service") service: String
    ): Call<FeedBackResponse>

    @GET("order_feedback")
    fun getOrderFeedback(): Call<OrderFeedBackResponse>

    /**
     * This call passes the session id explicitly as token; an unknown token yields an error reply.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("time") time: Long,
        @Query("token") sessionToken: String,
        @Query("page") page: Int
    ): Call<NotificationResponse>

    @POST("order")
    fun sendOrder(@Body order: JsonObject): Call<SendOrderResponse>

    /**
     * clientId is a String here, though getAddresses takes it as an Int.
     */
    @GET("order_history")
    fun getOrderHistory(@Query("offset") offset: Int, @Query("client_id") clientId: String): Call<OrderHistoryResponse>

    @POST("web_order")
    fun sendWebOrder(@Body order: JsonObject): Call<SendWebOrderResponse>

    /**
     * The reply reuses the web-order type; an unknown transaction yields an error.
     */
    @POST("transaction")
    fun checkTransaction(@Body body: JsonObject): Call<SendWebOrderResponse>

    @GET("offer_reuse")
    fun checkOfferReuse(@Query("offer_id") offerId: Int): Call<OfferReuseResponse>

    @GET("promo_code")
    fun checkPromoCode(@Query("code") code: String?): Call<SuccessResponse>

    @POST("email")
    fun sendEmail(@Body body: JsonObject): Call<SuccessResponse>

    @POST("favorite")
    fun updateFavorite(@Body body: JsonObject): Call<UpdateFavoriteResponse>
}
