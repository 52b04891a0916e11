/*
 * Accumulates CommerceSummaryEvent fields through chained calls: previousPage, sku and products
 * replace the stored value and accept null, while the attempted methods only switch a flag on. No
 * call turns a flag back off, so once set it stays true in every event this builder later builds.
 */
package com.evtetec.purchase

/**
 * Builder to create CommerceSummaryEvent
 */
class CommerceSummaryBuilder {
  private var previousPage: String? = null
  private var sku: String? = null
  private var attemptedPurchase = false
  private var attemptedRestore = false
  private var attemptedOneIdLogin = false
  private var products: Set<String>? = null

  fun previousPage(previousPage: String?): CommerceSummaryBuilder {
    this.previousPage = previousPage
    return this
  }

  fun sku(sku: String?): CommerceSummaryBuilder {
    this.sku = sku
    return this
  }

  fun attemptedPurchase(): CommerceSummaryBuilder {
    this.attemptedPurchase = true
    return this
  }

  fun attemptedRestore(): CommerceSummaryBuilder {
    this.attemptedRestore = true
    return this
  }

  fun attemptedOneIdLogin(): CommerceSummaryBuilder {
    this.attemptedOneIdLogin = true
    return this
  }

  fun products(products: Set<String>?): CommerceSummaryBuilder {
    this.products = products
    return this
  }

  /**
   * Copies the current values without resetting them.
   */
  fun build(): CommerceSummaryEvent = CommerceSummaryEvent(previousPage, sku,
          attemptedPurchase, attemptedRestore, attemptedOneIdLogin, products)
}
