package com.jalnovo.sdk.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Designates an Enum value as a fallback, to be used when an unknown value is deserialized into an open ended enum.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumFallback
