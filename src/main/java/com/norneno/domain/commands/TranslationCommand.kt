/*
 * Fetches translations from the settings API. The cache key is the default locale's language code,
 * so a change of device language gives a different key.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.TranslateResponse
import java.io.IOException
import java.util.Locale

class TranslationCommand : ApiCommand<TranslateResponse>(TranslateResponse::class.java) {

    @Throws(IOException::class)
    override fun fetch(): TranslateResponse {
        return getSettingsApi().getTranslations(timestamp = timestampValue).execute().body()!!
    }

    override fun getCacheKey(): String? {
        return Locale.getDefault().language
    }
}
