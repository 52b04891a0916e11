/*
 * Reads and writes SourceLabel as a JSON object with label, textColor and background keys, all
 * through one nullable string adapter. Reading records which keys are present by clearing bits in
 * mask0. It passes that mask to the default-argument constructor, which is resolved by reflection
 * on first use and cached. Writing emits all three names in that order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

class SourceLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "textColor", "background")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<SourceLabel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SourceLabel)"

    override fun fromJson(reader: JsonReader): SourceLabel {
        var label: String? = null
        var textColor: String? = null
        var background: String? = null
        // Bits 0, 1 and 2 map to label, textColor and background; a bit that is still set means
        // that field uses its default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    // When all three keys are present the mask becomes -1 and 0xfffffff8, so every
                    // bit is cleared and no default applies.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unrecognized keys are consumed with their values, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef ?:
                SourceLabel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        return localConstructor.newInstance(label, textColor, background, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SourceLabel?) {
        // Null input throws; nullSafe is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value.background)
        writer.endObject()
    }
}
