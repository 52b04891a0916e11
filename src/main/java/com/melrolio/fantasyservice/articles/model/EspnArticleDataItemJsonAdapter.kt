/*
 * Converts EspnArticleDataItem to and from JSON with Moshi. fromJson walks the object once,
 * dispatches each key by its position in the options list and skips unknown keys. It reads values
 * through adapters for String, Boolean and the nested EspnArticleItem. Only the five defaulted
 * fields clear mask bits, and id is checked as soon as it is read and again before construction.
 * The finished mask picks between the primary constructor and the cached defaults constructor.
 * toJson writes all seven keys, using isPremium as the name for premium.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnArticleDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnArticleDataItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "isPremium", "type", "publishedDate",
            "lastModified", "cellType", "article")

    /**
     * Reads id; fromJson itself rejects a null id right after this adapter returns.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean so the field can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "premium")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val espnArticleItemAdapter: JsonAdapter<EspnArticleItem?> = moshi.adapter(EspnArticleItem::class.java,
            emptySet(), "article")

    @Volatile
    private var constructorRef: Constructor<EspnArticleDataItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnArticleDataItem? {
        var result0: String? = null
        var result1: Boolean? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: EspnArticleItem? = null
        // A set bit marks a defaulted constructor parameter that was not present in the JSON.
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
                    // A present but null id fails at once with the reader's path, before later
                    // keys are read.
                    if (result0 == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // No mask bit: premium has no default, so it is passed as read or left null.
                1 -> result1 = booleanAdapter.fromJson(reader)
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    // Bits 2 to 6 track type, publishedDate, lastModified, cellType and article,
                    // matching their constructor positions.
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
                    result6 = espnArticleItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 through 6 cleared; bits 0 and 1, for id and premium, never
        // change. Example: {"id":"a"} leaves the mask at -1, so the defaults constructor runs and
        // the five defaulted fields become null.
        return if (mask0 == 0xffffff83.toInt()) {
            EspnArticleDataItem(
                result0 ?: throw Util.missingProperty("id", "id", reader),
                result1, result2, result3, result4, result5, result6
            )
        } else {
            // Missing values go through the synthetic defaults constructor.
            val localConstructor: Constructor<EspnArticleDataItem> = this.constructorRef ?:
            EspnArticleDataItem::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    EspnArticleItem::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask still has bits 0 and 1 set, but the defaults constructor reads bits only
            // for parameters that have defaults, so id and premium are taken as passed. A missing
            // id throws here as well, so neither branch builds an item without one.
            localConstructor.newInstance(
                result0 ?: throw Util.missingProperty("id", "id", reader),
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EspnArticleDataItem?) {
        // A null item is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.premium)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("publishedDate")
        nullableStringAdapter.toJson(writer, value.publishedDate)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("cellType")
        nullableStringAdapter.toJson(writer, value.cellType)
        writer.name("article")
        espnArticleItemAdapter.toJson(writer, value.article)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is 21 + 19 + 1, the exact length of the text built.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("EspnArticleDataItem").append(')')
        return sb.toString()
    }
}
