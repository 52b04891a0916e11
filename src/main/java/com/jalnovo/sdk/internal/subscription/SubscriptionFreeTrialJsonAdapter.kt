/*
 * Reads and writes SubscriptionFreeTrial JSON objects with status and endDate keys, passing each
 * value to an adapter taken from the supplied Moshi at construction. fromJson collects fields in
 * any key order and builds the object after the closing brace; toJson writes status, then endDate.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

internal class SubscriptionFreeTrialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionFreeTrial>() {
    /**
     * Indices match the when branches in fromJson: status is 0 and endDate is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "endDate")

    private val subscriptionFreeTrialStatusAdapter: JsonAdapter<SubscriptionFreeTrialStatus> =
        moshi.adapter(SubscriptionFreeTrialStatus::class.java, emptySet(), "status")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "endDate")

    /**
     * Capacity 43 is the length of the appended text: 21 for the prefix with its parenthesis, 21
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(SubscriptionFreeTrial)")
    }

    public override fun fromJson(reader: JsonReader): SubscriptionFreeTrial {
        var status: SubscriptionFreeTrialStatus? = null
        var endDate: DateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and those are skipped along with
            // their value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = subscriptionFreeTrialStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    endDate = nullableDateTimeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // An absent status key throws missingProperty here; an explicit null already threw
        // unexpectedNull while reading.
        return SubscriptionFreeTrial(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            endDate = endDate
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscriptionFreeTrial?): Unit {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        subscriptionFreeTrialStatusAdapter.toJson(writer, value_.status)
        writer.name("endDate")
        nullableDateTimeAdapter.toJson(writer, value_.endDate)

        writer.endObject()
    }
}
