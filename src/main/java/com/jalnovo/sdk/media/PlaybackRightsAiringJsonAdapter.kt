/*
 * Converts PlaybackRightsAiring objects to and from JSON objects with the keys airingId, alid and
 * avails. The constructor asks moshi for one adapter per value type: String for airingId,
 * VersionedId for alid and a list of VersionedId for avails. fromJson and toJson pass each value
 * to these adapters. While fromJson walks the object it holds the three values in local variables,
 * and it builds the result only after endObject, once all three are present.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackRightsAiringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRightsAiring>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("airingId",
            "alid", "avails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "airingId")

    private val versionedIdAdapter: JsonAdapter<VersionedId> =
        moshi.adapter(VersionedId::class.java, emptySet(), "alid")

    private val listOfVersionedIdAdapter: JsonAdapter<List<VersionedId>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VersionedId::class.java), emptySet(), "avails")

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(PlaybackRightsAiring): a
     * 21-character prefix, a 20-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PlaybackRightsAiring")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PlaybackRightsAiring {
        var airingId: String? = null
        var alid: VersionedId? = null
        var avails: List<VersionedId>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a key that appears twice overwrites the earlier
            // value, so the last occurrence wins.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so extra fields of any shape
                    // are ignored.
                    reader.skipValue()
                }
                0 -> {
                    airingId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, while a missing key is only
                    // caught after the loop.
                    if (airingId == null) {
                        throw Util.unexpectedNull("airingId", "airingId",
                            reader)
                    }
                }
                1 -> {
                    alid = versionedIdAdapter.fromJson(reader)
                    if (alid == null) {
                        throw Util.unexpectedNull("alid", "alid", reader)
                    }
                }
                2 -> {
                    avails = listOfVersionedIdAdapter.fromJson(reader)
                    if (avails == null) {
                        throw Util.unexpectedNull("avails", "avails", reader)
                    }
                }
            }
        }
        reader.endObject()
        var result: PlaybackRightsAiring
        // Missing keys are checked in declaration order, so if both airingId and avails are absent
        // only airingId is reported.
        if (airingId == null) {
            throw Util.missingProperty("airingId", "airingId", reader)
        }
        else if (alid == null) {
            throw Util.missingProperty("alid", "alid", reader)
        }
        else if (avails == null) {
            throw Util.missingProperty("avails", "avails", reader)
        } else {
            result = PlaybackRightsAiring(
                airingId = airingId, alid = alid, avails = avails
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackRightsAiring?) {
        // A null value is refused rather than written as JSON null; callers that must write null
        // have to wrap the adapter as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as airingId, alid, avails, whatever order they were read in.
        writer.beginObject()
        writer.name("airingId")
        value_.airingId.let {
            stringAdapter.toJson(writer, it)
        }
        writer.name("alid")
        value_.alid.let {
            versionedIdAdapter.toJson(writer, it)
        }
        writer.name("avails")
        value_.avails.let {
            listOfVersionedIdAdapter.toJson(writer, it)
        }
        writer.endObject()
    }

}
