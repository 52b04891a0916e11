/*
 * Reads and writes an Action as a JSON object with the keys fullURL, type and url, using one
 * shared nullable string adapter for all three. Reading matches each name against the options,
 * skips unknown keys and clears one bit in a mask for each known key it finds. It then builds the
 * Action through the defaults constructor, which it looks up by reflection and caches. Writing
 * refuses a null Action and hands all three keys to the writer.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    @Volatile
    private var constructorRef: Constructor<Action>? = null

    /**
     * The index of each name here is the branch number that selectName returns below, and -1 means
     * the key is unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fullURL", "type", "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullURL")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Action)"

    override fun fromJson(reader: JsonReader): Action {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        // All bits set means every field keeps its default. For example, if only type is present,
        // -1 and 0xfffffffd gives ...11111101, so fullURL (bit 0) and url (bit 2) stay at their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra fields in the payload do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, and null is
                    // passed explicitly, which here is the same as the default.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor; mask0 marks the fields left at their default value
        val localConstructor: Constructor<Action> = this.constructorRef
                ?: Action::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor needs.
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whichever ones were present when the object was read.
        writer.beginObject()
        writer.name("fullURL")
        nullableStringAdapter.toJson(writer, value.fullURL)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
