package com.evtetec.commerce.screen.view

/**
 * Marks a token inside paywall text; shared outside this file, unlike the dismiss URL below.
 */
const val PAYWALL_TOKEN_IDENTIFIER = "$"
private const val PAYWALL_DISMISS_URL = "paywall://dismiss"
