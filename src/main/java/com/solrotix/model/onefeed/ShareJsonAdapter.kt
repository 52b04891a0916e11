/*
 * Converts Share to and from JSON objects with the keys description, headline and link. Reading
 * collects the fields in a loop and records which keys appeared in a bit mask. It then builds the
 * object through Kotlin's default-argument constructor, which is looked up once by reflection and
 * cached. Writing always emits all three names in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

class ShareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Share>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "headline", "link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
            emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<Share>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Share)"

    override fun fromJson(reader: JsonReader): Share {
        var description: String? = null
        var headline: String? = null
        var link: Link? = null
        // A bit that stays set means its parameter was absent and takes its default: bit 0 is
        // description, bit 1 is headline and bit 2 is link.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // makes description null rather than the default empty string.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With only headline present, mask0 = -1 and 0xfffffffd leaves bits 0 and 2 set, so
        // description becomes "" and link becomes null.
        val localConstructor = constructorRef ?:
                Share::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Link::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        return localConstructor.newInstance(description, headline, link, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Share?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
