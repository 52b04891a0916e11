package com.jalnovo.sdk.moshi

/**
 * Marks an enum field whose value falls back to a default when the received value cannot
 * be converted to the enum.
 */
@Target(AnnotationTarget.FIELD)
annotation class EnumFallback
