package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * Holds a SharedPreferences instance so it can be passed around as one type.
 */
class PreferencesHolder(
  val preferences: SharedPreferences,
)
