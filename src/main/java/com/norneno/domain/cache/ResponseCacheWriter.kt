/*
 * Stores responses as Gson JSON in the responses preferences, with the save time under the key
 * plus #time: for example, LocationsResponse and LocationsResponse#time. BaseCommand.run writes
 * through an instance and reads back with read; savedAt feeds BaseCommand.time.
 */
package com.norneno.domain.cache

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Writes a response into the local response cache under its key, with the time it was saved;
 * the key defaults to the response's type.
 */
class ResponseCacheWriter(private val response: Any, private val key: String = response.javaClass.simpleName) {

    fun write() {
        prefs.edit()
            .putString(key, Gson().toJson(response))
            .putLong(key + TIME, System.currentTimeMillis())
            .apply()
    }

    companion object {
        private const val TIME = "#time"

        lateinit var prefs: SharedPreferences

        /**
         * Returns null when nothing is stored under the key, since Gson gives null for null input.
         */
        fun <T> read(key: String, type: Class<T>): T? = Gson().fromJson(prefs.getString(key, null), type)

        /** When the copy under the key was saved, or 0 when there is none. */
        fun savedAt(key: String): Long = prefs.getLong(key + TIME, 0)
    }
}
