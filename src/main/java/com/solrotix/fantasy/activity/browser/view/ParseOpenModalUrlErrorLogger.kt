/*
 * Logs an error from handling parseOpenModalUrl as a warning.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.log.DevLog

object ParseOpenModalUrlErrorLogger : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    DevLog.warn.invoke("Error handling parseOpenModalUrl: $e")
  }
}
