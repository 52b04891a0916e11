package com.solrotix.logging

import androidx.compose.ui.autofill.j0

/**
 * A null msg becomes the text "null" through toString.
 */
fun Loggable.logError(msg: String?, error: Throwable?) = j0.d(LogLevel2.Error.instance, this.logTag, msg.toString(), error)
