/*
 * Converts Article to and from JSON objects by handing each field to a per-type Moshi adapter
 * obtained once at construction. Reading walks the object's keys and stores each recognized value.
 * It also records in a bitmask which fields were present. The object is then built through
 * Article's Kotlin default-arguments constructor, which is found by reflection on first use and
 * cached. Writing emits all nine keys in a fixed order. The five String fields share one adapter.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Article].
 */
public class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    /**
     * Key order fixes the indices selectName returns, which fromJson's branches and mask bits
     * depend on. Reordering names requires updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description",
            "headline", "images", "linkText", "share", "url", "sourceLabel", "byline")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "description")

    private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter<Images?>(Images::class.java,
            emptySet(), "images")

    private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter<Share?>(Share::class.java,
            emptySet(), "share")

    private val nullableSourceLabelAdapter: JsonAdapter<SourceLabel?> =
            moshi.adapter<SourceLabel?>(SourceLabel::class.java, emptySet(), "sourceLabel")

    /**
     * Cached default-arguments constructor. On first use two threads may both perform the lookup,
     * and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Article)"

    override fun fromJson(reader: JsonReader): Article {
        var id: Int? = null
        var description: String? = null
        var headline: String? = null
        var images: Images? = null
        var linkText: String? = null
        var share: Share? = null
        var url: String? = null
        var sourceLabel: SourceLabel? = null
        var byline: String? = null
        // Starts with all bits set, meaning every parameter takes its default. Reading key i
        // clears bit i, so the constructor uses the read value instead, even when that value is an
        // explicit JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // 4294967294 truncated to Int is -2, which clears only bit 0, and each later
                    // branch clears the next bit. For input holding only headline, mask0 ends as
                    // -5, so headline is passed through and the rest default to null.
                    mask0 = mask0 and 4294967294.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291.toInt()
                }
                3 -> {
                    images = nullableImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287.toInt()
                }
                4 -> {
                    linkText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279.toInt()
                }
                5 -> {
                    share = nullableShareAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263.toInt()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967231.toInt()
                }
                7 -> {
                    sourceLabel = nullableSourceLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967167.toInt()
                }
                8 -> {
                    byline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967039.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Article> = constructorRef ?:
                Article::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Images::class.java, String::class.java,
                Share::class.java, String::class.java, SourceLabel::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Arguments are the nine fields, then the mask, then null for the marker parameter that
        // identifies this synthetic constructor.
        return localConstructor.newInstance(id, description, headline, images, linkText, share, url,
                sourceLabel, byline, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Article?) {
        // Callers that need null output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. How a null is emitted is left to the
        // delegate adapter and the writer.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("images")
        nullableImagesAdapter.toJson(writer, value_.images)
        writer.name("linkText")
        nullableStringAdapter.toJson(writer, value_.linkText)
        writer.name("share")
        nullableShareAdapter.toJson(writer, value_.share)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("sourceLabel")
        nullableSourceLabelAdapter.toJson(writer, value_.sourceLabel)
        writer.name("byline")
        nullableStringAdapter.toJson(writer, value_.byline)
        writer.endObject()
    }
}
