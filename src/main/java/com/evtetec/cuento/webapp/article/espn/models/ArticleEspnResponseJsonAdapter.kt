/*
 * Converts ArticleEspnResponse to and from JSON with Moshi, handing each field to a child adapter
 * built once from the given Moshi instance. fromJson accepts names in any order and skips unknown
 * ones. It rejects an id or articles that is null or absent, and records in a bitmask whether
 * adUnit appeared. If adUnit appeared, the plain constructor is called; otherwise a reflectively
 * looked-up constructor receives the mask so adUnit takes its declared default. toJson writes all
 * five names in a fixed order.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEspnResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleEspnResponse>() {

    /**
     * Each name's position here is what selectName returns: 0 id, 1 articles, 2 analytics, 3
     * adTag, 4 adUnit, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "articles", "analytics",
        "adTag", "adUnit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfArticleDataAdapter: JsonAdapter<List<ArticleData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArticleData::class.java), emptySet(), "articles")

    private val nullableArticleResponseAnalyticsAdapter: JsonAdapter<ArticleResponseAnalytics?> =
        moshi.adapter(ArticleResponseAnalytics::class.java, emptySet(), "analytics")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adTag")

    /**
     * The defaults constructor is looked up on first need and cached; volatile makes the cached
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleEspnResponse>? = null

    override fun fromJson(reader: JsonReader): ArticleEspnResponse {
        var id: String? = null
        var articles: List<ArticleData>? = null
        var analytics: ArticleResponseAnalytics? = null
        var adTag: String? = null
        var adUnit: String? = null
        // All bits start set, meaning every defaultable parameter uses its default; bit 4 belongs
        // to adUnit, the fifth constructor parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails at once with unexpectedNull, while an absent id is caught
                // after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> articles = listOfArticleDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
                2 -> analytics = nullableArticleResponseAnalyticsAdapter.fromJson(reader)
                3 -> adTag = nullableStringAdapter.fromJson(reader)
                4 -> {
                    adUnit = nullableStringAdapter.fromJson(reader)
                    // $mask and 0xFFFFFFEF
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // Equality holds only when adUnit was read, since no other branch clears a bit; e.g. a
        // body with only id and articles leaves mask at -1 and takes the reflective path.
        if (mask == 0xFFFFFFEF.toInt()) {
            // constructor arguments are in order, no need for mask
            return ArticleEspnResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
                analytics = analytics,
                adTag = adTag,
                adUnit = adUnit
            )
        }
        val localConstructor: Constructor<ArticleEspnResponse> = this.constructorRef
            ?: ArticleEspnResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                ArticleResponseAnalytics::class.java, String::class.java,
                String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Each set bit in the mask makes the constructor apply that parameter's default, here only
        // adUnit's; the final null fills the marker parameter.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), articles ?:
        throw Util.missingProperty("articles", "articles", reader), analytics, adTag, adUnit, mask, null)
    }

    /**
     * Output uses a fixed name order whatever the input order was; whether null fields are emitted
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ArticleEspnResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("articles")
        this.listOfArticleDataAdapter.toJson(writer, value.articles)
        writer.name("analytics")
        this.nullableArticleResponseAnalyticsAdapter.toJson(writer, value.analytics)
        writer.name("adTag")
        this.nullableStringAdapter.toJson(writer, value.adTag)
        writer.name("adUnit")
        this.nullableStringAdapter.toJson(writer, value.adUnit)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length of GeneratedJsonAdapter(ArticleEspnResponse): 21 + 19 +
        // 1 characters.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ArticleEspnResponse").append(')')
        return sb.toString()
    }
}
