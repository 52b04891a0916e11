/*
 * Runtime-retained scope marker used on the fragment and subcomponent providers.
 */
package com.evtetec.bet.accountlink.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class BetAccountLinkScope
