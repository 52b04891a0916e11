/*
 * Affiliate constants that BamAuthenticator reports, exposed to Java through the
 * BamAuthenticatorKt facade class.
 */
@file:JvmName("BamAuthenticatorKt")

package com.evtetec.paywall

const val AFFILIATE_ID = "DTV"
const val AFFILIATE_ABBREVIATION = "DTV"
const val AFFILIATE_NAME = "DTV"
