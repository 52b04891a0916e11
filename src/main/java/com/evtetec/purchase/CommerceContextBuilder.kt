/*
 * Gathers CommerceTelxContext fields through chained setters, each storing its argument and
 * returning this builder; build creates the context from what is stored at that moment. Build
 * clears nothing, so later builds reuse earlier values unless they are overwritten.
 */
package com.evtetec.purchase

import androidx.lifecycle.ViewModel

class CommerceContextBuilder : ViewModel() {
  private var analytics: CommerceAnalytics? = null
  /**
   * Left empty when never set; build passes the empty string through unchanged.
   */
  private var pageName: String = ""
  private var screenId: String = ""
  private var id: String? = null
  private var products: Set<Product>? = null
  private var embeddedPaywall: Boolean = false
  private var ctaText: String? = null

  public fun analytics(analytics: CommerceAnalytics?): CommerceContextBuilder {
    this.analytics = analytics

    return this
  }

  public fun pageName(pageName: String): CommerceContextBuilder {
    this.pageName = pageName

    return this
  }

  public fun screenId(screenId: String): CommerceContextBuilder {
    this.screenId = screenId

    return this
  }

  public fun id(id: String?): CommerceContextBuilder {
    this.id = id

    return this
  }

  /**
   * Takes only a non-null set, so once products are given they cannot be reset to null through
   * this builder.
   */
  public fun products(products: Set<Product>): CommerceContextBuilder {
    this.products = products

    return this
  }

  public fun embeddedPaywall(embeddedPaywall: Boolean): CommerceContextBuilder {
    this.embeddedPaywall = embeddedPaywall

    return this
  }

  public fun ctaText(text: String?): CommerceContextBuilder {
    this.ctaText = text

    return this
  }

  public fun build(): CommerceTelxContext = CommerceTelxContext(analytics, pageName, screenId, id,
      products, embeddedPaywall, ctaText)
}
