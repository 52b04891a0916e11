/*
 * Placeholder tokens and density suffixes that MediaUrlProvider substitutes into image URL
 * templates.
 */
@file:JvmName("MediaUrlProviderKt")

package com.evtetec.paywall.paywall.nudge

const val PLACEHOLDER = "@{scale}"
const val DTC_PLACEHOLDER = "{scale}"
const val MDPI = "-mdpi"
const val HDPI = "-hdpi"
const val XHDPI = "-xhdpi"
const val XXHDPI = "-xxhdpi"
const val XXXHDPI = "-xxxhdpi"
