/*
 * Converts Share to and from a JSON object with the keys description, headline and link. The two
 * text fields share one String adapter, and link uses a Link adapter from Moshi. fromJson clears
 * one mask bit per key it reads. A full mask of -8 calls the constructor directly; any missing key
 * routes through the cached reflective defaulting constructor, so Share's empty-string defaults
 * apply only to keys that are absent, not to keys with a JSON null value.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ShareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Share>() {
    /**
     * Indices 0, 1 and 2 from selectName map to description, headline and link, which are mask
     * bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "headline", "link")

    /**
     * This adapter is also used for headline, although it was created with the name description.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description"
        )

    private val linkAdapter: JsonAdapter<Link?> =
        moshi.adapter(
            Link::class.java,
            emptySet(),
            "link"
        )

    @Volatile
    private var constructorCache: Constructor<Share>? = null

    override fun fromJson(reader: JsonReader): Share {
        reader.beginObject()
        var description: String? = null
        var headline: String? = null
        var link: Link? = null
        // Example: {"link":{}} clears bit 2 and gives -1 and not 4, which is -5, so bits 0 and 1
        // stay set and both text fields take their defaults.
        var mask = -1
        loop@ while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    link = linkAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, so every key was read.
        // {"description":null,"headline":"x","link":null} lands here and keeps description null
        // instead of "".
        if (mask == -8) {
            return Share(
                description = description,
                headline = headline,
                link = link
            )
        } else {
            val localConstructor = this.constructorCache
                ?: Share::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Link::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            // For {"link":{}} the mask is -5, so this constructor replaces the null description
            // and headline passed here with the empty-string defaults.
            return localConstructor.newInstance(
                description,
                headline,
                link,
                mask,
                null
            )
        }
    }

    /**
     * Throws on null; otherwise all three keys are written in the same order as the options list,
     * with null values passed through to the field adapters.
     */
    override fun toJson(writer: JsonWriter, value: Share?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(27, "GeneratedJsonAdapter(Share)")
}
