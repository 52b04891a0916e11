/*
 * Scope annotation for support code dialog objects, retained so that it stays visible at runtime.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class SupportCodeDialogScope
