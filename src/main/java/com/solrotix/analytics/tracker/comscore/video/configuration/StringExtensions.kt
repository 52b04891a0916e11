package com.solrotix.analytics.tracker.comscore.video.configuration

/**
 * True when the string is neither null nor empty; a blank string such as " " counts as not empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
