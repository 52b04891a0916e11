/*
 * Converts EspnShareItem to and from JSON with Moshi. fromJson reads the headline and description
 * strings with one String adapter and the nested link with the adapter Moshi resolves for
 * EspnLinkItem. It clears one mask bit per key seen. When all three keys appeared it uses the
 * plain constructor; otherwise it uses a cached reflective constructor that supplies null
 * defaults. toJson writes the three properties back in declaration order.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnShareItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnShareItem>() {
    /**
     * Key order gives the selectName indices: 0 headline, 1 description, 2 link, which match mask
     * bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "description",
            "link")

    /**
     * This adapter also reads and writes description, because both properties are String?.
     */
    private val headlineAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headline")

    /**
     * Nested link objects are parsed by the adapter Moshi supplies for EspnLinkItem.
     */
    private val linkAdapter: JsonAdapter<EspnLinkItem?> = moshi.adapter(EspnLinkItem::class.java, emptySet(), "link")

    /**
     * Stored after the first reflective lookup; if two threads race, the worst case is a duplicate
     * lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EspnShareItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnShareItem {
        reader.beginObject()
        var headline: String? = null
        var description: String? = null
        var link: EspnLinkItem? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = headlineAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = headlineAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: EspnShareItem
        // -8 means bits 0 to 2 are all cleared, so every key was seen. If only headline and link
        // appear, mask0 is -1 and ~1 and ~4, which is -6, and description falls back to null
        // through the default-argument constructor.
        if (mask0 == -8) {
            result = EspnShareItem(headline, description, link)
        } else {
            val localConstructor: Constructor<EspnShareItem>? = this.constructorRef
            result = if (localConstructor == null) {
                // The signature is two Strings and an EspnLinkItem, then the int default mask,
                // then the marker type; null is passed for the marker.
                val initLocalConstructor = EspnShareItem::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, EspnLinkItem::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = initLocalConstructor
                initLocalConstructor.newInstance(headline, description, link, mask0, null)
            } else {
                localConstructor.newInstance(headline, description, link, mask0, null)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EspnShareItem?) {
        if (value_ == null) {
            // Null values are refused; callers that need to write null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        headlineAdapter.toJson(writer, value_.headline)
        writer.name("description")
        headlineAdapter.toJson(writer, value_.description)
        writer.name("link")
        // A null link is written as null, or left out, depending on the writer's serializeNulls
        // setting.
        linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 matches the returned string, 20 plus 15 characters.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter").append("(EspnShareItem)")
        return sb.toString()
    }
}
