/*
 * Declares a file-private paywall page name constant under a fixed JVM class name.
 */
@file:JvmName("AccountLinkContextBuilderKt")

package com.evtetec.paywall

private const val PAYWALL = "Paywall"
