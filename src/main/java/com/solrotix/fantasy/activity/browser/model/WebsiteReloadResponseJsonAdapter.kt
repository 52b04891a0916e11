/*
 * Converts between JSON objects and WebsiteReloadResponse, whose message is non-null but has a
 * default. fromJson rejects an explicit null message and tracks in a bit mask whether message was
 * present. It builds the result directly when message was present, or through a cached reflective
 * default-argument constructor when it was not. toJson always writes message.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebsiteReloadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebsiteReloadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    @Volatile
    private var constructorRef: Constructor<WebsiteReloadResponse>? = null

    override fun fromJson(reader: JsonReader): WebsiteReloadResponse {
        var message: String? = null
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
                    // A JSON null throws here instead of falling back to the default, so only a
                    // missing key selects the default.
                    message = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    // $mask = $mask and 0x00000001.inv()
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so message was read and is non-null, which the !! relies on.
        if (mask0 == -2) {
            return WebsiteReloadResponse(message!!)
        } else {
            val localConstructor: Constructor<WebsiteReloadResponse> = this.constructorRef
                ?: WebsiteReloadResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 still -1, bit 0 tells the constructor to ignore the passed null and use
            // message's default.
            return localConstructor.newInstance(
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WebsiteReloadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 prefix characters, 21 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("WebsiteReloadResponse")
        append(')')
    }
}
