/*
 * Converts ReactionData to and from JSON with Moshi. fromJson tracks the two long ids in a bitmask
 * and contentReactionData with a boolean. An explicit null for any field, or an absent
 * contentReactionData, is collected into one JsonDataException. Absent ids are not errors: they
 * fall back to 0, and the bitmask decides whether the direct or the defaulting construction is
 * used. toJson writes all three keys.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "contentSourceId",
            "userReactionId",
            "contentReactionData"
    )

    /**
     * One Long adapter serves both ids.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "contentSourceId")

    private val contentReactionDataAdapter: JsonAdapter<ContentReactionData> =
            moshi.adapter(ContentReactionData::class.java, emptySet(), "contentReactionData")

    override fun fromJson(reader: JsonReader): ReactionData {
        reader.beginObject()
        var contentSourceId: Long? = null
        var userReactionId: Long? = null
        var contentReactionData: ContentReactionData? = null
        var missingProperty: Set<String?> = emptySet()
        // Starts with all bits set; bit 0 is cleared when contentSourceId is read and bit 1 when
        // userReactionId is read, whatever the value.
        var seen0 = -1
        var seen1 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentSourceId = longAdapter.fromJson(reader)
                    if (contentSourceId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("contentSourceId", "contentSourceId",
                                reader).message
                    }
                    // The bit is cleared even for a null value, since that case already added an
                    // error and will throw below.
                    seen0 = seen0 and 1.inv()
                }
                1 -> {
                    userReactionId = longAdapter.fromJson(reader)
                    if (userReactionId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("userReactionId", "userReactionId",
                                reader).message
                    }
                    seen0 = seen0 and 2.inv()
                }
                2 -> {
                    contentReactionData = contentReactionDataAdapter.fromJson(reader)
                    if (contentReactionData == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("contentReactionData",
                                "contentReactionData", reader).message
                        // Marks contentReactionData as already reported, so the post-loop missing
                        // check skips it.
                        seen1 = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!seen1 && contentReactionData == null) {
            missingProperty = missingProperty + Util.missingProperty("contentReactionData", "contentReactionData",
                    reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // -1 with bits 0 and 1 cleared is -4, meaning both ids were present; if only
        // contentSourceId appears, -1 and 1.inv() gives -2, so the else branch builds with
        // userReactionId 0.
        return if (seen0 == -4) {
            ReactionData(
                    contentSourceId!!,
                    userReactionId!!,
                    contentReactionData!!
            )
        } else {
            // Reached when an id key was absent, so that id defaults to 0; contentReactionData is
            // non-null here because its absence or a null would already have thrown.
            ReactionData(
                    contentSourceId ?: 0,
                    userReactionId ?: 0,
                    contentReactionData!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReactionData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentSourceId")
        longAdapter.toJson(writer, value.contentSourceId)
        writer.name("userReactionId")
        longAdapter.toJson(writer, value.userReactionId)
        writer.name("contentReactionData")
        contentReactionDataAdapter.toJson(writer, value.contentReactionData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReactionData)"
}
