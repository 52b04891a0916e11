/*
 * Small top-level helpers, compiled into a class named e0, that share no state and are each called
 * on their own.
 */
@file:JvmName("e0")

package com.google.common.collect

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.Predicate
import java.util.NoSuchElementException
import kotlin.reflect.KClass

fun StringBuilder.a(str: String, context: Context, sharedPreferences: SharedPreferences) {
    androidx.room.o.b(this, str, context, 0, sharedPreferences)
}

/**
 * Unwraps nullable descriptors recursively until it reaches a ContextDescriptor and returns that
 * class; any other kind of descriptor gives null.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun kotlinx.serialization.descriptors.SerialDescriptor.b(): KClass<*>? = when (this) {
    is kotlinx.serialization.descriptors.ContextDescriptor -> kClass
    is kotlinx.serialization.internal.SerialDescriptorForNullable -> original.b()
    else -> null
}

/**
 * A List is read at its last index directly, and an empty one throws NoSuchElementException. Any
 * other iterable is walked to its end, so an empty one fails at the first next() call.
 */
fun <T> Iterable<T>.c(): T = when (this) {
    is List -> if (isEmpty()) throw NoSuchElementException() else this[size - 1]
    else -> {
        val iterator = iterator()
        var last = iterator.next()
        while (iterator.hasNext()) {
            last = iterator.next()
        }
        last
    }
}

// Removes matching elements after [end], then every element from [start] up to, not including, [end].
fun <T> d(list: MutableList<T>, predicate: Predicate<in T>, start: Int, end: Int) {
    // Walks downward so each removeAt shifts only indexes already visited, and clears the tail
    // first so the indexes from start to end stay valid. The element at end is never tested or
    // removed. Example: [a,b,c,d,e] with start 1, end 3 and a predicate matching e gives
    // [a,b,c,d], then [a,d].
    for (index in list.size - 1 downTo end + 1) {
        if (predicate.apply(list[index])) {
            list.removeAt(index)
        }
    }
    for (index in end - 1 downTo start) {
        list.removeAt(index)
    }
}
