/*
 * Signs in with the given JSON credentials and stores the returned session id in the client
 * session.
 */
package com.norneno.domain.commands

import app.core.data.session.ClientSession
import com.norneno.data.ws.response.AuthResponse
import com.google.gson.JsonObject

class SignInCommand(private val json: JsonObject) : BaseCommand<AuthResponse>(AuthResponse::class.java) {

    override fun execute(): AuthResponse {
        val response = api.signIn(json).execute().body()!!
        // The session is saved only when both auth and sessionId are present.
        response.auth?.sessionId?.let {
            ClientSession.saveSessionId(it)
        }
        return response
    }

}
