/*
 * A runtime-retained marker annotation that declares no members.
 */
package com.evtetec.mvi.inject

@Retention(AnnotationRetention.RUNTIME)
annotation class InitialIntent
