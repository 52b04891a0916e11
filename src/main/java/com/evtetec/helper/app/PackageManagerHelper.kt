/*
 * Reports whether a package is both installed and enabled by querying its ApplicationInfo.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.pm.PackageManager
import com.evtetec.log.DevLog

class PackageManagerHelper internal constructor(private val application: Application) {

    private fun packageManager(): PackageManager {
        return application.packageManager
    }

    fun espnAppInstalledAndEnabled(
        packageName: String,
        metaDataFlag: Int = PackageManager.GET_META_DATA
    ): Boolean {
        return try {
            val applicationInfo = packageManager()
                .getApplicationInfo(packageName, metaDataFlag)
            // An app that is installed but disabled gives false here.
            applicationInfo.enabled

        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package raises NameNotFoundException, which is logged and reported as
            // false.
            DevLog.debug(e.message.orEmpty())
            false
        }
    }

}
