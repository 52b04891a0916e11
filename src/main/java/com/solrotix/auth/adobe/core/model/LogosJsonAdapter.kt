/*
 * Moshi adapter for Logos covering five nullable string keys. fromJson reads each known key with
 * one shared string adapter, clears a mask bit per key seen, skips unknown keys, and builds Logos
 * directly when all five appeared or through the cached synthetic defaults constructor otherwise.
 * toJson emits the five keys in a fixed order.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LogosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Logos>() {
    /**
     * selectName returns the position in this list, 0 through 4, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile",
        "negativebgcolorImage",
        "negativebgbwImage", "positivebgcolorImage", "positivebgbwImage")

    /**
     * Nullable String adapter reused for all five fields, so explicit JSON nulls are accepted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mobile")

    /**
     * Filled on the first partial object and reused; volatile so other threads see the cached
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<Logos>? = null

    override fun fromJson(reader: JsonReader): Logos {
        // The locals use camelCase spellings but map onto the lowercase Logos properties in the
        // constructor calls.
        var mobile: String? = null
        var negativeBgColorImage: String? = null
        var negativeBgBwImage: String? = null
        var positiveBgColorImage: String? = null
        var positiveBgBwImage: String? = null
        // Bit n, from 0 for mobile to 4 for positivebgbwImage, stays set until that key is read.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here stores null and still counts as present.
                    mobile = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    negativeBgColorImage = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    negativeBgBwImage = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    positiveBgColorImage = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    positiveBgBwImage = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is all ones minus the low five bits, meaning every key appeared.
        return if (_mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Logos(
                mobile = mobile,
                negativebgcolorImage = negativeBgColorImage,
                negativebgbwImage = negativeBgBwImage,
                positivebgcolorImage = positiveBgColorImage,
                positivebgbwImage = positiveBgBwImage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then copy in all values from
            // the mask.
            val localConstructor: Constructor<Logos> = this.constructorRef ?:
            Logos::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: reading only "mobile" gives mask 0xfffffffe, so the four image fields take
            // their null defaults; since the locals also start as null, the outcome matches the
            // direct call.
            localConstructor.newInstance(
                mobile,
                negativeBgColorImage,
                negativeBgBwImage,
                positiveBgColorImage,
                positiveBgBwImage,
                _mask0,
                null
            )
        }
    }

    /**
     * writer.name is called for each key even when its value is null; whether null pairs are
     * emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value`: Logos?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, `value`.mobile)
        writer.name("negativebgcolorImage")
        stringAdapter.toJson(writer, `value`.negativebgcolorImage)
        writer.name("negativebgbwImage")
        stringAdapter.toJson(writer, `value`.negativebgbwImage)
        writer.name("positivebgcolorImage")
        stringAdapter.toJson(writer, `value`.positivebgcolorImage)
        writer.name("positivebgbwImage")
        stringAdapter.toJson(writer, `value`.positivebgbwImage)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Logos)") }
}
