/*
 * Logs a failure to retrieve the firebase token as a warning that includes the throwable's text.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.log.DevLog

object FirebaseTokenErrorLogger : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    DevLog.warn.invoke("Error retrieving firebase token: $e")
  }
}
