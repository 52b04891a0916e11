/*
 * Treats a null Int as zero, so callers get a plain Int.
 */
package com.evtetec.extension

fun Int?.orZero(): Int =
    this ?: 0
