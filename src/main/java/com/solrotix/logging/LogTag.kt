package com.solrotix.logging

internal object LogTag {
    fun makeLogTag(loggable: Loggable): String = makeLogTag(loggable.javaClass)

    fun makeLogTag(cls: Class<*>): String {
        val className = cls.simpleName
        // Names over 18 characters are cut to 17, so the tag is at most 23 characters. A
        // 20-character name gives "espn_" plus 17 characters, 22 in total.
        return if (className.length > MAX_LOG_TAG_LENGTH - TAG_PREFIX.length) TAG_PREFIX + className.substring(0, MAX_LOG_TAG_LENGTH - 1 - TAG_PREFIX.length) else TAG_PREFIX + className
    }

    private val TAG_PREFIX: String = "espn_"
    private val MAX_LOG_TAG_LENGTH: Int = 23
}

/**
 * The log tag of this object: "espn_" and its class name, at most 23 characters in all.
 */
fun Loggable.makeLogTag(): String = LogTag.makeLogTag(this)
