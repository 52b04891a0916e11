/*
 * Runtime-retained annotation carrying a name string that can be read through reflection.
 */
package com.evtetec.dependencyinjection

@Retention(AnnotationRetention.RUNTIME)
annotation class Router(val name: String)
