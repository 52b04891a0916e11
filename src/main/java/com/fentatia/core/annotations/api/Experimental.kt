package com.fentatia.core.annotations.api

/**
 * Marks an API that is experimental: it may change or be removed in a later release without notice.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class Experimental
