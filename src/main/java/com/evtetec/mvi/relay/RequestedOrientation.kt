/*
 * A SystemEvent carrying an orientation Int and whether the activity was destroyed.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class RequestedOrientation(val orientation: Int, val isActivityDestroyed: Boolean): SystemEvent
