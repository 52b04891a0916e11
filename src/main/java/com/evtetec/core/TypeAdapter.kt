/*
 * One-way conversion from T to R, callable like a function through invoke.
 */
package com.evtetec.core

fun interface TypeAdapter<T, R> { operator fun invoke(input: T): R }
