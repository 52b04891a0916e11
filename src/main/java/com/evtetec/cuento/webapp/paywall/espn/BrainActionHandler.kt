/*
 * Dispatches one call by mode: 0 passes a String to PaywallEspnBrain's tag publisher, and any
 * other mode hands a MainViewIntent to the repository's mviCycleFacade.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.injection.logo.LogoUploadRepository

class BrainActionHandler(
  private val target: Any,
  private val mode: Int
) : Function1<Any?, Any?> {
  public override fun invoke(p0: Any?): Any = when (mode) {
      0 -> PaywallEspnBrain.publishPaywallTagFrom(target as PaywallEspnBrain, p0 as String)
      else -> (target as LogoUploadRepository).mviCycleFacade.consume(p0 as MainViewIntent)
  }
}
