package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** An identifier for the network that uses the string converter (all returned data is converted to raw json string) */
@Retention(RUNTIME)
annotation class StringConverter
