package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** An identifier for the network that uses snake case naming */
@Retention(RUNTIME)
annotation class SnakeConverter
