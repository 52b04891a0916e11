/*
 * Mutable AndroidX ViewModel holding purchase-summary fields; flags start false and product fields
 * start null.
 */
package com.solrotix.billing.models.telx

import androidx.lifecycle.ViewModel

class InAppPurchaseSummaryBuilder : ViewModel() {
  var hasActiveSubscription: Boolean = false
  var isTrialEligible: Boolean = false
  var isLoading: Boolean = false
  var productId: String? = null
  var productIds: Set<String>? = null
}
