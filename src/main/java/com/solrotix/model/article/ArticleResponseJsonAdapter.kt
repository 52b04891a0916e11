/*
 * Converts an ArticleResponse to and from a JSON object with the keys id, articles, analytics,
 * adTag and adUnit, passing each value to a child adapter that the Moshi instance supplies when
 * the adapter is built. fromJson reads the members in whatever order they arrive into local
 * variables, then builds the response once the object is closed. toJson writes the same five keys
 * in a fixed order. id and articles are required, so an explicit null or an absent key raises an
 * error; the other three stay null when absent.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
    /**
     * selectName returns the position of a name in this list, and that position must match the
     * branches in fromJson; for example, "adTag" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "articles", "analytics", "adTag", "adUnit"
    )
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val articlesAdapter: JsonAdapter<List<ArticleData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ArticleData::class.java), emptySet(), "articles"
    )
    private val analyticsAdapter: JsonAdapter<ArticleResponseAnalytics?> =
        moshi.adapter(ArticleResponseAnalytics::class.java, emptySet(), "analytics")
    private val adTagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adTag")

    override fun toString(): String = Strings.buildString(37, "GeneratedJsonAdapter(ArticleResponse)")

    override fun fromJson(reader: JsonReader): ArticleResponse {
        var analyticsValue: ArticleResponseAnalytics? = null
        var adTagValue: String? = null
        var adUnitValue: String? = null

        // These stay nullable while reading so that absence can be detected after the loop; a
        // repeated key overwrites the earlier value.
        var idValueNonNull: String? = null
        var articlesValueNonNull: List<ArticleData>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idValueNonNull = idAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
                1 -> articlesValueNonNull = articlesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("articles", "articles", reader)
                2 -> analyticsValue = analyticsAdapter.fromJson(reader)
                3 -> adTagValue = adTagAdapter.fromJson(reader)
                // adUnit is decoded with the adTag adapter, since both are nullable strings.
                4 -> adUnitValue = adTagAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and its whole value, including
                    // any nested object or array, are skipped so the reader stays in step with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checking here rather than in the loop reports a key that never appeared, as distinct
        // from one that was present with a null value.
        return ArticleResponse(
            idValueNonNull ?: throw Util.missingProperty("id", "id", reader),
            articlesValueNonNull ?: throw Util.missingProperty("articles", "articles", reader),
            analyticsValue,
            adTagValue,
            adUnitValue
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("adTag")
        adTagAdapter.toJson(writer, value.adTag)
        writer.name("adUnit")
        adTagAdapter.toJson(writer, value.adUnit)
        writer.endObject()
    }
}
