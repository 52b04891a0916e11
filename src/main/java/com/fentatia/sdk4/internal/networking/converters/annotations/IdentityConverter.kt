package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** An identifier for the network that uses the identity converter (returns the exact data from network) */
@Retention(RUNTIME)
annotation class IdentityConverter
