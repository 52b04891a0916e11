package com.evtetec.dependencyinjection

/**
 * Qualifier for the app version value; BINARY retention keeps it in the class file but not at
 * runtime.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AppVersion
