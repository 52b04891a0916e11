/*
 * Parses and writes Mobile, whose properties have declared defaults, so fromJson builds it through
 * the Kotlin defaults constructor. Each key that is seen clears one bit in a mask, and that
 * constructor applies the declared default to every field whose bit stays set.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MobileJsonAdapter(moshi: Moshi) : JsonAdapter<Mobile>() {
    @Volatile
    private var constructorRef: Constructor<Mobile>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "progressiveDownload", "source"
    )

    private val nullableProgressiveDownloadAdapter: JsonAdapter<ProgressiveDownload?> =
        moshi.adapter(
            ProgressiveDownload::class.java, emptySet(), "progressiveDownload"
        )

    private val nullableSourceAdapter: JsonAdapter<Source?> = moshi.adapter(
        Source::class.java, emptySet(), "source"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Mobile)"

    override fun fromJson(reader: JsonReader): Mobile {
        // A set bit means the field was absent and takes its default value
        var constructorMask = -1

        var progressiveDownload: ProgressiveDownload? = null
        var source: Source? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    progressiveDownload = nullableProgressiveDownloadAdapter.fromJson(reader)
                    // Clears bit 0. If only source is present, the mask ends as 0xfffffffd; bit 0
                    // stays set, so progressiveDownload gets its default.
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    source = nullableSourceAdapter.fromJson(reader)
                    // Clears bit 1. A JSON null still clears it, so an explicit null is kept as
                    // given rather than replaced by the default.
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The defaults constructor takes the two fields, then the mask as a primitive int, then a
        // trailing marker parameter that only sets it apart from the public constructor. Null is
        // passed for the marker.
        val localConstructor: Constructor<Mobile> = this.constructorRef ?:
        Mobile::class.java.getDeclaredConstructor(
            ProgressiveDownload::class.java, Source::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            progressiveDownload,
            source,
            constructorMask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Mobile?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("progressiveDownload")
        nullableProgressiveDownloadAdapter.toJson(writer, value_.progressiveDownload)
        writer.name("source")
        nullableSourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
