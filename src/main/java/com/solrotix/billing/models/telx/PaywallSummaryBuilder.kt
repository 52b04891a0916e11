/*
 * Mutable AndroidX ViewModel holding paywall fields; all three flags start false, and the text and
 * feature fields start null.
 */
package com.solrotix.billing.models.telx

import androidx.lifecycle.ViewModel

class PaywallSummaryBuilder : ViewModel() {
  var planName: String? = null
  var priceText: String? = null
  var isTrialAvailable: Boolean = false
  var isAnnual: Boolean = false
  var isPromoted: Boolean = false
  var featureSet: Set<String>? = null
}
