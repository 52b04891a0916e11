/*
 * Converts Action to and from JSON with Moshi, reading fullURL, type and url through one shared
 * nullable string adapter. fromJson tracks which keys appeared in a bit mask. If all three were
 * present it calls the primary constructor; otherwise it calls the reflected default-argument
 * constructor, which is cached after the first lookup. toJson writes all three keys in a fixed
 * order.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * The key order here fixes the indices selectName returns: 0 is fullURL, 1 is type and 2 is
     * url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fullURL", "type", "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullUrl")
    @Volatile
    private var constructorRef: Constructor<Action>? = null

    override fun toString(): String {
        // A capacity of 28 is the exact length of GeneratedJsonAdapter(Action).
        return buildString(28) {
            append("GeneratedJsonAdapter").append('(').append("Action").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Action {
        // All bits start set, and reading a key clears its bit, so any bit still set marks a
        // property that must take its default.
        var mask0 = -1
        reader.beginObject()
        var fullUrl: String? = null
        var type: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key returns -1, and both its name and value are discarded; a
                    // repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so no default values are needed.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return Action(
                fullUrl,
                type,
                url
            )
        }
        // When a key was missing, for example only url read, the mask is -5: bits 0 and 1 stay
        // set, so fullUrl and type take their defaults.
        val localConstructor: Constructor<Action>? = this.constructorRef
        return (localConstructor ?: Action::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
            fullUrl,
            type,
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullURL")
        nullableStringAdapter.toJson(writer, value_.fullUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
