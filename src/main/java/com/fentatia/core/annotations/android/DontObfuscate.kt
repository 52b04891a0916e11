package com.fentatia.core.annotations.android

/**
 * An annotation to use to keep members or entire classes from being obfuscated when minifying for release builds.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class DontObfuscate
