package com.evtetec.breadcrumb

/**
 * Priority levels ranked from least to most severe, 1 through 6.
 */
private const val PRIORITY_VERBOSE = 1
private const val PRIORITY_DEBUG = 2
private const val PRIORITY_INFO = 3
private const val PRIORITY_WARN = 4
private const val PRIORITY_ERROR = 5
private const val PRIORITY_ASSERT = 6

/**
 * How serious a breadcrumb is, from [VERBOSE] (least) to [ASSERT] (most).
 */
enum class Severity(val priority: Int) {
    VERBOSE(PRIORITY_VERBOSE),
    DEBUG(PRIORITY_DEBUG),
    INFO(PRIORITY_INFO),
    WARN(PRIORITY_WARN),
    ERROR(PRIORITY_ERROR),
    ASSERT(PRIORITY_ASSERT)
}
