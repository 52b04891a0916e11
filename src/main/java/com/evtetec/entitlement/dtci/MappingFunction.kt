/*
 * Dispatches one-argument calls to unrelated functions chosen by the selector fixed at
 * construction, casting the argument and result unchecked. Any selector other than 0, 1 or 2
 * ignores the argument and returns NoOpFileChooserNavigator.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.model.core.ProductPackage
import com.evtetec.paywall.paywall.subscriptions.isPurchasableDefaultEntitlement
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.solrotix.webview.NoOpFileChooserNavigator

internal class MappingFunction<P1, R0>(
    private val selector: Int
) : Function1<P1, R0> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: P1): R0 {
    return when (selector) {
      0 -> DtciLocalEntitlementRepository.filterValidEntitlements(p1 as Set<String>) as R0
      1 -> isPurchasableDefaultEntitlement(p1 as ProductPackage) as R0
      2 -> WebAppCommands.logPublishError(p1 as Throwable) as R0
      else -> NoOpFileChooserNavigator as R0
    }
  }
}
