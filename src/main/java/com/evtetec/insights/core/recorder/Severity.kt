package com.evtetec.insights.core.recorder

import android.util.Log

/**
 * How serious a recorded message, event or signpost is. The priorities are Android's log
 * priorities, so a higher priority is more serious and the pipeline records what reaches the
 * configured level.
 */
enum class Severity(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
}
