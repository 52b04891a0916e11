package com.evtetec.dmp.sgai.util

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * All ad logs share one tag so they can be filtered together.
 */
object AdsLogger {
  private const val TAG = "DMP-Ads"

  /**
   * Builds the text only when logcat evaluates the lambda, so disabled priorities never pay for
   * formatting. Null indexes are dropped; e.g. message "start", 2, 0 gives "start, adGroupIndex:
   * 2, adIndexInAdGroup: 0".
   */
  private fun formatMsg(message: () -> String, adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null): String {
    val text = message()
    val agiString = adGroupIndex?.let { ", adGroupIndex: $it" } ?: ""
    val aiiString = adIndexInAdGroup?.let { ", adIndexInAdGroup: $it" } ?: ""
    return text + agiString + aiiString
  }

  fun d(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String) {
    logcat(TAG, LogPriority.DEBUG) { formatMsg(msg, adGroupIndex, adIndexInAdGroup) }
  }

  fun e(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String) {
    logcat(TAG, LogPriority.ERROR) { formatMsg(msg, adGroupIndex, adIndexInAdGroup) }
  }

  fun i(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String) {
    logcat(TAG, LogPriority.INFO) { formatMsg(msg, adGroupIndex, adIndexInAdGroup) }
  }

  fun v(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String) {
    logcat(TAG, LogPriority.VERBOSE) { formatMsg(msg, adGroupIndex, adIndexInAdGroup) }
  }

  fun w(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String) {
    logcat(TAG, LogPriority.WARN) { formatMsg(msg, adGroupIndex, adIndexInAdGroup) }
  }

  /**
   * The throwable comes first so it cannot clash with the index overloads; the message defaults to
   * empty, leaving a leading space before the stack trace.
   */
  fun e(throwable: Throwable, adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> String = { "" }) {
    logcat(TAG, LogPriority.ERROR) { "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)} ${throwable.asLog()}" }
  }
}
