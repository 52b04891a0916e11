package com.evtetec.wizard.event

/**
 * Prefix that marks deep link query parameters as tokens in parameter maps.
 */
internal const val PAYWALL_TOKEN_IDENTIFIER = "$"
private const val FLOW_COMPLETE_URL = "$PAYWALL_SCHEME://flowComplete"
private const val PAYWALL_DISMISS_URL = "$PAYWALL_SCHEME://dismiss"
