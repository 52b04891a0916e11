/*
 * Converts NatGeoContentFeedResponse to and from a JSON object with the keys cards, metadata,
 * pageInfo, reflection and title, passing each value to a nested adapter taken from the Moshi
 * instance at construction. fromJson collects the values into locals and records in a bitmask
 * whether cards arrived. It then builds the object through a constructor that is looked up by
 * reflection once and then cached. toJson writes the same five keys in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NatGeoContentFeedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NatGeoContentFeedResponse>() {
    /**
     * The position of each name here is the selectName result that the when in fromJson matches
     * on, so reordering these strings means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "metadata", "pageInfo", "reflection",
	  "title")

    private val listOfCardAdapter: JsonAdapter<List<Card>> =
	  moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
	  "cards")

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> =
	  moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> =
	  moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * One instance serves both reflection and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
	  moshi.adapter(String::class.java, emptySet(), "reflection")

    @Volatile
    private var constructorRef: Constructor<NatGeoContentFeedResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NatGeoContentFeedResponse)"

    override fun fromJson(reader: JsonReader): NatGeoContentFeedResponse {
        var cards: List<Card>? = null
        var metadata: Metadata? = null
        var pageInfo: PageInfo? = null
        var reflection: String? = null
        var title: String? = null
        // Set bits tell the synthetic constructor to use the parameter's default value
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for cards throws instead of storing null. An absent
                    // key leaves cards null with bit 0 still set.
                    cards = listOfCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
	  "cards", reader)
                    // Clears bit 0 only: -1 (all bits set) becomes -2. The bits for the other four
                    // parameters are never cleared here.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> metadata = nullableMetadataAdapter.fromJson(reader)
                2 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                3 -> reflection = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys come back as -1 and are dropped along with their whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup runs only while the cache is empty. Two threads may both do it, and each
        // stores an equal constructor. The argument types must match the five fields in order,
        // followed by the mask and the marker.
        val localConstructor: Constructor<NatGeoContentFeedResponse> =
            constructorRef ?: NatGeoContentFeedResponse::class.java.getDeclaredConstructor(
              List::class.java,
              Metadata::class.java,
              PageInfo::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
              cards,
              metadata,
              pageInfo,
              reflection,
              title,
              mask0,
              null
            )
    }

    override fun toJson(writer: JsonWriter, value: NatGeoContentFeedResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are written even when a value is null. The writer's serializeNulls
        // setting decides whether a null pair appears in the output.
        writer.beginObject()
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value.cards)
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value.metadata)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("reflection")
        nullableStringAdapter.toJson(writer, value.reflection)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
