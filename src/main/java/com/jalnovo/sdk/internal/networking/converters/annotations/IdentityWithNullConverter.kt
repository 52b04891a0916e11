package com.jalnovo.sdk.internal.networking.converters.annotations

import javax.inject.Qualifier

/**
 * Qualifies the converter that keeps field names and writes null fields.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentityWithNullConverter
