/*
 * Pairs a forward adapter with a reverse one; data class equality compares both adapters.
 */
package com.evtetec.core

data class DefaultTypeTranslator<T, R>(
    override val to: TypeAdapter<T, R>,
    override val from: TypeAdapter<R, T>
) : TypeTranslator<T, R>
