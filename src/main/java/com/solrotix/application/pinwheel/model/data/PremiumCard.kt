/*
 * Contract for card data that reports whether the card is premium.
 */
package com.solrotix.application.pinwheel.model.data

interface PremiumCard {
  val premium: Boolean
}
