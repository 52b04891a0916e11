/*
 * Runtime-retained annotation that tags an element with a string name.
 */
package com.evtetec.telx.dependencyinjection

@Retention(AnnotationRetention.RUNTIME)
annotation class CourierNode(val value: String)
