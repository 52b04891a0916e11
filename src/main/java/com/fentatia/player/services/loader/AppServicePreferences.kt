/*
 * Stores a config ETag string in private shared preferences under separate keys for dev and
 * production, so saving one environment's tag never replaces the other's.
 */
package com.fentatia.player.services.loader

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class AppServicePreferences @Inject constructor(application: Application) {
    private val appServicePrefs: SharedPreferences by lazy {
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun getETagKey(dev: Boolean) = if (dev) DEV_ETAG_KEY else PROD_ETAG_KEY

    fun configETag(isDevEnvironment: Boolean): String {
        // The empty-string default means this returns "" when nothing was stored, so the non-null
        // assertion does not fail on a first run.
        return appServicePrefs.getString(getETagKey(isDevEnvironment), "")!!
    }

    fun storeConfigETag(isDevEnvironment: Boolean, eTag: String?) {
        // Passing a null eTag to putString removes the key, so the next read returns "".
        appServicePrefs.edit {
            putString(getETagKey(isDevEnvironment), eTag)
        }
    }

    private companion object {
        const val PREFS_NAME = "BtmpAppServices"
        const val DEV_ETAG_KEY = "DEV_CONFIG_ETAG_KEY"
        const val PROD_ETAG_KEY = "PROD_CONFIG_ETAG_KEY"
    }
}
