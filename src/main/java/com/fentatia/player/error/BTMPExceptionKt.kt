@file:JvmName("BTMPExceptionKt")

package com.fentatia.player.error

import androidx.media3.common.Format
import com.fentatia.player.ads.ExcessiveAdBufferingException
import com.fentatia.player.delegates.buffer.ExcessiveBufferingException
import io.reactivex.exceptions.CompositeException

/**
 * Returns true if this [Throwable] or any error in its causal chain is of the given [type], including [CompositeException]s
 */
fun <T : Throwable> Throwable.containsError(type: Class<T>): Boolean =
    findErrorType(type) != null

/**
 * Returns the first [Throwable] of the given [type], including [CompositeException]s
 */
fun <T : Throwable> Throwable.findErrorType(type: Class<T>): T? =
    find(type).firstOrNull()

/**
 * Finds and returns all errors in the causal chain that are of the given [type]
 */
fun <T : Throwable> Throwable.find(type: Class<T>): List<T> {
    // The search matches subclasses, and a match stops it from looking further into that branch's
    // causes.
    return if (type.isAssignableFrom(this.javaClass)) listOf(this) as List<T>
    else {
        // A CompositeException is searched through its inner exceptions rather than its cause, and
        // results keep their order.
        when (this) {
            is CompositeException ->
                exceptions.flatMap { it.find(type) }
            else ->
                cause?.find(type) ?: emptyList()
        }
    }
}

/**
 * Both sides must exceed HD, so 1920x720 gives false.
 */
internal fun Format.isAboveHD() = with(this) {
    width > 1280 && height > 720
}

val Throwable.isExcessiveBufferingException
    get() = this is ExcessiveBufferingException || this is ExcessiveAdBufferingException
