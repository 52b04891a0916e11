/*
 * Reads and writes SessionParentalControls as a JSON object with one optional key,
 * liveAndUnratedContent. Its value is handed to the SessionLiveAndUnratedContent adapter obtained
 * from Moshi. Nothing in this object is required, so fromJson never throws for absent or null data
 * at this level; errors can only come from the nested adapter.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [SessionParentalControls].
 *
 */
class SessionParentalControlsJsonAdapter(moshi: Moshi) : JsonAdapter<SessionParentalControls>() {

    private val options: JsonReader.Options = JsonReader.Options.of("liveAndUnratedContent")

    private val nullableSessionLiveAndUnratedContentAdapter: JsonAdapter<SessionLiveAndUnratedContent?> =
            moshi.adapter(SessionLiveAndUnratedContent::class.java,
                    emptySet(), "liveAndUnratedContent")

    override fun toString(): String = "GeneratedJsonAdapter(SessionParentalControls)"

    override fun fromJson(reader: JsonReader): SessionParentalControls {
        reader.beginObject()
        var liveAndUnratedContent: SessionLiveAndUnratedContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null and an absent key both leave the field
                // null, so {} yields SessionParentalControls(null).
                0 -> liveAndUnratedContent = nullableSessionLiveAndUnratedContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionParentalControls(
                liveAndUnratedContent = liveAndUnratedContent
        )
    }

    /**
     * The key is written even when the value is null; the child adapter decides what is emitted
     * for null.
     */
    override fun toJson(writer: JsonWriter, value_: SessionParentalControls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveAndUnratedContent")
        nullableSessionLiveAndUnratedContentAdapter.toJson(writer, value_.liveAndUnratedContent)
        writer.endObject()
    }

}
