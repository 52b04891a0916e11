/*
 * Converts PayloadData to and from a JSON object whose keys are "URL" and "id", both read and
 * written through one nullable String adapter. fromJson clears one bit of a mask for each known
 * key it meets. If both keys were seen it calls the two-argument constructor. Otherwise it calls,
 * through reflection, a constructor that takes the mask so absent properties get their defaults,
 * and caches that constructor. toJson always writes both keys.
 */
package com.evtetec.webapp.core.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PayloadDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadData>() {
    /**
     * selectName returns 0 for "URL", 1 for "id" and -1 for any other key; matching is exact, so a
     * lowercase "url" key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("URL", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Volatile so a constructor cached on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayloadData>? = null

    override fun toString(): String = StringBuilder(33).apply {
        append("GeneratedJsonAdapter(").append("PayloadData").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): PayloadData {
        reader.beginObject()

        var url: String? = null
        var id: String? = null
        // Starts with every bit set; "URL" clears bit 0 and "id" clears bit 1. For {"URL":"a"} the
        // mask ends as 0xfffffffe, so the constructor path below is taken with the id bit still
        // set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only true when both keys appeared, even if their values were JSON null.
        if (mask == 0xfffffffc.toInt()) {
            return PayloadData(
                url,
                id
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor = this.constructorRef ?:
                PayloadData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The still-set bits tell the constructor which parameters to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            url,
            id,
            mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PayloadData?
    ) {
        // Null payloads are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("URL")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
