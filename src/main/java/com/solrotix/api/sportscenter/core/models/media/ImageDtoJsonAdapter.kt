/*
 * Converts ImageDto to and from a JSON object with keys urls and altText. Reading tracks which
 * keys arrived with a non-null value in a bitmask. A key whose value reads as null feeds
 * missingProperty, which is thrown as one joined JsonDataException after the object closes. Absent
 * keys take the data class defaults, an empty ImageUrlsDto and an empty string, and unknown keys
 * are skipped. Writing emits both keys.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException

internal class ImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urls", "altText")
    private val urlsAdapter: JsonAdapter<ImageUrlsDto> = moshi.adapter(
        ImageUrlsDto::class.java, emptySet(), "urls")
    private val altTextAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "altText")

    override fun toString(): String = "GeneratedJsonAdapter(ImageDto)"

    override fun fromJson(reader: JsonReader): ImageDto {
        reader.beginObject()
        var urls: ImageUrlsDto? = null
        var altText: String? = null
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
                    urls = urlsAdapter.fromJson(reader)
                    // A null value leaves bit 0 set; only a non-null urls clears it.
                    if (urls == null) {
                        missingProperty = h.a("urls", "urls", reader, missingProperty)
                    } else {
                        mask0 = mask0 and -2
                    }
                }

                1 -> {
                    altText = altTextAdapter.fromJson(reader)
                    if (altText == null) {
                        missingProperty = h.a("altText", "altText", reader, missingProperty)
                    } else {
                        mask0 = mask0 and -3
                    }
                }
            }
        }
        reader.endObject()
        // Checked before building, so the !! casts below only meet values whose bits were cleared
        // by a non-null read.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Example: both keys present gives -1 and -2 and -3 = -4, so both values go straight to
        // the constructor.
        return if (mask0 == -4) {
            ImageDto(
                urls!!,
                altText!!
            )
        } else {
            // Example: only urls present gives mask0 = -2; bit 0 is clear so urls is used, and bit
            // 1 is set so altText falls back to the empty string.
            ImageDto(
                urls = if ((mask0 and 0x1) == 0) {
                    urls!!
                } else {
                    ImageUrlsDto()
                },
                altText = if ((mask0 and 0x2) == 0) {
                    altText!!
                } else {
                    ""
                }
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("urls")
        urlsAdapter.toJson(writer, value.urls)
        writer.name("altText")
        altTextAdapter.toJson(writer, value.altText)
        writer.endObject()
    }
}
