/*
 * Carries a request code and grant results; data-class equality compares the IntArray by
 * reference, not by contents.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class PermissionRequestResult(val requestCode: Int, val grantResults: IntArray): SystemEvent
