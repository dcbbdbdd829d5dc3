/*
 * Saves regional settings as Gson JSON under regional_settings; a null argument stores the string
 * null.
 */
package app.core.data.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.norneno.data.dto.settings.RegionalSettings

object SettingsStore {
    lateinit var prefs: SharedPreferences

    fun saveRegionalSettings(settings: RegionalSettings?) {
        prefs.edit().putString("regional_settings", Gson().toJson(settings)).apply()
    }
}
