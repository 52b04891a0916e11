/*
 * Converts SourceLabel to and from a JSON object with the keys label, textColor and background,
 * all three read and written through one String adapter. fromJson skips unknown keys and clears a
 * mask bit for each known key. When all three keys were read it calls the plain constructor;
 * otherwise it passes the mask to the defaulting constructor, found by reflection and cached for
 * later reads. toJson always writes the three keys in list order.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SourceLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceLabel>() {
    /**
     * selectName indices 0, 1 and 2 match label, textColor and background, and clear mask bits 1,
     * 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "textColor", "background")

    /**
     * Used for all three fields, although it was created with the name label.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label"
        )

    @Volatile
    private var constructorCache: Constructor<SourceLabel>? = null

    override fun fromJson(reader: JsonReader): SourceLabel {
        reader.beginObject()
        var label: String? = null
        var textColor: String? = null
        var background: String? = null
        // Example: {"label":"a","background":"b"} clears bits 0 and 2 and leaves -6, so only
        // textColor takes its default.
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
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    background = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -8 requires all three low bits to be cleared, so every key appeared at least once, and
        // the last value of a repeated key wins.
        if (mask == -8) {
            return SourceLabel(
                label = label,
                textColor = textColor,
                background = background
            )
        } else {
            val localConstructor = this.constructorCache
                ?: SourceLabel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            // The parameter order must match the lookup above: three strings, the mask, then the
            // null marker.
            return localConstructor.newInstance(
                label,
                textColor,
                background,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value; otherwise every key is written, and null strings go to the String
     * adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value: SourceLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(33, "GeneratedJsonAdapter(SourceLabel)")
}
