package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * Holds a SharedPreferences instance so it can be passed around as one internal type.
 */
internal class PreferencesHolder(
  internal val preferences: SharedPreferences,
)
