/*
 * Casts value to T and throws NullPointerException, not ClassCastException, when the value is not
 * a T.
 */
@file:JvmName("PreconditionsKt")

package com.evtetec.contract

inline fun <reified T : Any> requireType(value: Any): T {
    return value as? T ?: throw NullPointerException()
}
