/*
 * Pairs a server-supplied DateTime with an Int timestamp field for JSON exchange.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
data class ServerDate(
    val date: DateTime,
    val dateFetchedMonotonicTimestamp: Int
)
