/*
 * Reads a Stack's top item, returning null instead of throwing when the stack is empty.
 */
package com.evtetec.extension.collections

import java.util.EmptyStackException
import java.util.Stack

fun <T> Stack<T>.safePeek(): T? =
    try {
        peek()
    } catch (e: EmptyStackException) {
        // The exception is printed to standard output first; a stored null top is
        // indistinguishable from an empty stack.
        println(e)
        null
    }
