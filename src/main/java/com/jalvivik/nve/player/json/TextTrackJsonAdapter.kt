/*
 * Converts a TextTrack to and from a JSON object with eleven keys, where six properties use
 * renamed keys such as name and is_sdh. fromJson reads each known key into a local and throws on a
 * JSON null. It records each key it sees in a bit mask. With all eleven present it calls the
 * TextTrack constructor directly; otherwise it passes the values and the mask to a reflected
 * constructor that fills absent fields with their declared defaults. toJson always writes all
 * eleven keys in one order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class TextTrackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextTrack>() {

    /**
     * Holds the defaults-applying constructor after its first lookup; it is volatile so a
     * reference stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    /**
     * A key's index in this list is what selectName returns, and it matches both the when branch
     * and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "language", "uri",
            "auto_select", "is_default", "is_forced", "is_sdh", "is_cc", "characteristics", "visibility")

    /**
     * One adapter per value type is shared by every field of that type, so id uses intAdapter and
     * all five flags use booleanAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "autoSelect")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(TextTrack)") }

    override fun fromJson(reader: JsonReader): TextTrack {
        // These starting values are passed on but ignored for any field whose mask bit stays set,
        // because the constructor then uses the declared default.
        var id: Int = 0
        var label: String = ""
        var language: String = ""
        var uri: String = ""
        var autoSelect: Boolean = false
        var default: Boolean = false
        var forced: Boolean = false
        var sdh: Boolean = false
        var cc: Boolean = false
        var characteristics: String = ""
        var visibility: String = ""
        // All bits set means no key has been seen yet; the key at index i clears bit 1 shl i, so
        // is_sdh at index 7 clears 128.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws a JsonDataException that names both the
                    // property and the JSON key, instead of falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "name", reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    autoSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSelect", "auto_select", reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "is_default", reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced", "is_forced", reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    sdh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdh", "is_sdh", reader)
                    mask = mask and (128.inv())
                }

                8 -> {
                    cc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cc", "is_cc", reader)
                    mask = mask and (256.inv())
                }

                9 -> {
                    characteristics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("characteristics",
                            "characteristics", reader)
                    mask = mask and (512.inv())
                }

                10 -> {
                    visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility", "visibility",
                            reader)
                    mask = mask and (1024.inv())
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Eleven cleared low bits give 0xfffff800; if is_cc and visibility are missing, bits 256
        // and 1024 stay set and this check fails.
        if (mask == 0xfffff800.toInt()) {
            return TextTrack(
                id = id,
                label = label,
                language = language,
                uri = uri,
                autoSelect = autoSelect,
                default = default,
                forced = forced,
                sdh = sdh,
                cc = cc,
                characteristics = characteristics,
                visibility = visibility)
        }
        var constructorRef: Constructor<TextTrack>? = this.constructorRef
        if (constructorRef == null) {
            // The signature lists the eleven property types, then the int mask and the marker
            // type; the marker argument is passed as null.
            constructorRef = TextTrack::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Arguments must follow the constructor's parameter order exactly, because the boxed
        // values are matched only by position.
        return constructorRef.newInstance(id, label, language, uri, autoSelect, default, forced, sdh, cc, characteristics, visibility, mask, null)
    }

    /**
     * Null input throws, so callers that need nullable values must wrap this adapter with
     * nullSafe; default values are written out like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: TextTrack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.label)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("auto_select")
        booleanAdapter.toJson(writer, value_.autoSelect)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("is_forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("is_sdh")
        booleanAdapter.toJson(writer, value_.sdh)
        writer.name("is_cc")
        booleanAdapter.toJson(writer, value_.cc)
        writer.name("characteristics")
        stringAdapter.toJson(writer, value_.characteristics)
        writer.name("visibility")
        stringAdapter.toJson(writer, value_.visibility)
        writer.endObject()
    }
}
