package com.jalnovo.sdk.internal.networking.converters.annotations

import javax.inject.Qualifier

/**
 * Qualifies the converter that serializes telemetry (dust) events, errors included.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DustEventConverter
