package com.solrotix.analytics.tracker.comscore.video.formatter

import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * The formatter that reads an airing time: a date and time (ISO-8601, with or without a fraction
 * and an offset) or, without a time part, a date alone.
 */
fun airingDateFormat(value: String): DateTimeFormatter =
    if (value.contains('T')) DateTimeFormatter.ISO_DATE_TIME else DateTimeFormatter.ISO_DATE

/**
 * Seconds from [from] to [to], two airing times; an empty or unreadable one, a date alone
 * included, stands for now, and a time without an offset is read as UTC. Negative when [to] comes
 * first.
 */
fun secondsBetween(from: String, to: String): Double {
    val start = airingInstant(from) ?: Instant.now()
    val end = airingInstant(to) ?: Instant.now()
    return Duration.between(start, end).toMillis() / 1000.0
}

private fun airingInstant(value: String): Instant? =
    if (value.isBlank()) {
        null
    } else {
        runCatching {
            Instant.from(
                DateParser.parseDate(
                    value,
                    DateTimeFormatter.ISO_DATE_TIME.withZone(UtcZoneProvider.utcZone()),
                ),
            )
        }.getOrNull()
    }
