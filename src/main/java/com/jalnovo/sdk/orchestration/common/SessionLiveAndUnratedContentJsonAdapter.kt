/*
 * Reads and writes SessionLiveAndUnratedContent as a JSON object whose only known key is enabled,
 * using a Boolean adapter from Moshi. fromJson skips unknown keys and requires enabled to be
 * present and non-null. toJson always writes that one key.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SessionLiveAndUnratedContent].
 *
 */
class SessionLiveAndUnratedContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionLiveAndUnratedContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    override fun toString(): String = "GeneratedJsonAdapter(SessionLiveAndUnratedContent)"

    override fun fromJson(reader: JsonReader): SessionLiveAndUnratedContent {
        reader.beginObject()
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for enabled throws unexpectedNull at once, rather than
                // waiting for the absence check after the loop.
                0 -> enabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here can only mean the key never appeared, so {} or {"other":1} throws
        // missingProperty.
        return SessionLiveAndUnratedContent(
                enabled = enabled  ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    /**
     * Writes exactly one key, so an object read from {"enabled":true} is written back in the same
     * form.
     */
    override fun toJson(writer: JsonWriter, value_: SessionLiveAndUnratedContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
