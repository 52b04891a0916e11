/*
 * Reads and writes a Web as a JSON object with the single key href, using a Moshi String adapter.
 * fromJson ignores other keys and records in a one-bit mask whether href appeared. When href is
 * present it goes to the plain constructor. When it is absent, the cached reflective
 * default-argument constructor is used. toJson always writes the href key.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Web>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "href")

    @Volatile
    private var constructorCache: Constructor<Web>? = null

    public override fun fromJson(reader: JsonReader): Web {
        var mask0 = -1
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0x1 was cleared, so href was read. For {} the mask stays -1, and
        // the reflective path lets href take its declared default, null.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return Web(
                href = href
            )
        } else {
            val localConstructor: Constructor<Web> = this.constructorCache ?:
                Web::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            return localConstructor.newInstance(
                /* p1 = */ href,
                /* p2 = */ mask0,
                /* p3 = */ null
            )
        }
    }

    /**
     * Throws on a null Web; wrap this adapter with nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: Web?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    /**
     * Capacity 25 matches GeneratedJsonAdapter(Web): 20 + 1 + 3 + 1 characters.
     */
    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter").append('(').append("Web").append(')')
    }
}
