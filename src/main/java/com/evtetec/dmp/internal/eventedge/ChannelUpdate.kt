package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects
import org.joda.time.DateTime

/**
 * Representation of the JSON message that is emitted by EventEdge when any changes have occurred
 * to a channel's live, ended, or upcoming airings. A ChannelUpdate message contains channelId,
 * generatedAt, ended, live, and upcoming.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ChannelUpdate(
    @Json(name = "channel_id") val channelId: String = "",
    @Json(name = "generated_at") val generatedAt: DateTime = DateTime(),
    val ended: AiringState? = null,
    val live: AiringState? = null,
    val upcoming: AiringState? = null
){
    // generatedAt is compared by instant, so the same moment in another zone is equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelUpdate) return false
        if (channelId != other.channelId) return false
        // Comparing millis ignores the zone, so 10:00Z and 11:00+01:00 are equal, and hashCode
        // uses millis to stay consistent with this.
        if (generatedAt.millis != other.generatedAt.millis) return false
        if (ended != other.ended) return false
        if (live != other.live) return false
        if (upcoming != other.upcoming) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(channelId, generatedAt.millis, ended, live, upcoming)
    }

    companion object {
        const val URN = "urn:dss:event:edge:cmp:channelstate"
    }
}
