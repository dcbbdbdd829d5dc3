/*
 * Reports the device's Android SDK level together with a fixed app version and returns the
 * server's version response.
 */
package com.norneno.domain.commands

import android.os.Build
import com.norneno.data.ws.response.VersionAppResponse

class VersionCommand : BaseCommand<VersionAppResponse>(VersionAppResponse::class.java) {

    override fun execute(): VersionAppResponse {
        // `SDK_INT` is sent as decimal text, so API level 33 becomes "33".
        val releaseVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = "6.1.1"
        return api.getVersion(releaseVersion, appVersion).execute().body()!!
    }

}
