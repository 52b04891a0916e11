/*
 * Runtime-retained marker annotation with no members, so reflection can detect it.
 */
package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class LogoutNotifier
