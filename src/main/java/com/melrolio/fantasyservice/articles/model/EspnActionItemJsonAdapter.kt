/*
 * Converts EspnActionItem to and from JSON with Moshi. fromJson matches each key against the fixed
 * options list and reads every known value through one shared String adapter. It clears a bit in a
 * mask for each key it sees and skips unknown keys. When all three keys arrive it calls the
 * primary constructor; otherwise it passes the mask to the defaults constructor, which is looked
 * up once by reflection and cached. toJson writes the same three keys in a fixed order.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnActionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnActionItem>() {

    /**
     * Index order here decides the when branches below: url is 0, type 1, fullURL 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "fullURL")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<EspnActionItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnActionItem? {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        // A set bit marks a constructor parameter that was not present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only type is present, bit 1 is cleared, giving 0xfffffffd instead of
        // 0xfffffff8, so url and fullURL take their defaults. A key sent as JSON null still clears
        // its bit.
        return if (mask0 == 0xfffffff8.toInt()) {
            EspnActionItem(
                result0,
                result1,
                result2
            )
        } else {
            // Missing values go through the synthetic defaults constructor.
            val localConstructor: Constructor<EspnActionItem> = this.constructorRef ?:
                EspnActionItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
            result0,
            result1,
            result2,
            mask0,
            null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EspnActionItem?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null is kept depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("fullURL")
        stringAdapter.toJson(writer, value.fullURL)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is exactly 21 + 14 + 1, the length of the text built.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("EspnActionItem").append(')')
        return sb.toString()
    }
}
