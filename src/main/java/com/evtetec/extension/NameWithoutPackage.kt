/*
 * Gives a class's binary name without its package prefix, for instances, KClass and Class alike.
 */
package com.evtetec.extension

import kotlin.reflect.KClass

fun Any.nameWithoutPackage() =
    javaClass.nameWithoutPackage()

fun <T : Any> KClass<T>.nameWithoutPackage() =
    java.nameWithoutPackage()

fun <T> Class<T>.nameWithoutPackage() =
    name.drop(getPackage().name.takeUnless(String::isEmpty)?.length?.inc() ?: 0)
