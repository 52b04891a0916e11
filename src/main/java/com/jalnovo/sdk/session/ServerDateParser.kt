package com.jalnovo.sdk.session

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The date a service reported in its HTTP Date header ("Tue, 15 Nov 1994 08:12:31 GMT": English
 * day and month names, GMT) as a UTC [DateTime]; null when there is none or it does not parse.
 */
fun parseServerDateToISO(serverDate: String?): DateTime? {
    if (serverDate == null) return null
    return try {
        DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
            .withZoneUTC()
            .withLocale(Locale.US)
            .parseDateTime(serverDate)
    } catch (e: IllegalArgumentException) {
        null
    }
}
