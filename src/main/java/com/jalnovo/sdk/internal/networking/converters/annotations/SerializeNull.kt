/*
 * Runtime-visible marker annotation for fields; it carries no values.
 */
package com.jalnovo.sdk.internal.networking.converters.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializeNull
