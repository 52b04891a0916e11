/*
 * Identity function that returns the multichannel login status Boolean unchanged.
 */
package com.solrotix.fantasy.activity.browser.view

object MultichannelLoginStatusIdentity : (Boolean) -> Boolean {
  override fun invoke(it: Boolean) = it
}
