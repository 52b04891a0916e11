/*
 * Converts SourceLabel to and from a JSON object with the keys label, textColor and background,
 * and one shared nullable string adapter handles all three. fromJson clears one bit of a mask for
 * each key it reads. It uses the plain constructor when every key was read, and otherwise Kotlin's
 * default-argument constructor, found once by reflection and cached. toJson always writes the
 * three names in a fixed order.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SourceLabelJsonAdapter(moshi: Moshi) : JsonAdapter<SourceLabel>() {
    private val options = JsonReader.Options.of("label", "textColor", "background")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "label")

    @Volatile
    private var constructorRef: Constructor<SourceLabel>? = null

    /**
     * The capacity is 33: 20 characters for "GeneratedJsonAdapter" plus 13 for "(SourceLabel)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append("(SourceLabel)")
    }

    override fun fromJson(reader: JsonReader): SourceLabel {
        reader.beginObject()
        var label: String? = null
        var textColor: String? = null
        var background: String? = null
        // Bits 0, 1 and 2 stand for label, textColor and background, and a bit still set means the
        // key was missing.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // A key that is not among the options has both its name and value skipped, and
                    // a repeated key overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three cleared gives 0xfffffff8. Because every default is null, a missing key and an
        // explicit null end up the same.
        if (mask == 0xfffffff8.toInt()) {
            return SourceLabel(label, textColor, background)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = SourceLabel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // For example, with only label read, mask is 0xfffffffe, so textColor and background
            // use their null defaults; the last argument fills the marker slot.
            return constructorRef.newInstance(
                    label, textColor, background, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SourceLabel?) {
        if (value_ == null) {
            // Nullable top-level values need nullSafe(). Null fields are still named, and the
            // writer's serializeNulls setting decides whether they are emitted.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.endObject()
    }
}
