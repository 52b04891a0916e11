/*
 * Sends ad-related log lines to logcat under one fixed tag, at debug, error, info, verbose or warn
 * priority. Each public method hands its message lambda to formatMsg, which appends the ad group
 * and ad index when they are given. The call to formatMsg sits inside the lambda passed to logcat,
 * so the message is built there.
 */
package com.evtetec.dmp.sgai.util

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

object AdsLogger {
  private const val TAG = "DMP-Ads"

  /**
   * Example: message "Loaded" with adGroupIndex 2 and no ad index gives "Loaded, adGroupIndex: 2";
   * a null index adds nothing.
   */
  private fun formatMsg(message: () -> String, adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null): String {
    val text = message()
    val agiString = adGroupIndex?.let { ", adGroupIndex: $it" } ?: ""
    val aiiString = adIndexInAdGroup?.let { ", adIndexInAdGroup: $it" } ?: ""
    return text + agiString + aiiString
  }

  fun d(adGroup: Int? = null, index: Int? = null, message: () -> String) {
    logcat(TAG, LogPriority.DEBUG) { formatMsg(message, adGroup, index) }
  }

  fun e(adGroup: Int? = null, index: Int? = null, message: () -> String) {
    logcat(TAG, LogPriority.ERROR) { formatMsg(message, adGroup, index) }
  }

  fun i(adGroup: Int? = null, index: Int? = null, message: () -> String) {
    logcat(TAG, LogPriority.INFO) { formatMsg(message, adGroup, index) }
  }

  fun v(adGroup: Int? = null, index: Int? = null, message: () -> String) {
    logcat(TAG, LogPriority.VERBOSE) { formatMsg(message, adGroup, index) }
  }

  fun w(adGroup: Int? = null, index: Int? = null, message: () -> String) {
    logcat(TAG, LogPriority.WARN) { formatMsg(message, adGroup, index) }
  }

  /**
   * Produces the formatted message, a space, then the throwable's asLog text; with the default
   * empty message the line starts with that space.
   */
  fun e(throwable: Throwable, adGroup: Int? = null, index: Int? = null, message: () -> String = { "" }) {
    logcat(TAG, LogPriority.ERROR) { "${formatMsg(message, adGroup, index)} ${throwable.asLog()}" }
  }
}
