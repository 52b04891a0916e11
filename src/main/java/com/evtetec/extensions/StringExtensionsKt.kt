/*
 * Parses strings into Date or Calendar, giving null instead of throwing on a ParseException.
 */
package com.evtetec.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The quoted 'Z' is matched as a literal letter, so the time is read in the formatter's default
 * zone, not UTC.
 */
fun String.parseDate(simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())): Date? =
    try {
        simpleDateFormat.parse(this)
    } catch (ignore: ParseException) {
        null
    }

fun String.parseCalendar(simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())): Calendar? {
    val date = try {
        simpleDateFormat.parse(this)
    } catch (ignore: ParseException) {
        null
    }

    return if (date != null) {
        // A new Calendar in the default zone takes the parsed instant.
        Calendar.getInstance().apply { time = date }
    } else {
        null
    }
}
