/*
 * Reads and writes MediaVideoShareLink JSON. It hands the nested action object to the adapter
 * Moshi supplies for MediaVideoShareLinkAction and the text to a String adapter. Missing keys and
 * JSON nulls both leave a field null, and unknown keys are skipped.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class MediaVideoShareLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaVideoShareLink>() {
    private val options = JsonReader.Options.of("action", "text")
    private val actionAdapter = moshi.adapter<MediaVideoShareLinkAction?>(MediaVideoShareLinkAction::class.java, emptySet(), "action")
    private val textAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): MediaVideoShareLink? {
        reader.beginObject()
        var action: MediaVideoShareLinkAction? = null
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // actionAdapter consumes the whole nested object, so the outer loop resumes at
                    // the next key of this object.
                    val value = actionAdapter.fromJson(reader)
                    action = value
                }

                1 -> {
                    val value = textAdapter.fromJson(reader)
                    text = value
                }
            }
        }
        reader.endObject()

        // Example: {"text": "Share"} returns an instance with text "Share" and a null action.
        return MediaVideoShareLink(
            action = action,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaVideoShareLink?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        // Both keys are always written, even when action or text is null, and the nested action is
        // serialized by actionAdapter.
        actionAdapter.toJson(writer, value.action)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return buildString(45) {
            append("GeneratedJsonAdapter(MediaVideoShareLink)")
        }
    }
}
