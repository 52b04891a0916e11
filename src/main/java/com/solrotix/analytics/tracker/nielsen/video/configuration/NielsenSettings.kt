package com.solrotix.analytics.tracker.nielsen.video.configuration

import android.content.SharedPreferences

/**
 * The Nielsen settings kept on the device.
 */
class NielsenSettings(
    val preferences: SharedPreferences
)
