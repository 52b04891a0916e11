/*
 * Runtime-retained annotation carrying one string value that can be read through reflection.
 */
package com.evtetec.dependencyinjection

@Retention(AnnotationRetention.RUNTIME)
annotation class MviExceptionHandler(val value: String)
