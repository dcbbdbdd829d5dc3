/*
 * Opens two private preference files on start and hands them out before any command can run,
 * because every store reads a lateinit prefs field.
 */
package com.norneno

import android.app.Application
import app.core.data.local.session.SyncClock
import app.core.data.local.settings.SettingsStore
import app.core.data.session.ClientSession
import com.norneno.domain.cache.ResponseCacheWriter

/**
 * The start: hands the app's context to the local stores, on which the commands run.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        ClientSession.prefs = prefs
        SettingsStore.prefs = prefs
        SyncClock.prefs = prefs
        // Cached responses live in their own file, so their keys never mix with the session and
        // settings entries.
        ResponseCacheWriter.prefs = getSharedPreferences("responses", MODE_PRIVATE)
    }
}
