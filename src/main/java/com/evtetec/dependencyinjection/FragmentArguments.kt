/*
 * Marker qualifier, kept in class files but invisible to reflection.
 */
package com.evtetec.dependencyinjection

@Retention(AnnotationRetention.BINARY)
annotation class FragmentArguments
