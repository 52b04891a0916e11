/*
 * Stores one optional home URL override string in app-private shared preferences, which callers
 * can save, read back or clear.
 */
package com.evtetec.webapp.core.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "web_app_home_url_prefs"
private const val KEY_HOME_URL_OVERRIDE = "home_url_override_key"

class HomeUrlPreferences(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveHomeUrlOverride(homeUrlKey: String) {
        sharedPreferences.edit { putString(KEY_HOME_URL_OVERRIDE, homeUrlKey) }
    }

    /**
     * Returns null if nothing was saved or after clearing, and a new save overwrites the earlier
     * value.
     */
    fun getHomeUrlOverride(): String? = sharedPreferences.getString(KEY_HOME_URL_OVERRIDE, null)

    fun clearHomeUrlOverride() {
        sharedPreferences.edit { remove(KEY_HOME_URL_OVERRIDE) }
    }
}
