/*
 * Builds the app label string and picks the first usable label from several candidates, using
 * hasValue as the non-null, non-empty test.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration

fun buildAppLabel(suffix: String?, appName: String, isPlus: Boolean): String {
    val labelBuilder = StringBuilder()
    labelBuilder.append(appName)
    labelBuilder.append(" - ")

    // For appName "App", isPlus false and suffix "x", the label is "App - nonPlus - x"; a null or
    // empty suffix gives "App - nonPlus".
    if (isPlus) {
        labelBuilder.append("ESPNPlus")
    } else {
        labelBuilder.append("nonPlus")
    }

    if (suffix != null && suffix.length != 0) {
        labelBuilder.append(" - ")
        labelBuilder.append(suffix)
    }

    return labelBuilder.toString()
}

// Picks primary (joined with secondary by "/"), else secondary, else fallback; "*null" when the result is empty.
fun resolveLabel(primary: String?, secondary: String?, fallback: String?): String {
    val value = if (hasValue(primary)) {
        // Primary "a" with secondary "b" gives "a/b".
        primary + (if (!secondary.isNullOrEmpty()) "/$secondary" else "")
    } else if (hasValue(secondary)) {
        secondary ?: ""
    } else {
        fallback ?: ""
    }
    if (value.isEmpty()) {
        return "*null"
    }
    return value
}

fun hasValue(value: String?): Boolean {
    return value != null && value.length > 0
}
