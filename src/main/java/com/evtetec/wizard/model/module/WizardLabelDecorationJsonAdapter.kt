/*
 * Converts WizardLabelDecoration to and from a JSON object with the keys start, length, url, style
 * and value. fromJson records which keys were seen in a bit mask. When all five appear, it calls
 * the primary constructor directly. When any are missing, it calls Kotlin's synthetic defaults
 * constructor through reflection so that the class's own default values are used. That reflective
 * constructor is looked up once and cached.
 */
package com.evtetec.wizard.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardLabelDecorationJsonAdapter(moshi: Moshi) : JsonAdapter<WizardLabelDecoration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "url",
            "style", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "start")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WizardLabelDecoration>? = null

    override fun toString(): String {
        return Strings.buildString(43, "GeneratedJsonAdapter(WizardLabelDecoration)")
    }

    override fun fromJson(reader: JsonReader): WizardLabelDecoration {
        // Starting at 0 rather than null lets the later start!! and length!! succeed even when the
        // key is absent.
        var start: Int? = 0
        var length: Int? = 0
        var url: String? = null
        var style: String? = null
        var value: String? = null
        reader.beginObject()
        // All bits start set, and each key found clears its own bit (1, 2, 4, 8, 16), so a set bit
        // means the property was missing.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for an int key throws instead of falling back to the
                    // default.
                    start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                            "start", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
                            "length", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    style = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped and leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low five bits of -1 gives -32, so this branch runs only when all five keys
        // were present.
        if (mask == -32) {
            return WizardLabelDecoration(start!!, length!!, url, style, value)
        } else {
            // Some properties were absent: go through the synthetic defaults constructor.
            val localConstructor = this.constructorRef
            // If two threads reach this point before the cache is filled, each looks up the same
            // constructor and the last write wins. @Volatile makes the cached reference visible to
            // other threads.
            val constructor = localConstructor ?: WizardLabelDecoration::class.java.getDeclaredConstructor(
                    Int::class.java, Int::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The mask tells the synthetic constructor which parameters to replace with defaults.
            // For example, if only start and url were read, the mask is -1 & ~1 & ~4 = -6, so
            // length, style and value take their defaults. The trailing null fills the marker
            // parameter.
            return constructor.newInstance(start, length, url, style, value, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WizardLabelDecoration?) {
        if (value == null) {
            // A null top-level value is rejected; callers must wrap this adapter with nullSafe()
            // to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value.style)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
