package com.solrotix.insights.core.recorder

/**
 * Log levels with their numeric priority.
 */
enum class LogLevel2(val priority: Int) {
    VERBOSE(1),
    DEBUG(2),
    INFO(3),
    WARN(4),
    ERROR(5),
    ASSERT(6)
}
