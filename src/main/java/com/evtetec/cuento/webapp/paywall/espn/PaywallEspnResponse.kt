/*
 * Carries an optional tag; Moshi generates its JSON adapter, and tag defaults to null.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallEspnResponse(val tag: String? = null)
