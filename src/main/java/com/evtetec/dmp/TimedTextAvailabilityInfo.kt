package com.evtetec.dmp

/**
 * Information about the available timed text tracks of the content when available
 *
 * @property languages The available languages
 */
data class TimedTextAvailabilityInfo(val languages: List<TimedTextLanguageInfo>)
