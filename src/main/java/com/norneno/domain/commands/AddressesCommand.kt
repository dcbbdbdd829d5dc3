/*
 * Loads the addresses for the current user at the current time; the key joins language and user
 * id, so each pair gets its own key.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.AddressesResponse

class AddressesCommand : BaseCommand<AddressesResponse>(AddressesResponse::class.java) {

    override fun execute(): AddressesResponse = api.getAddresses(time, userId).execute().body()!!

    override fun getKey(): String = "GetAddressesCommand_$language" + userId + "}"
}
