package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * Summary event of a commerce flow.
 *
 * @property previousPage (optional) name of the previous page
 * @property sku (optional) Purchase sku
 * @property attemptedPurchase true if user attempted purchase
 * @property attemptedRestore true if user attempted to restore a purchase
 * @property attemptedOneIdLogin true if user attempted to login to their OneID account
 */
data class CommerceSummaryEvent(
  val previousPage: String?,
  val sku: String?,
  val attemptedPurchase: Boolean,
  val attemptedRestore: Boolean,
  val attemptedOneIdLogin: Boolean,
  val products: Set<String>?
) : TelxEvent
