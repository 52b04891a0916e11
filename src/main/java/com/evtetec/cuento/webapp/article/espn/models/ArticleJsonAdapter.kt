/*
 * Converts Article to and from JSON with Moshi; all nine fields are nullable and go through a
 * string, Images, Share or SourceLabel child adapter. fromJson accepts names in any order, skips
 * unknown ones, and clears one mask bit per field it sees, so absent fields keep their bit set. If
 * all nine fields appeared, it calls the ordinary constructor. Otherwise the cached defaults
 * constructor fills each missing field with its declared default. toJson writes the nine names in
 * a fixed order.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {

    /**
     * A name's position in this list is both the value selectName returns and the mask bit that
     * gets cleared, from id at 0 through byline at 8. Adding a field means extending this list,
     * the when branches and the full-mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "headline",
        "images", "linkText", "share", "url", "sourceLabel", "byline")

    /**
     * One nullable string adapter is shared by id, description, headline, linkText, url and
     * byline.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java,
        emptySet(), "images")

    private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(),
        "share")

    private val nullableSourceLabelAdapter: JsonAdapter<SourceLabel?> =
        moshi.adapter(SourceLabel::class.java, emptySet(), "sourceLabel")

    /**
     * Cached after first use, so the reflective lookup of the eleven-argument defaults constructor
     * normally runs only once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun fromJson(reader: JsonReader): Article {
        var id: String? = null
        var description: String? = null
        var headline: String? = null
        var images: Images? = null
        var linkText: String? = null
        var share: Share? = null
        var url: String? = null
        var sourceLabel: SourceLabel? = null
        var byline: String? = null
        // Starts with all bits set; a set bit tells the defaults constructor to use that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // overrides any default, unlike an absent key.
                    id = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFFE
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFFD
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFFB
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    images = nullableImagesAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFF7
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    linkText = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFEF
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    share = nullableShareAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFDF
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFBF
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    sourceLabel = nullableSourceLabelAdapter.fromJson(reader)
                    // $mask and 0xFFFFFF7F
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    byline = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFEFF
                    mask = mask and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 has bits 0 to 8 clear, which happens only when all nine names appeared. For
        // example, a body with only id and headline gives -1 and ~1 and ~4 = 0xFFFFFFFA and falls
        // through to the reflective path.
        if (mask == 0xFFFFFE00.toInt()) {
            // constructor arguments are in order, no need for mask
            return Article(
                id = id,
                description = description,
                headline = headline,
                images = images,
                linkText = linkText,
                share = share,
                url = url,
                sourceLabel = sourceLabel,
                byline = byline
            )
        }
        // The parameter types mirror the nine properties, followed by Int for the mask and the
        // default-constructor marker; a mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<Article> = this.constructorRef
            ?: Article::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Images::class.java, String::class.java, Share::class.java,
                String::class.java, SourceLabel::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Null is passed for the marker parameter; missing fields arrive as null here but are
        // replaced by defaults because their mask bits are set.
        return localConstructor.newInstance(id, description, headline, images, linkText, share, url,
            sourceLabel, byline, mask, null)
    }

    /**
     * Throws for a null root value; null fields inside the object go through the nullable adapters
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: Article?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("headline")
        this.nullableStringAdapter.toJson(writer, value.headline)
        writer.name("images")
        this.nullableImagesAdapter.toJson(writer, value.images)
        writer.name("linkText")
        this.nullableStringAdapter.toJson(writer, value.linkText)
        writer.name("share")
        this.nullableShareAdapter.toJson(writer, value.share)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.name("sourceLabel")
        this.nullableSourceLabelAdapter.toJson(writer, value.sourceLabel)
        writer.name("byline")
        this.nullableStringAdapter.toJson(writer, value.byline)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of GeneratedJsonAdapter(Article): 21 + 7 + 1 characters.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Article").append(')')
        return sb.toString()
    }
}
