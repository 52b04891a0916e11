/*
 * Converts between JSON objects and WebsiteResponse with Moshi. Reading keeps only the "URL" key
 * and tracks in a bitmask whether it appeared. That mask picks either the plain constructor or a
 * cached reflective one that applies the default.
 */
package com.evtetec.cuento.webapp.externalwebview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WebsiteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebsiteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("URL")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "url")

    /**
     * Filled on the first read that lacks "URL", so later such reads skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebsiteResponse>? = null

    /**
     * 37 is the exact length of the built text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WebsiteResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WebsiteResponse {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"URL":null} clears bit 0, giving ~1 and the plain constructor; {} leaves mask0
        // at -1 and takes the reflective path.
        if (mask0 == 0x1.inv()) {
            return WebsiteResponse(url)
        } else {
            val localConstructor: Constructor<WebsiteResponse> = this.constructorRef ?:
                    WebsiteResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The int argument is the mask; with bit 0 set, Kotlin's default-argument constructor
            // substitutes url's default, null.
            return localConstructor.newInstance(url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebsiteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
