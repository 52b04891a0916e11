/*
 * Converts Mobile to and from a JSON object with the keys progressiveDownload and source, passing
 * each nested value to an adapter obtained from the Moshi instance. fromJson records in a bit mask
 * which keys it read. When every key was present it calls the plain constructor; otherwise it
 * calls Kotlin's synthetic defaulting constructor, found by reflection and cached. toJson writes
 * both keys in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MobileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Mobile>() {
    /**
     * selectName returns the position in this list, so 0 is progressiveDownload and 1 is source;
     * the when branches and mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("progressiveDownload", "source")

    private val progressiveDownloadAdapter: JsonAdapter<ProgressiveDownload?> =
        moshi.adapter(
            ProgressiveDownload::class.java,
            emptySet(),
            "progressiveDownload"
        )

    private val sourceAdapter: JsonAdapter<Source?> =
        moshi.adapter(
            Source::class.java,
            emptySet(),
            "source"
        )

    /**
     * Looked up on the first read that lacks a key and reused after that; two threads racing here
     * may each do the lookup, and the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorCache: Constructor<Mobile>? = null

    override fun fromJson(reader: JsonReader): Mobile {
        reader.beginObject()
        var progressiveDownload: ProgressiveDownload? = null
        var source: Source? = null
        // All bits start set, and reading key i clears bit i, so bits still set mark parameters
        // whose Kotlin default should apply; a repeated key clears the same bit again and its last
        // value wins.
        var mask = -1
        loop@ while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    progressiveDownload = progressiveDownloadAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen and their values, including
        // JSON nulls, go to the constructor as read. For example, {"source":{}} leaves the mask at
        // -3 with bit 0 still set, which takes the else path.
        if (mask == -4) {
            return Mobile(
                progressiveDownload = progressiveDownload,
                source = source
            )
        } else {
            // The parameter types must be Mobile's properties in declaration order, followed by
            // the int mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorCache
                ?: Mobile::class.java.getDeclaredConstructor(
                    ProgressiveDownload::class.java,
                    Source::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            return localConstructor.newInstance(
                progressiveDownload,
                source,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of producing JSON null, and both keys are written even when
     * their values are null, which leaves null output to the field adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: Mobile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("progressiveDownload")
        progressiveDownloadAdapter.toJson(writer, value.progressiveDownload)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(28, "GeneratedJsonAdapter(Mobile)")
}
