/*
 * Converts PollVote to and from JSON with Moshi. fromJson reads keys in any order into nullable
 * locals, then reports every required field that was null or absent in one JsonDataException
 * before building the object. memberId, pollId and pollOptionId are required, while geolocation
 * and trackingInfo may be missing or null. toJson writes all five keys in the name table's order.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollVoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollVote>() {
    /**
     * Positions match the when branches in fromJson, from 0 for geolocation to 4 for trackingInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "geolocation",
            "memberId",
            "pollId",
            "pollOptionId",
            "trackingInfo"
    )

    private val geolocationAdapter: JsonAdapter<Geolocation> = moshi.adapter(Geolocation::class.java, emptySet(),
            "geolocation")

    /**
     * Used for both memberId and pollId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pollOptionId")

    private val trackingInfoAdapter: JsonAdapter<TrackingInfo> = moshi.adapter(TrackingInfo::class.java, emptySet(),
            "trackingInfo")

    override fun fromJson(reader: JsonReader): PollVote {
        reader.beginObject()
        var geolocation: Geolocation? = null
        var memberId: String? = null
        var pollId: String? = null
        var pollOptionId: Int? = null
        var trackingInfo: TrackingInfo? = null
        var missingProperty: Set<String?> = emptySet()
        // These flags are offset by one from the option indices: seen0 to seen2 mark memberId,
        // pollId and pollOptionId (indices 1 to 3) when those arrived as explicit null, so no
        // extra missing message is added for them.
        var seen0 = false
        var seen1 = false
        var seen2 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null just leaves geolocation null, with no error.
                0 -> geolocation = geolocationAdapter.fromJson(reader)
                1 -> {
                    memberId = stringAdapter.fromJson(reader)
                    if (memberId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("memberId", "memberId", reader).message
                        seen0 = true
                    }
                }
                2 -> {
                    pollId = stringAdapter.fromJson(reader)
                    if (pollId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("pollId", "pollId", reader).message
                        seen1 = true
                    }
                }
                3 -> {
                    pollOptionId = intAdapter.fromJson(reader)
                    if (pollOptionId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("pollOptionId", "pollOptionId",
                                reader).message
                        seen2 = true
                    }
                }
                4 -> trackingInfo = trackingInfoAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName left the name unread, so both it and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"memberId":null} gives one unexpected-null message for memberId plus
        // missing messages for pollId and pollOptionId, all thrown together.
        if (!seen0 && memberId == null) {
            missingProperty = missingProperty + Util.missingProperty("memberId", "memberId", reader).message
        }
        if (!seen1 && pollId == null) {
            missingProperty = missingProperty + Util.missingProperty("pollId", "pollId", reader).message
        }
        if (!seen2 && pollOptionId == null) {
            missingProperty = missingProperty + Util.missingProperty("pollOptionId", "pollOptionId", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! assertions cannot fail, because an empty message set means all three required
        // locals were filled.
        return PollVote(
                geolocation,
                memberId!!,
                pollId!!,
                pollOptionId!!,
                trackingInfo
        )
    }

    /**
     * Nullable children are passed to their adapters as they are, so the geolocation and
     * trackingInfo keys are always emitted.
     */
    override fun toJson(writer: JsonWriter, value: PollVote?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geolocation")
        geolocationAdapter.toJson(writer, value.geolocation)
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("pollId")
        stringAdapter.toJson(writer, value.pollId)
        writer.name("pollOptionId")
        intAdapter.toJson(writer, value.pollOptionId)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollVote)"
}
