package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * This annotation indicates that the user agent string should be inserted into the request.
 */
@Retention(RUNTIME)
annotation class UserAgent
