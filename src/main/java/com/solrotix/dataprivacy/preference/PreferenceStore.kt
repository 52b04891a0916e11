/*
 * Opens the app's private SharedPreferences file, named after the package with a "_preferences"
 * suffix, through the application context.
 */
package com.solrotix.dataprivacy.preference

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    val preferences: SharedPreferences = context.applicationContext.let {
        require(it != null) { "Application context must not be null" }
        it.getSharedPreferences("${it.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
