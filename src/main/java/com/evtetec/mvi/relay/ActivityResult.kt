/*
 * A system event holding a request code, a result code and an optional Intent.
 */
package com.evtetec.mvi.relay

import android.content.Intent

import com.evtetec.mvi.SystemEvent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : SystemEvent
