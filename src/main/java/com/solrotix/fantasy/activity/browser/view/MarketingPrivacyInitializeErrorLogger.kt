/*
 * Logs, at debug level, errors raised while observing MarketingPrivacy initialization during
 * privacy support updates.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.log.DevLog

object MarketingPrivacyInitializeErrorLogger : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    DevLog.debug.invoke("Update privacy support, error observing MarketingPrivacy initialization: $e")
  }
}
