/*
 * Converts ImageUrlsDto to and from a JSON object whose keys "9:16" and "16:9" map onto the
 * aspectRatio properties. A present 9:16 value must not read as null: a null feeds
 * missingProperty, which is thrown as one JsonDataException after the object closes. The 16:9
 * value is nullable, and any value it has is accepted, null included. Absent keys take the
 * defaults, an empty string and null, and unknown keys are skipped.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException

internal class ImageUrlsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUrlsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("9:16", "16:9")
    private val aspectRatio9x16Adapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "aspectRatio9x16")
    private val aspectRatio16x9Adapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "aspectRatio16x9")

    override fun toString(): String = "GeneratedJsonAdapter(ImageUrlsDto)"

    override fun fromJson(reader: JsonReader): ImageUrlsDto {
        reader.beginObject()
        var aspectRatio9x16: String? = null
        var aspectRatio16x9: String? = null
        var missingProperty: Set<Throwable> = emptySet()
        // A cleared bit means the property was present; -4 means both were.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    aspectRatio9x16 = aspectRatio9x16Adapter.fromJson(reader)
                    if (aspectRatio9x16 == null) {
                        missingProperty = h.a("aspectRatio9x16", "9:16", reader, missingProperty)
                    } else {
                        mask0 = mask0 and -2
                    }
                }

                1 -> {
                    aspectRatio16x9 = aspectRatio16x9Adapter.fromJson(reader)
                    // Bit 1 is cleared even for a null value, since null is a legal value for this
                    // property.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Example: {"9:16":"a","16:9":null} clears both bits, -1 and -2 and -3 = -4, giving
        // ImageUrlsDto("a", null).
        return if (mask0 == -4) {
            ImageUrlsDto(
                aspectRatio9x16!!,
                aspectRatio16x9
            )
        } else {
            // Example: only "16:9" present gives -1 and -3 = -3; bit 0 stays set, so the 9:16 URL
            // becomes the empty string, while bit 1 is clear so the read 16:9 value is kept.
            ImageUrlsDto(
                aspectRatio9x16 = if ((mask0 and 0x1) == 0) {
                    aspectRatio9x16!!
                } else {
                    ""
                },
                aspectRatio16x9 = if ((mask0 and 0x2) == 0) {
                    aspectRatio16x9
                } else {
                    // An absent 16:9 key yields null, the same as the data class default.
                    null
                }
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageUrlsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("9:16")
        aspectRatio9x16Adapter.toJson(writer, value.aspectRatio9x16)
        writer.name("16:9")
        aspectRatio16x9Adapter.toJson(writer, value.aspectRatio16x9)
        writer.endObject()
    }
}
