/*
 * Fetches client info for the current time and stores the returned client in the session before
 * handing back the response.
 */
package com.norneno.domain.commands

import app.core.data.session.ClientSession
import com.norneno.data.ws.response.ClientResponse

class ClientInfoCommand : BaseCommand<ClientResponse>(ClientResponse::class.java) {

    override fun execute(): ClientResponse {
        val response = api.getClientInfo(time).execute().body()!!
        // Only a reply that is neither cached nor an error is saved, so stale or failed data never
        // overwrites the stored client.
        if (!response.isCache && !response.isError)
            ClientSession.saveClient(response.data)
        return response
    }

    /**
     * The key includes the session id, so a new session yields a different key.
     */
    override fun getKey(): String {
        return "ClientCommand" + ClientSession.getSessionId()
    }
}
