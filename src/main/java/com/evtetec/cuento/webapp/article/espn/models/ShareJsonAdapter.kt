/*
 * Converts Share to and from a JSON object with the keys description, headline and link, and hands
 * each value to an adapter taken from the Moshi instance. fromJson keeps a bitmask of which keys
 * it read. When all three keys were read it calls the plain constructor; otherwise it calls
 * Kotlin's default-argument constructor, so absent keys take the class defaults.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ShareJsonAdapter(moshi: Moshi) : JsonAdapter<Share>() {
    private val options = JsonReader.Options.of("description", "headline", "link")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "description")
    private val nullableLinkAdapter = moshi.adapter<Link?>(Link::class.java, setOf(), "link")

    @Volatile
    private var constructorRef: Constructor<Share>? = null

    /**
     * The capacity is 27 because "GeneratedJsonAdapter" has 20 characters and "(Share)" has 7.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append("(Share)")
    }

    override fun fromJson(reader: JsonReader): Share {
        reader.beginObject()
        var description: String? = null
        var headline: String? = null
        var link: Link? = null
        // Bit 0 is description, bit 1 is headline and bit 2 is link, and a set bit means the key
        // was not read. Starting from -1 sets every bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so description becomes null, not
                    // EMPTY_STRING.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are discarded, and a repeated known key overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffff8.toInt()) {
            return Share(
                    description, headline, link)

        } else {
            // With only headline present, mask is 0xfffffffd, so bits 0 and 2 stay set:
            // description gets EMPTY_STRING and link gets null. The reflective constructor lookup
            // is cached in the volatile field.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = Share::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Link::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return constructorRef.newInstance(
                    description, headline, link, mask, null)
        }
    }

    /**
     * All three names are always written, and null fields go to the writer, whose serializeNulls
     * setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: Share?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
