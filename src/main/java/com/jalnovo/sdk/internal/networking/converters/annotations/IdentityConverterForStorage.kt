package com.jalnovo.sdk.internal.networking.converters.annotations

import javax.inject.Qualifier

/**
 * Qualifies the converter that keeps field names, for what the SDK stores on the device.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentityConverterForStorage
