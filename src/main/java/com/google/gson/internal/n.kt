/*
 * Turns values into text. One extension appends any value to an Appendable and uses a caller's
 * converter if one is given. The other builds a US-locale SimpleDateFormat from DateFormat style
 * constants.
 */
@file:JvmName("n")

package com.google.gson.internal

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

public fun Appendable.a(source: Any?, custom: ((Any?) -> CharSequence)?) {
    when {
        // The converter wins even for CharSequence, Char or null input.
        custom != null -> {
            append(custom(source))
        }
        source is CharSequence -> {
            append(source)
        }
        source is Char -> {
            append(source)
        }
        else -> {
            // A null source appends "null", from Kotlin's toString on Any?.
            append(source.toString())
        }
    }
}

/**
 * Creates a new SimpleDateFormat instance with the given date and time style.
 */
public fun b(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dateFormat = when (dateStyle) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
        DateFormat.LONG -> "MMMM d, yyyy"
        DateFormat.MEDIUM -> "MMM d, yyyy"
        DateFormat.SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }

    val timeFormat = when (timeStyle) {
        // FULL and LONG share one time pattern, which ends with the zone.
        DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
        DateFormat.MEDIUM -> "h:mm:ss a"
        DateFormat.SHORT -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }

    // For example, SHORT and SHORT give "M/d/yy h:mm a".
    return SimpleDateFormat("$dateFormat $timeFormat", Locale.US)
}
