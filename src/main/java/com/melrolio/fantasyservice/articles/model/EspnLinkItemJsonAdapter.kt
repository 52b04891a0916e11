/*
 * Converts EspnLinkItem to and from JSON with Moshi. fromJson reads the action object through the
 * adapter Moshi resolves for EspnActionItem and reads text through a String adapter. It tracks
 * which of the two keys appeared in a bit mask. When both appeared it calls the plain constructor;
 * otherwise it calls a cached default-argument constructor so missing fields take their null
 * defaults. toJson writes both fields back.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnLinkItemJsonAdapter(moshi: Moshi) : JsonAdapter<EspnLinkItem>() {
    /**
     * Index 0 from selectName is action (mask bit 1) and index 1 is text (mask bit 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

    /**
     * Nested action objects are parsed by whichever adapter the Moshi instance supplies for
     * EspnActionItem.
     */
    private val actionAdapter: JsonAdapter<EspnActionItem?> = moshi.adapter(EspnActionItem::class.java, emptySet(), "action")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Filled on first use and reused; if two threads race, the worst case is a repeated lookup of
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EspnLinkItem>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnLinkItem {
        reader.beginObject()
        var action: EspnActionItem? = null
        var text: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = textAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: EspnLinkItem
        // -4 means bits 0 and 1 are cleared, so both keys were present. If only text appears,
        // mask0 is -1 and ~2, which is -3, and action falls back to null through the
        // default-argument constructor.
        if (mask0 == -4) {
            result = EspnLinkItem(action, text)
        } else {
            val localConstructor: Constructor<EspnLinkItem>? = this.constructorRef
            result = if (localConstructor == null) {
                // The reflective signature is the two properties, then the int mask, then the
                // marker type, with null passed for the marker.
                val initLocalConstructor = EspnLinkItem::class.java.getDeclaredConstructor(EspnActionItem::class.java,
                  String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = initLocalConstructor
                initLocalConstructor.newInstance(action, text, mask0, null)
            } else {
                localConstructor.newInstance(action, text, mask0, null)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EspnLinkItem?) {
        if (value_ == null) {
            // Null values are refused; callers that need to write null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the length of the result, 20 plus 14 characters.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter").append("(EspnLinkItem)")
        return sb.toString()
    }
}
