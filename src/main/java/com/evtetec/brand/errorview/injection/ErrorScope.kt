/*
 * Declares the ErrorScope marker annotation, kept at runtime so reflection can still see it.
 */
package com.evtetec.brand.errorview.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorScope
