/*
 * Declares a marker annotation for fields, kept at runtime for reflection.
 */
package com.evtetec.dmp.internal.pbo.adapters

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumFallback
