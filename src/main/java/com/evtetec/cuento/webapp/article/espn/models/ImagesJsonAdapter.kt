/*
 * Reads and writes Images as JSON, using aspect-ratio strings such as "16:9" as keys for the first
 * four properties. Every Images property has a default, so fromJson tracks in a bit mask which
 * keys appeared. When all nine appeared it calls the public constructor directly. Otherwise it
 * calls Kotlin's synthetic default-argument constructor through reflection, so unseen properties
 * take their declared defaults. That constructor is looked up once and cached in constructorRef.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "16:9", "1:1", "3:2", "5:2", "photoCredit", "standard", "imageURL", "height", "width"
    )

    /**
     * One nullable String adapter serves all seven String properties; the Int? adapter serves
     * height and width.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "x16_9")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "height"
    )

    @Volatile
    private var constructorRef: Constructor<Images>? = null

    override fun toString(): String = Strings.buildString(28, "GeneratedJsonAdapter(Images)")

    override fun fromJson(reader: JsonReader): Images {
        var x16_9: String? = null
        var x1_1: String? = null
        var x3_2: String? = null
        var x5_2: String? = null
        var photoCredit: String? = null
        var standard: String? = null
        var imageURL: String? = null
        var height: Int? = null
        var width: Int? = null
        // Each property read clears its bit; bits still set select the constructor defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x16_9 = nullableStringAdapter.fromJson(reader)
                    // 0x01.inv() has every bit set except bit 0, so the AND clears only the x16_9
                    // bit. The bit is cleared even when the JSON value is null, so an explicit
                    // null counts as present.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    x1_1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    x3_2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    x5_2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    photoCredit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    standard = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    imageURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its nine low bits (0x1FF) cleared, meaning all nine keys were read. If
        // only width is absent, bit 0x100 stays set, mask is -256, and the reflective path runs.
        if (mask == -512) {
            return Images(
                x16_9,
                x1_1,
                x3_2,
                x5_2,
                photoCredit,
                standard,
                imageURL,
                height,
                width
            )
        } else {
            // The parameters are the nine property types, then an int mask marking which arguments
            // to replace with defaults, then the marker type that keeps this synthetic signature
            // apart from the public one.
            val localConstructor: Constructor<Images> = this.constructorRef
                ?: Images::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; only the mask decides which passed
            // values are ignored in favor of defaults.
            return localConstructor.newInstance(
                x16_9, x1_1, x3_2, x5_2, photoCredit, standard, imageURL, height, width, mask, null
            )
        }
    }

    /**
     * Every key is passed to the writer in options order, even when its property is null.
     */
    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("16:9")
        nullableStringAdapter.toJson(writer, value_.x16_9)
        writer.name("1:1")
        nullableStringAdapter.toJson(writer, value_.x1_1)
        writer.name("3:2")
        nullableStringAdapter.toJson(writer, value_.x3_2)
        writer.name("5:2")
        nullableStringAdapter.toJson(writer, value_.x5_2)
        writer.name("photoCredit")
        nullableStringAdapter.toJson(writer, value_.photoCredit)
        writer.name("standard")
        nullableStringAdapter.toJson(writer, value_.standard)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
