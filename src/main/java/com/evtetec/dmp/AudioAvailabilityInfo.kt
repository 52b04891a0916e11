package com.evtetec.dmp

/**
 * Represents the audio availability from an audio track perspective
 *
 * @property languages The different audio renditions grouped by language
 * @property formats The list of unique audio formats available from the audio renditions
 */
data class AudioAvailabilityInfo(val languages: List<AudioLanguageInfo>, val formats: List<AudioFormat>)
