/*
 * Logs through Timber only when Log.isLoggable reports the level as enabled for the tag, so the
 * message lambda runs only in that case. Each method first shortens the tag with apiSafe, checks
 * one level, and then forwards the built message to the matching Timber call, along with the
 * Throwable in the overloads. The tag is used only for the check and is never passed to Timber.
 * Both wtf variants check the ERROR level.
 */
package com.fentatia.player.util

import android.os.Build
import android.util.Log
import timber.log.Timber

object LazyLoggable {

    /**
     * Before API 26, log tags longer than 23 characters are rejected by [Log.isLoggable].
     */
    fun String.apiSafe(): String {
        // On API 25, a 30-character tag becomes its first 23 characters. On API 26 and later, any
        // tag is returned unchanged.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && length > 23) take(23) else this
    }

    fun v(tag: String, block: () -> String) {
        // block() is invoked only after the check passes, so building the message costs nothing
        // when the level is disabled.
        if (Log.isLoggable(tag.apiSafe(), Log.VERBOSE)) {
            Timber.v(block())
        }
    }

    fun d(tag: String, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.DEBUG)) {
            Timber.d(block())
        }
    }

    fun i(tag: String, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.INFO)) {
            Timber.i(block())
        }
    }

    fun w(tag : String, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.WARN)) {
            Timber.w(block())
        }
    }

    fun e(tag: String, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.ERROR)) {
            Timber.e(block())
        }
    }

    fun wtf(tag: String, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.ERROR)) {
            Timber.wtf(block())
        }
    }

    fun v(tag: String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.VERBOSE)) {
            Timber.v(throwable, block())
        }
    }

    fun d(tag: String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.DEBUG)) {
            Timber.d(throwable, block())
        }
    }

    fun i(tag: String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.INFO)) {
            Timber.i(throwable, block())
        }
    }

    fun w(tag : String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.WARN)) {
            Timber.w(throwable, block())
        }
    }

    fun e(tag: String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.ERROR)) {
            Timber.e(throwable, block())
        }
    }

    fun wtf(tag: String, throwable: Throwable, block: () -> String) {
        if (Log.isLoggable(tag.apiSafe(), Log.ERROR)) {
            Timber.wtf(throwable, block())
        }
    }
}
