package com.fentatia.core.annotations.android

import kotlin.reflect.KClass

/**
 * An annotation used to link two object types.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopedTo(val value: KClass<*>)
