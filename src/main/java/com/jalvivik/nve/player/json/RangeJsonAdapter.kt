/*
 * Reads and writes Range as a JSON object with integer secs and nanos keys. fromJson rejects a
 * null for either key, lets a missing key fall back to 0 through a mask of unseen fields, and
 * caches the reflective defaults constructor used in that case. toJson always writes both keys.
 */
package com.jalvivik.nve.player.json

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("secs", "nanos")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "secs"
    )

    @Volatile private var constructorRef: Constructor<Range>? = null

    override fun fromJson(reader: JsonReader): Range {
        var secs: Int? = 0
        var nanos: Int? = 0
        // Bit 0 stands for secs and bit 1 for nanos; a set bit tells the defaults constructor to
        // use 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    secs = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "secs", "secs", reader
                        )

                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    nanos = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nanos", "nanos",
                            reader
                        )

                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys were read and the plain constructor
        // suffices; the elvis fallbacks cannot fire here.
        if (mask0 == 0xfffffffc.toInt()) {
            return Range(
                secs = secs ?: 0,
                nanos = nanos ?: 0
            )
        } else {
            val localConstructor: Constructor<Range>? = this.constructorRef
            // Example: {"secs":3} leaves mask 0xfffffffd, so the cached constructor (Int, Int,
            // mask, marker) builds Range(3, 0), with set bit 1 replacing the passed nanos with its
            // default.
            val constructor = localConstructor ?: Range::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return constructor.newInstance(
                secs, nanos, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Range?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("secs")
            intAdapter.toJson(writer, value_.secs)
            writer.name("nanos")
            intAdapter.toJson(writer, value_.nanos)
            writer.endObject()
        }
    }

    /**
     * 27 is the length of GeneratedJsonAdapter(Range).
     */
    override fun toString(): String = StringBuilderHelper.appendWithCapacity(27, "GeneratedJsonAdapter(Range)", "toString(...)")
}
