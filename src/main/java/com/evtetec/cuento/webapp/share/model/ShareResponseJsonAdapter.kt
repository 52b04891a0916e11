/*
 * Moshi adapter that reads and writes ShareResponse by JSON name. fromJson matches each name
 * against options, keeps the string values in locals and tracks with a bit mask which of the six
 * properties appeared. When all six appeared it calls the primary constructor. Otherwise it calls
 * the synthetic defaults constructor, passing the mask so that absent properties take their
 * declared defaults. That reflective constructor is looked up once and cached in constructorRef.
 */
package com.evtetec.cuento.webapp.share.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // JSON Blob from the webapp sent to android
 * {
 *  "headline": "Headline",
 *  "story": "Story",
 *  "image": "ASDF9H2BCw==",
 *  "URL": "https://www.google.com"
 *  "analyticsName": "Name",
 *  "analyticsContentType": "content_Type"
 * }
 * ```
 */
internal class ShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareResponse>() {
    /**
     * The index order here fixes both the number selectName returns and the mask bit each property
     * clears. A new name must therefore be appended together with a matching branch and bit.
     */
    private val options = JsonReader.Options.of(
        "headline",
        "story",
        "image",
        "URL",
        "analyticsName",
        "analyticsContentType"
    )
    /**
     * One adapter serves all six fields because each is a String?; a JSON null reads as null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "headline")

    override fun fromJson(reader: JsonReader): ShareResponse? {
        var headline: String? = null
        var story: String? = null
        var png: String? = null
        var jpg: String? = null
        var analyticsName: String? = null
        var analyticsContentType: String? = null
        // Starts at -1 so that all bits are set; an explicit JSON null still clears its property's
        // bit.
        var mask = -1 // One bit per property, cleared once the property has been read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so that the reader lands on the next name instead of
                    // on the skipped value.
                    reader.skipValue()
                }
                0 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    story = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // png holds the value under the "image" key and becomes encodedImage.
                    png = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // jpg holds the value under the "URL" key and becomes url.
                    jpg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    analyticsContentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 5 cleared equals -64, so this branch runs only when all six names
        // appeared. If only headline and URL appear, mask is -1 with bits 0 and 3 cleared, which
        // is -10, so the else branch runs.
        @Suppress("USELESS_CAST") // Cast is required for the null case
        return if (mask == -64) {
            ShareResponse(
                headline = headline,
                story = story,
                encodedImage = png,
                url = jpg,
                analyticsName = analyticsName,
                analyticsContentType = analyticsContentType
            )
        } else {
            // use default constructor marker version
            val constructor: Constructor<ShareResponse> =
                this.constructorRef ?: (ShareResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it })

            (constructor.newInstance(
                headline,
                story,
                png,
                jpg,
                analyticsName,
                analyticsContentType,
                mask,
                null
            ) as ShareResponse?)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShareResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All six names are written in order with their values, and a null value goes through the
        // string adapter as a JSON null.
        writer.beginObject()
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("story")
        nullableStringAdapter.toJson(writer, value_.story)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.encodedImage)
        writer.name("URL")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("analyticsName")
        nullableStringAdapter.toJson(writer, value_.analyticsName)
        writer.name("analyticsContentType")
        nullableStringAdapter.toJson(writer, value_.analyticsContentType)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ShareResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ShareResponse>? = null
}
