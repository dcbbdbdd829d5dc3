/*
 * Runs a web call and, for commands with a key, keeps a local copy. run calls execute, then
 * returns the reply unchanged when there is no key, swaps in the saved copy when the reply has the
 * cache flag, and otherwise saves a reply that is not an error. The first run sends time 0 and
 * saves the full reply with the current time; a later run sends that time and can get the copy
 * back.
 */
package com.norneno.domain.commands

import app.core.data.session.ClientSession
import com.norneno.data.ws.Api
import com.norneno.data.ws.RestClient
import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.cache.ResponseCacheWriter
import java.util.Locale

/**
 * A call to the web API. A command with a key sends the time of its cached copy; when the server
 * answers that nothing changed since, run() gives back that copy, marked isCache.
 */
abstract class BaseCommand<T : BaseResponse>(private val type: Class<T>) {

    protected val api: Api get() = RestClient.api

    protected val time: Long get() = getKey()?.let { ResponseCacheWriter.savedAt(it) } ?: 0

    protected val locale: String get() = Locale.getDefault().toString()

    protected val language: String get() = Locale.getDefault().language

    protected val userId: Int? get() = ClientSession.getClient()?.id

    protected abstract fun execute(): T

    open fun getKey(): String? = null

    fun run(): T {
        val response = execute()
        val key = getKey() ?: return response
        if (response.isCache) {
            // If no copy is stored, the flagged reply comes back as it is; a copy that is read
            // back is rebuilt by Gson, so any references it shared come back as separate objects.
            return ResponseCacheWriter.read(key, type)?.apply { isCache = true } ?: response
        }
        if (!response.isError) {
            ResponseCacheWriter(response, key).write()
        }
        return response
    }
}
