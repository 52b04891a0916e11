package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** An identifier for the network uses glimpse cache directory */
@Retention(RUNTIME)
annotation class GlimpseDir
