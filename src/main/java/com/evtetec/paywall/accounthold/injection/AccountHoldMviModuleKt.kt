/*
 * Shared constants, including the request code the router uses when launching URLs for a result.
 */
package com.evtetec.paywall.accounthold.injection

internal const val ESPN_DOMAINS = "espnDomains"

internal const val REQUEST_CODE_ACCOUNT_HOLD_CTA = 757
