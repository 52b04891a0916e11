/*
 * Converts EspnImagesItem to and from JSON with Moshi. fromJson maps each recognised key to one of
 * five nullable String properties, clearing one mask bit per key seen. It builds the result with
 * the plain constructor when all five keys were present. Otherwise it uses a cached reflective
 * constructor that applies the null defaults. toJson writes all five properties under their JSON
 * keys, including the ratio-style names.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnImagesItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnImagesItem>() {
    /**
     * Key order sets the selectName indices: 0 to 2 are the ratio keys, 3 is standard and 4 is
     * photoCredit; the mask bits 1, 2, 4, 8 and 0x10 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("16:9", "1:1",
            "5:2", "standard", "photoCredit")

    /**
     * One nullable String adapter serves all five properties, because they share a type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "x16_9")

    /**
     * Cached after the first lookup; if two threads race, the worst case is a duplicate lookup
     * that stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EspnImagesItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnImagesItem {
        reader.beginObject()
        var x16_9: String? = null
        var x1_1: String? = null
        var x5_2: String? = null
        var standard: String? = null
        var photoCredit: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // The JSON keys such as "16:9" cannot be Kotlin identifiers, so the @Json names map
            // them onto the x-prefixed properties.
            when (reader.selectName(options)) {
                0 -> {
                    x16_9 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    x1_1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    x5_2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    standard = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    photoCredit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: EspnImagesItem
        // -32 means bits 0 to 4 are all cleared, so all five keys appeared. If only "16:9" and
        // "standard" appear, mask0 is -1 and ~1 and ~8, which is -10, and the other three
        // properties fall back to null through the default-argument constructor.
        if (mask0 == -32) {
            result = EspnImagesItem(x16_9, x1_1, x5_2, standard, photoCredit)
        } else {
            val localConstructor: Constructor<EspnImagesItem>? = this.constructorRef
            result = if (localConstructor == null) {
                // The signature is five Strings, then the int default mask, then the marker type;
                // the marker argument is passed as null.
                val initLocalConstructor = EspnImagesItem::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, String::class.java,
                  String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = initLocalConstructor
                initLocalConstructor.newInstance(x16_9, x1_1, x5_2, standard,
                        photoCredit, mask0, null)
            } else {
                localConstructor.newInstance(x16_9, x1_1, x5_2, standard, photoCredit, mask0,
                        null)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EspnImagesItem?) {
        if (value_ == null) {
            // Null values are refused; callers that need to write null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Properties are written in declaration order. Null values are emitted only if the
        // writer's serializeNulls setting allows them.
        writer.name("16:9")
        stringAdapter.toJson(writer, value_.x16_9)
        writer.name("1:1")
        stringAdapter.toJson(writer, value_.x1_1)
        writer.name("5:2")
        stringAdapter.toJson(writer, value_.x5_2)
        writer.name("standard")
        stringAdapter.toJson(writer, value_.standard)
        writer.name("photoCredit")
        stringAdapter.toJson(writer, value_.photoCredit)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 matches the returned string, 20 plus 16 characters.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter").append("(EspnImagesItem)")
        return sb.toString()
    }
}
