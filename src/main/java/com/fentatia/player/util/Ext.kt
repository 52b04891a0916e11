/*
 * Generic helpers for conditional side effects, null defaults and acting on two nullable values.
 */
package com.fentatia.player.util

fun <T> T.alsoIf(condition: Boolean, block: (T) -> Unit): T = apply { if (condition) block(this) }

fun <T : Number> T?.orZero(): T = this ?: 0 as T

fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null
