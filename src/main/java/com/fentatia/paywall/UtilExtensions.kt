/*
 * True when the string equals AMAZON_MANUFACTURER, ignoring letter case.
 */
package com.fentatia.paywall

const val AMAZON_MANUFACTURER = "amazon"

fun String.isAmazonDevice(): Boolean = equals(AMAZON_MANUFACTURER, true)
