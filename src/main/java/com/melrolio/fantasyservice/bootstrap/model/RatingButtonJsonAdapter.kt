/*
 * Reads and writes RatingButton with Moshi using the same mask scheme as the bootstrap adapter:
 * three keys, one bit each, and a reflective default-arguments constructor whenever a key is
 * missing. Because every property defaults to null, both ways of building the object give the same
 * values for a given input.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingButton>() {
    /**
     * The index 0 to 2 from selectName picks the when branch and the mask bit to clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "linkType", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "buttonText")

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter<LinkType>(LinkType::class.java,
            emptySet(), "linkType")

    /**
     * Holds the cached reflective constructor, set on the first partial input and read without
     * locking.
     */
    @Volatile
    private var constructorRef: Constructor<RatingButton>? = null

    override fun fromJson(reader: JsonReader): RatingButton {
        var buttonText: String? = null
        var linkType: LinkType? = null
        var link: String? = null
        // Starts with every bit set; bits 0 to 2 are cleared as buttonText, linkType and link are
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    linkType = linkTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    link = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means all three keys were present.
        if (mask == 0xfffffff8.toInt()) {
            return RatingButton(
                buttonText = buttonText,
                linkType = linkType,
                link = link
            )
        } else {
            // Example: {"link":"x"} leaves the mask at 0xfffffffb, so bits 0 and 1 make buttonText
            // and linkType take their null defaults.
            val localConstructor: Constructor<RatingButton> = this.constructorRef ?:
                RatingButton::class.java.getDeclaredConstructor(
                    String::class.java, LinkType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                buttonText,
                linkType,
                link,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so callers need nullSafe() to write nullable buttons.
     */
    override fun toJson(writer: JsonWriter, value: RatingButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("linkType")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        // The value 34 is the exact length of the text that gets built.
        return buildString(34) { append("GeneratedJsonAdapter(").append("RatingButton").append(')') }
    }
}
