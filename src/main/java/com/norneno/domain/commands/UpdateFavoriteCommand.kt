/*
 * Sends a caller-built JSON body to update favorites and returns the server's response.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.UpdateFavoriteResponse
import com.google.gson.JsonObject

class UpdateFavoriteCommand(private val body: JsonObject) : BaseCommand<UpdateFavoriteResponse>(UpdateFavoriteResponse::class.java) {

    override fun execute(): UpdateFavoriteResponse = api.updateFavorite(body).execute().body()!!

}
