package com.solrotix.disney.media.player.features.authentication

import com.solrotix.watchespn.sdk.Airing
import java.time.OffsetDateTime

/**
 * The airing's original start (originalAiringStartDateTime, ISO-8601 with offset) in epoch
 * milliseconds; null when missing or unreadable.
 */
val Airing.originalStartTimeEpoch: Long?
    get() = originalAiringStartDateTime?.let { dateTime ->
        runCatching { OffsetDateTime.parse(dateTime).toInstant().toEpochMilli() }.getOrNull()
    }
