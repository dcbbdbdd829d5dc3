/*
 * Calls the plain success endpoint and returns its response.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.SuccessResponse

class SimpleSuccessCommand : BaseCommand<SuccessResponse>(SuccessResponse::class.java) {

    override fun execute(): SuccessResponse = api.getSuccess().execute().body()!!

}
