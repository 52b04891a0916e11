package com.evtetec.dependencyinjection

/**
 * This is our custom scope
 */
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ApplicationScope
