/*
 * Converts ArticleData to and from JSON with Moshi, delegating each property to an adapter taken
 * from the given Moshi instance. fromJson requires a non-null id and reads isPremium, article and
 * tracking as plain nullable values. It tracks only adTag and type in a bit mask, since they alone
 * have defaults. When both appear, fromJson calls the primary constructor; otherwise it uses a
 * cached, reflectively found default-argument constructor. toJson writes all six keys in a fixed
 * order.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class ArticleDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleData>() {
    /**
     * The indices 0 to 5 that selectName returns follow this key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "isPremium", "article", "tracking", "adTag", "type")
    /**
     * This is a non-null adapter, yet a JSON null still comes back as null, hence the check in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premium")
    private val nullableArticleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java, emptySet(), "article")
    private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java, emptySet(), "tracking")
    /**
     * Shared by adTag and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adTag")
    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(ArticleData).
        return buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("ArticleData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleData {
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var premium: Boolean? = null
        var article: Article? = null
        var tracking: Tracking? = null
        var adTag: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null id fails here with unexpectedNull, which is distinct
                    // from a missing id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                // These have no defaults, so they clear no mask bit, and an absent key leaves
                // null.
                1 -> premium = this.nullableBooleanAdapter.fromJson(reader)
                2 -> article = this.nullableArticleAdapter.fromJson(reader)
                3 -> tracking = this.nullableTrackingAdapter.fromJson(reader)
                4 -> {
                    adTag = this.nullableStringAdapter.fromJson(reader)
                    // Bit 4 matches adTag's parameter position; type below uses bit 5.
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so no default values are needed.
        if (mask0 == -49) {
            // A missing id fails with missingProperty in both construction paths.
            @Suppress("UNCHECKED_CAST")
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return ArticleData(
                id,
                premium,
                article,
                tracking,
                adTag,
                type
            )
        }
        val localConstructor: Constructor<ArticleData>? = this.constructorRef
        // If adTag came but type did not, the mask is -17 and bit 5 makes type default; bits 0 to
        // 3 stay set but are not consulted, since those parameters have no defaults.
        return (localConstructor ?: ArticleData::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            Article::class.java,
            Tracking::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }).newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            premium,
            article,
            tracking,
            adTag,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isPremium")
        nullableBooleanAdapter.toJson(writer, value_.premium)
        writer.name("article")
        nullableArticleAdapter.toJson(writer, value_.article)
        writer.name("tracking")
        nullableTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("adTag")
        nullableStringAdapter.toJson(writer, value_.adTag)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
