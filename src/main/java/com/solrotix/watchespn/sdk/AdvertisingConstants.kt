/*
 * Holds the fallback advertising identifier, shared within this module.
 */
package com.solrotix.watchespn.sdk

internal const val DEFAULT_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000"
