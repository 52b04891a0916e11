/*
 * A telemetry event for a lost web view render process, holding a crash flag and a version name
 * that may each be null.
 */
package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

class WebViewRenderProcessGoneEvent(val processCrashed: Boolean?, val versionName: String?): TelxEvent{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewRenderProcessGoneEvent) return false

    if (processCrashed != other.processCrashed) return false
    if (versionName !=other.versionName) return false

    return true
  }
  override fun hashCode(): Int {
    // A null field hashes as 0, so two null fields give 0, and a null flag with a version hash of
    // 5 gives 5.
    var result = processCrashed?.hashCode() ?: 0
    result = 31 * result + (versionName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "WebViewRenderProcessGoneEvent(processCrashed=$processCrashed, versionName=$versionName)"
  }
}
