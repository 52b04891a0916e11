/*
 * Parses and reformats date strings between DatePattern formats. Both parsing functions read input
 * text as UTC with a US locale through utcDateWithFormat, and output is formatted in UTC or in the
 * device time zone. autoDateFormat shows recent dates as relative spans and falls back to
 * dateWithTimeZone for older ones.
 */
@file:JvmName("DateHelperKt")

package com.evtetec.helper.app

import android.text.format.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val UTC_TIMEZONE = "UTC"

private const val ONE_HOUR_MILLIS = 60 * 60 * 1000
private const val FOUR_HOURS_MILLIS = 4 * ONE_HOUR_MILLIS

/**
 * Maps a pattern string to its enum entry and also accepts the single-y forms "MMM y" and "MMMM
 * y". Unknown or null strings give null.
 */
fun determineDatePattern(dateFormat: String?): DatePattern? = when (dateFormat) {
    DatePattern.UTC.pattern -> DatePattern.UTC
    DatePattern.UTC_SECONDS_FRACTION.pattern -> DatePattern.UTC_SECONDS_FRACTION
    DatePattern.FULL_MONTH_DAY_YEAR.pattern -> DatePattern.FULL_MONTH_DAY_YEAR
    DatePattern.SHORT_MONTH_DAY.pattern -> DatePattern.SHORT_MONTH_DAY
    DatePattern.NUMERIC_MONTH_DAY_YEAR.pattern -> DatePattern.NUMERIC_MONTH_DAY_YEAR
    DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES.pattern -> DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES
    DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR.pattern -> DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR
    DatePattern.SHORT_MONTH_DAY_YEAR.pattern -> DatePattern.SHORT_MONTH_DAY_YEAR
    DatePattern.SHORT_MONTH_YEAR.pattern, "MMM y" -> DatePattern.SHORT_MONTH_YEAR
    DatePattern.MONTH_YEAR.pattern -> DatePattern.MONTH_YEAR
    DatePattern.FULL_MONTH_YEAR.pattern, "MMMM y" -> DatePattern.FULL_MONTH_YEAR
    DatePattern.SHORT_HOUR_MINUTES_AM_PM.pattern -> DatePattern.SHORT_HOUR_MINUTES_AM_PM
    DatePattern.SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM.pattern -> DatePattern.SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM
    else -> null
}

@Throws(ParseException::class)
fun autoDateFormat(
    inputDatePattern: DatePattern,
    outputDatePattern: DatePattern,
    inputDateString: String,
    useLocalTimeZone: Boolean
): String {
    val currentTimeMillis = System.currentTimeMillis()
    val date = utcDateWithFormat(inputDatePattern).parse(inputDateString)
    // If parse yields null, the age is measured from epoch 0, so the else branch handles it.
    val dateMillis = date?.let { it.time } ?: 0L

    // Example: a date 30 minutes old gets a minute-resolution span, 3 hours old gets hour
    // resolution, and 5 hours old is formatted with outputDatePattern. Future dates give a
    // negative difference and take the first branch.
    return when {
        currentTimeMillis - dateMillis <= ONE_HOUR_MILLIS -> DateUtils.getRelativeTimeSpanString(dateMillis, currentTimeMillis, DateUtils.MINUTE_IN_MILLIS)
            .toString()
        currentTimeMillis - dateMillis <= FOUR_HOURS_MILLIS -> DateUtils.getRelativeTimeSpanString(dateMillis, currentTimeMillis, DateUtils.HOUR_IN_MILLIS)
            .toString()
        else -> dateWithTimeZone(inputDatePattern, outputDatePattern, inputDateString, useLocalTimeZone)
    }
}

@Throws(ParseException::class)
fun dateWithTimeZone(
    inputDatePattern: DatePattern,
    outputDatePattern: DatePattern,
    inputDateString: String,
    useLocalTimeZone: Boolean
): String {
    val date = utcDateWithFormat(inputDatePattern).parse(inputDateString)
    // Returns an empty string when the parse yields null.
    return date?.let { dateWithTimeZone(outputDatePattern, it, useLocalTimeZone) } ?: ""
}

fun utcDateWithFormat(datePattern: DatePattern): SimpleDateFormat {
    return SimpleDateFormat(datePattern.pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone(UTC_TIMEZONE)
    }
}

fun dateWithTimeZone(outputDatePattern: DatePattern, inputDate: Date, useLocalTimeZone: Boolean): String {
    val sdf: DateFormat = utcDateWithFormat(outputDatePattern)
    // The formatter starts in UTC and switches to the device default zone only when
    // useLocalTimeZone is set.
    if (useLocalTimeZone) {
        sdf.timeZone = TimeZone.getDefault()
    }

    return sdf.format(inputDate)
}
