/*
 * Converts GradientModel to and from JSON with Moshi. fromJson walks the object once, storing each
 * recognised field in a nullable local, then copies the locals onto a fresh GradientModel so that
 * keys absent from the JSON keep the class defaults. Numeric and boolean fields reject an explicit
 * null, while the six string fields accept null and record that they were seen. toJson writes all
 * twelve fields in one fixed order.
 */
package com.fentatia.dyna_ui.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * `GeneratedJsonAdapter` for [GradientModel].
 */
class GradientModelJsonAdapter(moshi: Moshi) : JsonAdapter<GradientModel>() {
    /**
     * selectName returns the position of a key in this list, so the order here fixes the numbers
     * matched in fromJson; reordering or inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blRadius", "borderColor", "borderWidth",
            "brRadius", "centerColor", "color", "endColor", "isRibbon", "orientation", "startColor", "tlRadius",
            "trRadius")
    /**
     * One float adapter serves all four corner radii, and the string adapter below serves all six
     * color and orientation strings.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
            Float::class.javaPrimitiveType!!, emptySet(), "blRadius"
            )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "borderColor"
            )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "borderWidth")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isRibbon"
            )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GradientModel {
        // Locals start null so that a missing key can be told apart from a value read from the
        // JSON.
        var blRadius: Float? = null
        var borderColor: String? = null
        var borderWidth: Int? = null
        var brRadius: Float? = null
        var centerColor: String? = null
        var color: String? = null
        var endColor: String? = null
        var isRibbon: Boolean? = null
        var orientation: String? = null
        var startColor: String? = null
        var tlRadius: Float? = null
        var trRadius: Float? = null
        // For strings, null is a legal value, so these flags record that the key appeared,
        // including as an explicit null.
        var borderColorSet = false
        var centerColorSet = false
        var colorSet = false
        var endColorSet = false
        var orientationSet = false
        var startColorSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated key is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names and their values are skipped, whatever their nesting.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    blRadius = floatAdapter.fromJson(reader)
                    // Example: {"blRadius": null} stops here with the JsonDataException from
                    // Util.unexpectedNull instead of falling back to 0f.
                    if (blRadius == null) {
                        throw Util.unexpectedNull("blRadius", "blRadius", reader)
                    }
                }
                1 -> {
                    borderColor = nullableStringAdapter.fromJson(reader)
                    borderColorSet = true
                }
                2 -> {
                    borderWidth = intAdapter.fromJson(reader)
                    if (borderWidth == null) {
                        throw Util.unexpectedNull("borderWidth", "borderWidth", reader)
                    }
                }
                3 -> {
                    brRadius = floatAdapter.fromJson(reader)
                    if (brRadius == null) {
                        throw Util.unexpectedNull("brRadius", "brRadius", reader)
                    }
                }
                4 -> {
                    centerColor = nullableStringAdapter.fromJson(reader)
                    centerColorSet = true
                }
                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    colorSet = true
                }
                6 -> {
                    endColor = nullableStringAdapter.fromJson(reader)
                    endColorSet = true
                }
                7 -> {
                    isRibbon = booleanAdapter.fromJson(reader)
                    if (isRibbon == null) {
                        throw Util.unexpectedNull("isRibbon", "isRibbon", reader)
                    }
                }
                8 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    orientationSet = true
                }
                9 -> {
                    startColor = nullableStringAdapter.fromJson(reader)
                    startColorSet = true
                }
                10 -> {
                    tlRadius = floatAdapter.fromJson(reader)
                    if (tlRadius == null) {
                        throw Util.unexpectedNull("tlRadius", "tlRadius", reader)
                    }
                }
                11 -> {
                    trRadius = floatAdapter.fromJson(reader)
                    if (trRadius == null) {
                        throw Util.unexpectedNull("trRadius", "trRadius", reader)
                    }
                }
            }
        }
        // endObject consumes the closing brace, so the reader is positioned after this object for
        // the caller.
        reader.endObject()
        // Example: {"borderWidth":3,"color":null} yields borderWidth 3, color null, all radii 0f
        // and isRibbon false, since the elvis operator keeps each default when its local stayed
        // null.
        return GradientModel().apply {
            this.blRadius = blRadius ?: this.blRadius
            // Without its flag, a string keeps the class default rather than being assigned.
            if (borderColorSet) {
                this.borderColor = borderColor
            }
            this.borderWidth = borderWidth ?: this.borderWidth
            this.brRadius = brRadius ?: this.brRadius
            if (centerColorSet) {
                this.centerColor = centerColor
            }
            if (colorSet) {
                this.color = color
            }
            if (endColorSet) {
                this.endColor = endColor
            }
            this.isRibbon = isRibbon ?: this.isRibbon
            if (orientationSet) {
                this.orientation = orientation
            }
            if (startColorSet) {
                this.startColor = startColor
            }
            this.tlRadius = tlRadius ?: this.tlRadius
            this.trRadius = trRadius ?: this.trRadius
        }
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            value_: GradientModel?) {
        // Nulls are refused here, so a caller that may pass null must use the nullSafe() wrapper
        // of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blRadius")
        floatAdapter.toJson(writer, value_.blRadius)
        writer.name("borderColor")
        // Whether a null string is emitted or dropped together with its name depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("borderWidth")
        intAdapter.toJson(writer, value_.borderWidth)
        writer.name("brRadius")
        floatAdapter.toJson(writer, value_.brRadius)
        writer.name("centerColor")
        nullableStringAdapter.toJson(writer, value_.centerColor)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("endColor")
        nullableStringAdapter.toJson(writer, value_.endColor)
        writer.name("isRibbon")
        booleanAdapter.toJson(writer, value_.isRibbon)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("startColor")
        nullableStringAdapter.toJson(writer, value_.startColor)
        writer.name("tlRadius")
        floatAdapter.toJson(writer, value_.tlRadius)
        writer.name("trRadius")
        floatAdapter.toJson(writer, value_.trRadius)
        writer.endObject()
    }

    /**
     * The 35 is only the initial capacity of the builder.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("GradientModel")
            append(')')
        }
    }
}
