/*
 * Shared-preferences file name and key used for the telx kill switch.
 */
package com.evtetec.telx.util

internal const val SHARED_PREFERENCES_KILL_SWITCH_NAME: String = "kill_telx_name"
internal const val SHARED_PREFERENCES_KILL_SWITCH_KEY: String = "kill_telx_key"
