/*
 * Posts the email address as a one-field JSON body with key "email" and returns the server's
 * success response.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SuccessResponse
import com.google.gson.JsonObject

class EmailCommand(private val email: String) : BaseCommand<SuccessResponse>(SuccessResponse::class.java) {

    override fun execute(): SuccessResponse {
        val body = JsonObject()
        body.addProperty("email", email)
        return api.sendEmail(body).execute().body()!!
    }

}
