/*
 * Enumerates three interstitial placements; Postroll is declared before Midroll in ordinal order.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class InterstitialType { Preroll, Postroll, Midroll }
