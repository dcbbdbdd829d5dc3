/*
 * Loads one address by its id, and throws if the response body is null.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SendAddressResponse

class AddressCommand(private val addressId: Int) : BaseCommand<SendAddressResponse>(SendAddressResponse::class.java) {

    override fun execute(): SendAddressResponse = api.getAddress(addressId).execute().body()!!

}
