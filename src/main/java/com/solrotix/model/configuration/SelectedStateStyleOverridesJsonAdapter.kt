/*
 * Converts SelectedStateStyleOverrides to and from JSON with Moshi, using one HexColor adapter for
 * the three color keys and a Boolean adapter for colorizeTextOnly. fromJson skips unknown keys and
 * records each recognised key by clearing a bit in a four-bit mask. If all four keys appeared, it
 * calls the plain constructor. Otherwise it calls the reflectively found, cached default-argument
 * constructor. toJson writes all four keys back in the order of options.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SelectedStateStyleOverridesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedStateStyleOverrides>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
        "unselectedItemColor", "selectedItemColor", "colorizeTextOnly")

    /**
     * Shared by backgroundColor, unselectedItemColor and selectedItemColor, which all read and
     * write the same HexColor type.
     */
    private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java,
        emptySet(), "backgroundColor")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "colorizeTextOnly")

    @Volatile
    private var constructorCache: Constructor<SelectedStateStyleOverrides>? = null

    public override fun fromJson(reader: JsonReader): SelectedStateStyleOverrides {
        var mask0 = -1
        var backgroundColor: HexColor? = null
        var unselectedItemColor: HexColor? = null
        var selectedItemColor: HexColor? = null
        // Starts as false only as a placeholder; when the key is absent, bit 0x8 stays set and the
        // constructor's own default is used instead.
        var colorizeTextOnly: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backgroundColor = hexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    unselectedItemColor = hexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    selectedItemColor = hexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null here raises Moshi's unexpected-null JsonDataException instead of
                    // falling back to false, since the property is a non-null Boolean.
                    colorizeTextOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "colorizeTextOnly", "colorizeTextOnly", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four bits were cleared, and the cast holds because colorizeTextOnly
        // is only ever false or a non-null read value. Example: {"colorizeTextOnly":true} leaves
        // mask 0xFFFFFFF7, so the else branch runs and the three colors take their defaults.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return SelectedStateStyleOverrides(
                backgroundColor = backgroundColor,
                unselectedItemColor = unselectedItemColor,
                selectedItemColor = selectedItemColor,
                colorizeTextOnly = colorizeTextOnly as Boolean
            )
        } else {
            // The signature is the four property types, with the flag as a primitive boolean,
            // followed by the int mask and the marker type; the first lookup is stored for later
            // calls.
            val localConstructor: Constructor<SelectedStateStyleOverrides> = this.constructorCache
                 ?:
                SelectedStateStyleOverrides::class.java.getDeclaredConstructor(HexColor::class.java,
                HexColor::class.java, HexColor::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            return localConstructor.newInstance(
                /* p1 = */ backgroundColor,
                /* p2 = */ unselectedItemColor,
                /* p3 = */ selectedItemColor,
                /* p4 = */ colorizeTextOnly,
                /* p5 = */ mask0,
                /* p6 = */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SelectedStateStyleOverrides?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        hexColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("unselectedItemColor")
        hexColorAdapter.toJson(writer, value_.unselectedItemColor)
        writer.name("selectedItemColor")
        hexColorAdapter.toJson(writer, value_.selectedItemColor)
        writer.name("colorizeTextOnly")
        booleanAdapter.toJson(writer, value_.colorizeTextOnly)
        writer.endObject()
    }

    /**
     * Capacity 49 is the length of GeneratedJsonAdapter(SelectedStateStyleOverrides): 20 + 1 + 27
     * + 1 characters.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("SelectedStateStyleOverrides").append(')')
    }
}
