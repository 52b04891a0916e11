/*
 * Pairs conversions in both directions: to maps T to R, and from maps R back to T.
 */
package com.evtetec.core

interface TypeTranslator<T, R> {
    val to: TypeAdapter<T, R>
    val from: TypeAdapter<R, T>
}
