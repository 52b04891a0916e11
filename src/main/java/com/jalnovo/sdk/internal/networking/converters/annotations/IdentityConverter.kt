package com.jalnovo.sdk.internal.networking.converters.annotations

import javax.inject.Qualifier

/**
 * Qualifies the converter that keeps field names as they are.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentityConverter
