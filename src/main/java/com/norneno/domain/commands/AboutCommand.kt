/*
 * Fetches the about response for the current time and locale, using a key that differs for each
 * language.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.AboutResponse

class AboutCommand : BaseCommand<AboutResponse>(AboutResponse::class.java) {

    override fun execute(): AboutResponse = api.getAbout(time, locale).execute().body()!!

    override fun getKey(): String = "getAbout_$language"

}
