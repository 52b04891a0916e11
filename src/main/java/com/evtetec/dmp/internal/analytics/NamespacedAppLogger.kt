package com.evtetec.dmp.internal.analytics

import com.evtetec.dmp.AppLogger

/**
 * Adds the DMP namespace to attribute keys before passing them on.
 */
internal class NamespacedAppLogger(
  private val delegate: AppLogger,
) : AppLogger {
  override fun logNonFatal(
    message: String,
    exception: Throwable?,
    attributes: () -> Map<String, String?>,
  ) {
    delegate.logNonFatal(message, exception) {
      // Prefixes each key, so "errorCode" becomes "dmp.errorCode"; attributes are built only if
      // the delegate calls this lambda.
      attributes().mapKeys { (key, _) -> "$PREFIX$key" }
    }
  }

  private companion object {
    const val PREFIX = "dmp."
  }
}
