/*
 * Converts between JSON objects and WebsiteResponse, mapping the JSON key URL to the nullable url
 * property. fromJson accepts a null or missing URL and tracks its presence in a bit mask. It then
 * picks either the direct constructor or a cached reflective default-argument constructor. toJson
 * writes URL through the nullable string adapter.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebsiteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebsiteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "URL"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "url"
    )

    @Volatile
    private var constructorRef: Constructor<WebsiteResponse>? = null

    override fun fromJson(reader: JsonReader): WebsiteResponse {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is allowed here and still clears bit 0, so {"URL":null} counts as
                    // present.
                    url = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000001.inv()
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Mask -2 means URL was seen. An object like {} leaves -1 and takes the reflective path,
        // so the property default applies.
        if (mask0 == -2) {
            return WebsiteResponse(
                url = url
            )
        } else {
            val localConstructor: Constructor<WebsiteResponse> = this.constructorRef
                ?: WebsiteResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WebsiteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        // Whether a null url appears as URL with a null value or is dropped depends on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 prefix characters, 15 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("WebsiteResponse")
        append(')')
    }
}
