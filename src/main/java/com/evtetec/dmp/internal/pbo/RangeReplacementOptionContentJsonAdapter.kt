package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RangeReplacementOptionContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RangeReplacementOptionContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("playoutRequired", "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "playoutRequired")

    private val rangeReplacementContentTypeAdapter:
        JsonAdapter<RangeReplacementContentType> =
        moshi.adapter(
            RangeReplacementContentType::class.java,
            emptySet(),
            "type"
        )

    @Volatile
    private var constructorRef:
        Constructor<RangeReplacementOptionContent>? = null

    override fun fromJson(reader: JsonReader): RangeReplacementOptionContent? {
        // Placeholder only; if the key is absent this value is ignored because its mask bit stays
        // set.
        var playoutRequired: Boolean? = false
        var type: RangeReplacementContentType? = null
        // Each bit marks a property still missing; bit 0 is playoutRequired, bit 1 is type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playoutRequired =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playoutRequired",
                                "playoutRequired",
                                reader
                            )
                    // Clears bit 0 to record that playoutRequired was present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    type =
                        rangeReplacementContentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 1 to record that type was present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so every value came from JSON and the primary
        // constructor can be used.
        if (mask0 == 0xfffffffc.toInt()) {
            return RangeReplacementOptionContent(
                playoutRequired = playoutRequired!!,
                type = type!!
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in.
            val localConstructor: Constructor<RangeReplacementOptionContent> =
                this.constructorRef ?: RangeReplacementOptionContent::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    RangeReplacementContentType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which arguments to replace with
            // defaults, e.g. mask 0xfffffffe means type missing and defaulted.
            return localConstructor.newInstance(playoutRequired, type, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RangeReplacementOptionContent?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("playoutRequired")
        // Both properties are always written since neither can be null.
        booleanAdapter.toJson(writer, value_.playoutRequired)
        writer.name("type")
        rangeReplacementContentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(RangeReplacementOptionContent)")
        }
    }
}
