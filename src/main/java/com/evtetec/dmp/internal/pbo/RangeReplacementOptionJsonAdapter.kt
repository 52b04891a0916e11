package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Same mask scheme as RangeReplacementOptionContentJsonAdapter: bit 0 for id, bit 1 for content.
 */
class RangeReplacementOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RangeReplacementOption>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "content")

    private val liveInterstitialTypeAdapter: JsonAdapter<LiveInterstitialType> =
        moshi.adapter(LiveInterstitialType::class.java, emptySet(), "id")

    /**
     * A parameterized type is needed so list elements go through the content adapter.
     */
    private val listOfRangeReplacementOptionContentAdapter:
        JsonAdapter<List<RangeReplacementOptionContent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RangeReplacementOptionContent::class.java
            ),
            emptySet(),
            "content"
        )

    @Volatile
    private var constructorRef: Constructor<RangeReplacementOption>? = null

    override fun fromJson(reader: JsonReader): RangeReplacementOption? {
        var id: LiveInterstitialType? = null
        var content: List<RangeReplacementOptionContent>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        liveInterstitialTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    content =
                        listOfRangeReplacementOptionContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All bits cleared for both fields: no defaults needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return RangeReplacementOption(id = id!!, content = content!!)
        } else {
            // Some properties were absent: let the defaults constructor fill them in.
            val localConstructor =
                this.constructorRef ?: RangeReplacementOption::class.java.getDeclaredConstructor(
                    LiveInterstitialType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Missing id becomes liveAvailProvider and missing content an empty list, per the
            // remaining mask bits.
            return localConstructor.newInstance(id, content, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RangeReplacementOption?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        liveInterstitialTypeAdapter.toJson(writer, value_.id)
        writer.name("content")
        listOfRangeReplacementOptionContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(RangeReplacementOption)")
        }
    }
}
