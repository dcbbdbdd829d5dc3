/*
 * Keeps the client as Gson JSON and the session id as a plain string in the preferences that
 * App.onCreate sets. getClient gives null when nothing is stored, since Gson returns null for null
 * input.
 */
package app.core.data.session

import android.content.SharedPreferences
import com.google.gson.Gson
import com.norneno.data.dto.Client

/**
 * The signed-in client and the session id that the server gave it.
 */
object ClientSession {
    lateinit var prefs: SharedPreferences

    fun saveClient(client: Client?) {
        prefs.edit().putString("client", Gson().toJson(client)).apply()
    }

    fun getClient(): Client? = Gson().fromJson(prefs.getString("client", null), Client::class.java)

    fun saveSessionId(sessionId: String) {
        prefs.edit().putString("session_id", sessionId).apply()
    }

    fun getSessionId(): String? = prefs.getString("session_id", null)
}
