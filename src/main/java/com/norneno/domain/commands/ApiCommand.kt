/*
 * Lets subclasses implement fetch and getCacheKey instead of execute and getKey. Those two are
 * final and only forward, so run's caching follows getCacheKey, and a null key means no caching.
 * The getters read the cached copy's time, SyncClock's ids and the settings API anew on each
 * access.
 */
package com.norneno.domain.commands

import app.core.data.local.session.SyncClock
import com.norneno.data.ws.RestClient
import com.norneno.data.ws.SettingsApi
import com.norneno.data.ws.response.BaseResponse

/**
 * BaseCommand under the names that some commands use.
 */
abstract class ApiCommand<T : BaseResponse>(type: Class<T>) : BaseCommand<T>(type) {

    protected val timestampValue: Long get() = time

    protected val branchId: Int get() = SyncClock.getBranchId()

    protected val districtId: Int get() = SyncClock.getDistrictId()

    protected fun getSettingsApi(): SettingsApi = RestClient.settingsApi

    protected abstract fun fetch(): T

    open fun getCacheKey(): String? = null

    final override fun execute(): T = fetch()

    final override fun getKey(): String? = getCacheKey()
}
