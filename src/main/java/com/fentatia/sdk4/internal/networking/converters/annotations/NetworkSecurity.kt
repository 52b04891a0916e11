package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** Qualifier to indicate what type of security to provide to network requests */
@Retention(RUNTIME)
annotation class NetworkSecurity
