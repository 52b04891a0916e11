/*
 * Converts PollRequest to and from JSON with Moshi, handing each of the three fields to an adapter
 * looked up once when this adapter is built. Reading walks the object's names, maps each known one
 * to a field by its index in a fixed option list, and skips any other name along with its value.
 * Every field is nullable and starts as null, so a key the JSON leaves out stays null in the
 * result. Writing passes all three fields in declaration order.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import org.joda.time.DateTime

internal class PollRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PollRequest>() {
    /**
     * selectName returns a name's index here (0, 1 or 2), and the when branches in fromJson match
     * on those indices, so reordering these names means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "lastEventTimestamp",
        "pollingContext")

    private val nullableListOfEventEdgeFilterAdapter: JsonAdapter<List<EventEdgeFilter>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, EventEdgeFilter::class.java), emptySet(), "filters")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "lastEventTimestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "pollingContext")

    override fun fromJson(reader: JsonReader): PollRequest {
        var filters: List<EventEdgeFilter>? = null
        var lastEventTimestamp: DateTime? = null
        var pollingContext: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key, for example "extra", makes selectName return -1, and the -1 branch
            // skips that key together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    filters = nullableListOfEventEdgeFilterAdapter.fromJson(reader)
                }
                1 -> {
                    lastEventTimestamp = nullableDateTimeAdapter.fromJson(reader)
                }
                2 -> {
                    pollingContext = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields never seen stay null, e.g. an empty object {} gives PollRequest(null, null,
        // null).
        return PollRequest(
            filters,
            lastEventTimestamp,
            pollingContext
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollRequest?) {
        // A null value throws rather than being written; as the message says, callers that need
        // null output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableListOfEventEdgeFilterAdapter.toJson(writer, value_.filters)
        writer.name("lastEventTimestamp")
        nullableDateTimeAdapter.toJson(writer, value_.lastEventTimestamp)
        writer.name("pollingContext")
        nullableStringAdapter.toJson(writer, value_.pollingContext)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PollRequest").append(')')
    }
}
