package com.fentatia.sdk4.internal.networking.converters.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME

/** An identifier for the network that uses the identity converter with an SMTP date time format (returns the exact data from network) */
@Retention(RUNTIME)
annotation class IdentityConverterWithSmtpDateTimeFormat
