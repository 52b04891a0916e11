package com.fentatia.core.annotations.api

/**
 * Marks an API that is in beta: it is usable, but its form may still change in a later release.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class Beta
