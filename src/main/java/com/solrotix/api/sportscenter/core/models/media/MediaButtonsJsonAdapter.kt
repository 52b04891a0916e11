/*
 * Reads and writes MediaButtons JSON objects with six keys, sharing one String adapter for the
 * five string fields and using a List<String> adapter for contentURLs. During reading, any key
 * present with a JSON null adds to an error set. Once the object is read, the adapter either
 * throws for those errors or builds MediaButtons, filling missing keys with empty strings and an
 * empty list. Writing always emits all six keys in the order of the options list.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


class MediaButtonsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaButtons>() {
    /**
     * Indices map to the when branches in fromJson: 0 text, 1 contentURLs, 2 type, 3 image, 4
     * action, 5 link.
     */
    private val options = JsonReader.Options.of("text", "contentURLs", "type", "image", "action", "link")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
    /**
     * Types.newParameterizedType keeps the String element type, which a plain List class would not
     * carry because of erasure.
     */
    private val contentUrlsAdapter = moshi
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contentURLs")

    override fun fromJson(reader: JsonReader): MediaButtons? {
        reader.beginObject()
        // Every local starts as null to mean not seen, and defaults are applied with ?: only when
        // the object is built, unlike the mask used in LikeJsonAdapter.
        var text: String? = null
        var contentURLs: List<String>? = null
        var type: String? = null
        var image: String? = null
        var action: String? = null
        var link: String? = null

        var errors: Set<Throwable> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are both skipped, because selectName does
                    // not consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A JSON null is never stored into the local, so the field still looks unseen,
                    // but the recorded error makes the read fail after the loop.
                    if (value == null) {
                        errors = h.a("text", "text", reader, errors)
                    } else {
                        text = value
                    }
                }

                1 -> {
                    val value = contentUrlsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("contentURLs", "contentURLs", reader, errors)
                    } else {
                        contentURLs = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("type", "type", reader, errors)
                    } else {
                        type = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("image", "image", reader, errors)
                    } else {
                        image = value
                    }
                }

                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("action", "action", reader, errors)
                    } else {
                        action = value
                    }
                }

                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("link", "link", reader, errors)
                    } else {
                        link = value
                    }
                }
            }
        }
        reader.endObject()
        // Errors are thrown only after endObject, so the reader has consumed the whole object
        // first.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // These fallbacks repeat the MediaButtons defaults by hand, so a changed default there
            // must be changed here too. Example: {"text": "Play", "extra": 1} skips extra and
            // returns text "Play", with the other four strings empty and an empty contentURLs
            // list.
            return MediaButtons(
                text = text ?: "",
                contentURLs = contentURLs ?: arrayListOf(),
                type = type ?: "",
                image = image ?: "",
                action = action ?: "",
                link = link ?: ""
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaButtons?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("contentURLs")
        contentUrlsAdapter.toJson(writer, value.contentURLs)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // The 49 only presizes the builder.
        return buildString(49) {
            append("GeneratedJsonAdapter(MediaButtons)")
        }
    }
}
