/*
 * Reads the district and branch ids from shared preferences, giving 0 when none is stored.
 */
package app.core.data.local.session

import android.content.SharedPreferences

/**
 * The chosen district and branch, whose menu the app syncs.
 */
object SyncClock {
    lateinit var prefs: SharedPreferences

    fun getDistrictId(): Int = prefs.getInt("district_id", 0)

    fun getBranchId(): Int = prefs.getInt("branch_id", 0)
}
