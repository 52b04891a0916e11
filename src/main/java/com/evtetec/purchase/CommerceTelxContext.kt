package com.evtetec.purchase

import com.evtetec.model.core.PageName
import com.evtetec.model.core.PageNameProvider

/**
 * This class contains the required parameters to track user analytics
 * in the Commerce Library.
 *
 * @property pageName name of the page or product
 * @property screenId id of module
 * @property embeddedPaywall has embedded paywall on page
 */
data class CommerceTelxContext(
  val analytics: CommerceAnalytics?,
  val pageName: String,
  val screenId: String = "",
  val id: String? = null,
  val products: Set<Product>? = null,
  val embeddedPaywall: Boolean = false,
  val ctaText: String? = null,
) : PageNameProvider {
  /**
   * A new PageName wraps the raw pageName string on every call; an empty name is passed through
   * unchanged.
   */
  override fun pageName(): PageName.FromString = PageName.FromString(pageName)
}
