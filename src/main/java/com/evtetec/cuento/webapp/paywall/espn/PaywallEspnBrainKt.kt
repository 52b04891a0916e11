@file:JvmName("PaywallEspnBrainKt")

package com.evtetec.cuento.webapp.paywall.espn

/**
 * Log label for this brain.
 */
private const val TAG = "PaywallEspnBrain"
