/*
 * A memberless annotation kept at runtime so that reflection can read it.
 */
package com.evtetec.mvi.inject

@Retention(AnnotationRetention.RUNTIME)
annotation class MviScope
