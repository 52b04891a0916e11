/*
 * Builds UTC formatters for DatePattern values and reformats dates between them. Input strings are
 * always parsed as UTC with Locale.ROOT, and output uses UTC unless the device's default zone is
 * requested.
 */
package com.evtetec.mvi.view.helper.app

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val UTC_TIMEZONE = "UTC"

/**
 * Each call returns a new formatter, so callers never share one SimpleDateFormat.
 */
fun utcDateWithFormat(datePattern: DatePattern): SimpleDateFormat =
    SimpleDateFormat(datePattern.pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone(UTC_TIMEZONE) }

fun dateWithTimeZone(
    outputDatePattern: DatePattern,
    inputDate: Date,
    useLocalTimeZone: Boolean
): String {
    val dateFormat = utcDateWithFormat(outputDatePattern)

    // 12:00 UTC is written as 12:00, or as 14:00 when the device zone is two hours ahead.
    if (useLocalTimeZone) {
        dateFormat.timeZone = TimeZone.getDefault()
    }

    return dateFormat.format(inputDate)
}

/**
 * Maps only known pattern strings; unknown strings give null.
 */
fun determineDatePattern(dateFormat: String?): DatePattern? {
    // The "y" spellings map to yyyy patterns, so the result's pattern may differ from the input;
    // null gives null.
    return dateFormat?.let { value ->
        when (value) {
            "yyyy-MM-dd'T'HH:mm:ss'Z'" -> DatePattern.UTC
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> DatePattern.UTC_SECONDS_FRACTION
            "MMM dd',' yyyy" -> DatePattern.SHORT_MONTH_DAY_YEAR
            "MM/dd/yyyy" -> DatePattern.NUMERIC_MONTH_DAY_YEAR
            "MM yyyy" -> DatePattern.MONTH_YEAR
            "MMM yyyy", "MMM y" -> DatePattern.SHORT_MONTH_YEAR
            "MMMM yyyy", "MMMM y" -> DatePattern.FULL_MONTH_YEAR
            "MMMM dd',' yyyy" -> DatePattern.FULL_MONTH_DAY_YEAR
            else -> null
        }
    }
}

/**
 * parse throws ParseException for text that doesn't match the input pattern, and a null parse
 * result gives an empty string.
 */
@Throws(ParseException::class)
fun dateWithTimeZone(
    inputDatePattern: DatePattern,
    outputDatePattern: DatePattern,
    inputDateString: String,
    useLocalTimeZone: Boolean
): String = utcDateWithFormat(inputDatePattern).parse(inputDateString)?.let { inputDate ->
    dateWithTimeZone(outputDatePattern, inputDate, useLocalTimeZone)
} ?: ""
