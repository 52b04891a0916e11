package com.fentatia.player.util

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * The date and time formats that the player's events carry.
 */
object DateTimeFormatDefaults {

    /** An instant in UTC with milliseconds, its offset written with a colon ("Z" for UTC): 2020-01-31T12:00:00.000Z. */
    val ISO_INSTANT_COLON: DateTimeFormatter = ISODateTimeFormat.dateTime().withZoneUTC()
}
