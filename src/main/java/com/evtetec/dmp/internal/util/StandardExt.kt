package com.evtetec.dmp.internal.util

/** Performs [block] only if [condition] is true. */
internal fun <T> T.alsoIf(condition: Boolean, block: (T) -> Unit): T = apply {
    // The block gets the receiver as an argument and its result is discarded, so the receiver is
    // always returned unchanged.
    if (condition) block(this)
}

/** Applies [block] only if [condition] is true. */
internal fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T = apply {
    // Same as alsoIf, but the block runs with the receiver as this.
    if (condition) block()
}

/** Calls [block] and returns its result if `this` is `null`. */
internal inline fun <T: Any> T?.ifNull(block: () -> T): T = this ?: block()
