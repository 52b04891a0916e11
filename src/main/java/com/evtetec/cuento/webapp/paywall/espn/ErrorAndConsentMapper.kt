/*
 * Chooses work by mode: 0 logs a Throwable as a paywall tag error, 1 logs it as an analytics
 * error, and other modes read consentGranted.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.evtetec.marketingprivacy.data.ProviderConsentStatus
import com.evtetec.webapp.core.engine.brains.CoreBrain

class ErrorAndConsentMapper(
  private val mode: Int
) : Function1<Any?, Any?> {
  public override fun invoke(p0: Any?): Any = when (mode) {
      0 -> PaywallEspnBrain.logPaywallTagError(p0 as Throwable)
      1 -> CoreBrain.logAnalyticsError(p0 as Throwable)
      else -> (p0 as ProviderConsentStatus).consentGranted
  }
}
