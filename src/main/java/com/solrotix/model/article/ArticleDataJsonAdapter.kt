/*
 * Converts ArticleData to and from JSON with Moshi, one delegate adapter per field type. fromJson
 * reads keys in any order into locals, skips unknown keys and fails if id is missing or null. It
 * tracks which defaulted fields appeared in a bit mask. When all three defaulted fields were
 * present, it calls the normal constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor through cached reflection, so the missing ones take their declared defaults. toJson
 * always writes all seven keys in declaration order.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Tracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleData>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isPremium", "article",
            "tracking", "adTag", "adUnit", "type")

    /**
     * Used only for id; JSON null yields null here, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * A boxed Boolean adapter, so a JSON null for isPremium becomes a null premium rather than an
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "premium")

    private val articleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
            emptySet(), "article")

    private val trackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
            emptySet(), "tracking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "adTag")

    /**
     * The reflective constructor lookup is cached after first use; volatile publishes it to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null

    override fun fromJson(reader: JsonReader): ArticleData {
        var id: String? = null
        var isPremium: Boolean? = null
        var article: Article? = null
        var tracking: Tracking? = null
        var nullableStringAdapter1: String? = null
        var nullableStringAdapter2: String? = null
        var nullableStringAdapter3: String? = null
        reader.beginObject()
        // Starts with every bit set; bits 4, 5 and 6 match the parameter positions of adTag,
        // adUnit and type, and a cleared bit tells the default constructor that the value was
        // supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws at once; an absent id is caught later as
                    // a missing property.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    // Fields without defaults touch no mask bit, since a missing one is simply
                    // passed as null.
                    isPremium = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    article = articleAdapter.fromJson(reader)
                }
                3 -> {
                    tracking = trackingAdapter.fromJson(reader)
                }
                4 -> {
                    nullableStringAdapter1 = nullableStringAdapter.fromJson(reader)
                    // For example, all three defaulted keys present gives -1 & 0xffffffef &
                    // 0xffffffdf & 0xffffffbf = 0xffffff8f, which selects the direct constructor
                    // below.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    nullableStringAdapter2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    nullableStringAdapter3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xffffff8f.toInt()) {
            ArticleData(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    premium = isPremium,
                    article = article,
                    tracking = tracking,
                    adTag = nullableStringAdapter1,
                    adUnit = nullableStringAdapter2,
                    type = nullableStringAdapter3
            )
        } else {
            // Kotlin's synthetic constructor takes the seven properties plus the int mask and a
            // DefaultConstructorMarker.
            val localConstructor: Constructor<ArticleData> = this.constructorRef ?:
                        ArticleData::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, Article::class.java,
                        Tracking::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The null last argument is the DefaultConstructorMarker, which the synthetic
            // constructor ignores.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    isPremium,
                    article,
                    tracking,
                    nullableStringAdapter1,
                    nullableStringAdapter2,
                    nullableStringAdapter3,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleData?) {
        if (value == null) {
            // The adapter refuses a null root value; callers needing nulls must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as JSON null, so whether their keys appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.premium)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("adTag")
        nullableStringAdapter.toJson(writer, value.adTag)
        writer.name("adUnit")
        nullableStringAdapter.toJson(writer, value.adUnit)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.buildString(33,
                "GeneratedJsonAdapter(ArticleData)")
    }
}
