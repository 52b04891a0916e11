/*
 * Logs a flow failure at ERROR priority, with the collector as the logcat receiver; nothing is
 * emitted downstream, and a null throwable logs only the message prefix.
 */
package com.evtetec.dmp.internal.programboundary


import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal class ProgramStartErrorHandler {
  suspend operator fun invoke(
    collector: FlowCollector<AiringUpdate>,
    e: Throwable?
  ) {
    collector.logcat(LogPriority.ERROR) {
      "Error in flow " + (if (e != null) e.asLog() else "")
    }
  }
}
