/*
 * Converts WebsiteResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * keeps only the "URL" field, skips any other name, and then builds the result. toJson always
 * writes "URL", even when it is null. A bit mask and a cached constructor let fromJson tell an
 * absent "URL" from one present as null.
 */
package com.evtetec.webapp.cuento.betaccountlink.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebsiteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WebsiteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("URL")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WebsiteResponse>? = null

    override fun fromJson(reader: JsonReader): WebsiteResponse {
        // Bit 0 is cleared once "URL" was read; a set bit lets the default value apply.
        var mask0 = -1
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 is cleared only when "URL" was read, so the plain constructor is used. An empty
        // object keeps the mask at -1 and takes the defaults path.
        if (mask0 == 0xfffffffe.toInt()) {
            return WebsiteResponse(url)
        } else {
            // The defaults constructor is found by reflection once and cached in the volatile
            // field. Concurrent first calls may each look it up and store it.
            val localConstructor: Constructor<WebsiteResponse> = this.constructorRef
                    ?: WebsiteResponse::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each set bit in the mask makes the constructor apply that parameter's default. The
            // last argument fills the marker parameter.
            val result = localConstructor.newInstance(url, mask0, null)
            return result as WebsiteResponse
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebsiteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WebsiteResponse").append(')')
    }
}
