/*
 * Reads and writes ContentReactionData as a JSON object with a single "like" key, and hands the
 * nested value to a Like adapter obtained from Moshi. Reading skips unknown keys. When "like" is
 * absent, it calls the no-argument constructor, so the class's own default applies. Writing always
 * emits the "like" key.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContentReactionDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentReactionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("like")
    private val likeAdapter: JsonAdapter<Like> = moshi.adapter(Like::class.java, emptySet(), "like")

    override fun toString(): String = "GeneratedJsonAdapter(ContentReactionData)"

    override fun fromJson(reader: JsonReader): ContentReactionData {
        reader.beginObject()
        var like: Like? = null
        // A cleared bit means the property was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    like = likeAdapter.fromJson(reader)
                    // -1 and -2 clears only bit 0, so mask0 becomes -2 exactly when the "like" key
                    // was read, whatever value the Like adapter returned.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            ContentReactionData(
                like = like
            )
        } else {
            // With no "like" key mask0 stays -1, so no argument is passed and the constructor
            // default is used.
            ContentReactionData()
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentReactionData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("like")
        likeAdapter.toJson(writer, value.like)
        writer.endObject()
    }
}
