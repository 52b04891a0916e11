/*
 * Type-checked casts: the KClass overloads delegate to the Class overloads, and ifInstance runs a
 * block only when the cast succeeds.
 */
package com.evtetec.extension

import kotlin.reflect.KClass

fun <T, R : Any, U> T.ifInstance(clazz: KClass<R>, block: R.() -> U): U? {
    return ifInstance(clazz.java, block)
}

fun <T, R : Any> T.takeIfInstance(clazz: KClass<R>): R? {
    return takeIfInstance(clazz.java)
}

fun <T, R, U> T.ifInstance(clazz: Class<R>, block: R.() -> U): U? {
    // Returns null both when the type does not match and when the block itself returns null.
    return takeIfInstance(clazz)?.block()
}

fun <T, R> T.takeIfInstance(clazz: Class<R>): R? {
    // A null receiver fails isInstance, so null always yields null.
    return if (clazz.isInstance(this)) {
        clazz.cast(this)
    } else {
        null
    }
}
