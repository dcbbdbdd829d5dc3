/*
 * Builds one Retrofit instance with Gson conversion and a single OkHttp client, then creates both
 * API interfaces from it, so they share the base URL and the session header.
 */
package com.norneno.data.ws

import app.core.data.session.ClientSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds both APIs on the server address given by the system property "server.url"; by default
 * the stand-in server in stubs/ on this machine. Each request carries the saved session id.
 */
object RestClient {
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("server.url", "http://127.0.0.1:8765/"))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The session id is read on every request, so a sign-in takes effect on the next call;
            // ClientSession.prefs must already be set by App.onCreate.
            ClientSession.getSessionId()?.let { request.header("Session", it) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val api: Api = retrofit.create(Api::class.java)

    val settingsApi: SettingsApi = retrofit.create(SettingsApi::class.java)
}
