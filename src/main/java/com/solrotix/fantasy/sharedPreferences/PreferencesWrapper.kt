package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * Exposes the given SharedPreferences to its callers.
 */
class PreferencesWrapper(val preferences: SharedPreferences)
