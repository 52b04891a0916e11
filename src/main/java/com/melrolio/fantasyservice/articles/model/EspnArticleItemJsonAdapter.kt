/*
 * Converts EspnArticleItem to and from JSON with Moshi. fromJson reads the object's keys in any
 * order and dispatches each by its index in the options list, skipping unknown keys. Strings go
 * through one shared adapter, and the share and images parts through their own adapters. All nine
 * fields have defaults, so every key seen clears its own mask bit. A fully populated object uses
 * the primary constructor; any gap sends the mask to the cached defaults constructor. toJson
 * writes all nine keys in declaration order.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnArticleItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnArticleItem>() {

    /**
     * Each name's position is both its branch index and its mask bit: headline is 0 and bit 0,
     * images is 8 and bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "formattedTime", "description",
            "byline", "linkText", "lastModified", "share", "url", "images")

    /**
     * Shared by all six String fields, url included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headline")

    private val nullableShareItemAdapter: JsonAdapter<EspnShareItem?> =
            moshi.adapter(EspnShareItem::class.java, emptySet(), "share")

    private val nullableImagesItemAdapter: JsonAdapter<EspnImagesItem?> =
            moshi.adapter(EspnImagesItem::class.java, emptySet(), "images")

    /**
     * Filled on the first use of the defaults path; later parses with gaps reuse it instead of
     * repeating the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EspnArticleItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnArticleItem? {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: EspnShareItem? = null
        var result7: String? = null
        var result8: EspnImagesItem? = null
        // A set bit marks a constructor parameter that was not present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value, nested objects included, so they
                    // never disturb the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    result6 = nullableShareItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    result7 = nullableStringAdapter.fromJson(reader)
                    // url sits at index 7, so it clears bit 7 (0xffffff7f), after share at bit 6.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    result8 = nullableImagesItemAdapter.fromJson(reader)
                    // images clears bit 8, the highest bit used; 0xfffffeff is -1 without 0x100.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 through 8 are all clear, so every key was present. Example: a
        // body with only headline and url clears bits 0 and 7, giving 0xffffff7e, so the defaults
        // path fills the other seven fields with null.
        return if (mask0 == 0xfffffe00.toInt()) {
            EspnArticleItem(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8
            )
        }
        else {
            // Missing values go through the synthetic defaults constructor.
            val localConstructor: Constructor<EspnArticleItem> = this.constructorRef ?:
            EspnArticleItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                EspnShareItem::class.java,
                String::class.java,
                EspnImagesItem::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Argument order must match the getDeclaredConstructor parameter list above: the nine
            // fields, then the mask, then null for the marker.
            localConstructor.newInstance(
            result0,
            result1,
            result2,
            result3,
            result4,
            result5,
            result6,
            result7,
            result8,
            mask0,
            null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EspnArticleItem?) {
        // A null item is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written for every field even when its value is null; whether a null is kept
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("formattedTime")
        nullableStringAdapter.toJson(writer, value.formattedTime)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("byline")
        nullableStringAdapter.toJson(writer, value.byline)
        writer.name("linkText")
        nullableStringAdapter.toJson(writer, value.linkText)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("share")
        nullableShareItemAdapter.toJson(writer, value.share)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("images")
        nullableImagesItemAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 + 15 + 1, the exact length of the text built.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("EspnArticleItem").append(')')
        return sb.toString()
    }
}
