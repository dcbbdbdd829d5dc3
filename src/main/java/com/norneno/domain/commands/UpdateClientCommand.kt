/*
 * Updates the client's name and optional date of birth on the server, then saves the returned
 * client to the session.
 */
package com.norneno.domain.commands

import app.core.data.session.ClientSession
import com.norneno.data.ws.response.ClientResponse
import com.google.gson.JsonObject

class UpdateClientCommand(private val name: String, private val dateOfBirth: String?) : BaseCommand<ClientResponse>(ClientResponse::class.java) {

    /**
     * The body is built once, on first use; a null or empty date of birth leaves the
     * "date_of_birth" field out.
     */
    private val body: JsonObject by lazy {
        val body = JsonObject()
        body.addProperty("action", "update")
        body.addProperty("name", name)
        if (!dateOfBirth.isNullOrEmpty()) {
            body.addProperty("date_of_birth", dateOfBirth)
        }
        body
    }

    override fun execute(): ClientResponse {
        val response = api.updateClient(body).execute().body()!!
        // As with fetching, only a fresh, error-free reply replaces the stored client.
        if (!response.isCache && !response.isError) {
            ClientSession.saveClient(response.data)
        }
        return response
    }

}
