/*
 * Logs player events through Timber under one tag, gated by a global level, and wraps
 * Observer.onNext so each event is logged before it is emitted.
 */
package com.fentatia.player

import io.reactivex.Observer
import timber.log.Timber
import java.util.logging.Level

private const val TAG = "PlayerEvents"

var logLevel: Level = Level.OFF

fun logi(message: String, level: Level = Level.INFO) {
    // Logs only at or above the threshold; the default OFF is above INFO and FINE, so nothing is
    // logged.
    if (logLevel.intValue() <= level.intValue()) {
        Timber.tag(TAG)
        Timber.i(message)
    }
}

fun <T : Any> Observer<T>.onNextLogged(message: String, t: T, level: Level = Level.INFO) {
    if (logLevel.intValue() <= level.intValue()) {
        // VOID events log the bare message.
        if (t == PlayerEvents.VOID) {
            Timber.tag(TAG)
            Timber.i(message)
        } else {
            Timber.tag(TAG)
            Timber.i("$message $t")
        }
    }
    // Emits whether or not logging ran.
    onNext(t)
}

fun <T : Any> Observer<T>.onNextLoggedFine(message: String, t: T) = onNextLogged(message, t, Level.FINE)
