package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * Exposes the given SharedPreferences to callers inside this module.
 */
internal class PreferencesWrapper(internal val preferences: SharedPreferences)
