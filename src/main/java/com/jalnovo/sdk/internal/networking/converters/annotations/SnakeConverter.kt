package com.jalnovo.sdk.internal.networking.converters.annotations

import javax.inject.Qualifier

/**
 * Qualifies the converter that writes and reads field names in snake_case.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SnakeConverter
