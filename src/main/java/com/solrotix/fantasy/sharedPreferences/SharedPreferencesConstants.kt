package com.solrotix.fantasy.sharedPreferences

/**
 * Has no members; nothing here defines preference keys or values.
 */
class SharedPreferencesConstants
