/*
 * Binary-retention marker, kept in class files but not readable by reflection.
 */
package com.evtetec.dependencyinjection

@Retention(AnnotationRetention.BINARY)
annotation class IntentExtras
