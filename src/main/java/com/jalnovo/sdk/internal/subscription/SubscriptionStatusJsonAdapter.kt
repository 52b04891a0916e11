/*
 * Serializes SubscriptionStatus as a JSON object with subType and type keys, taking the adapters
 * for both enums from the supplied Moshi. fromJson accepts a missing or null subType but requires
 * type; toJson writes subType before type.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStatus>() {
    /**
     * The order sets the indices: subType is 0 and type is 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subType", "type")

    private val nullableSubscriptionStatusSubTypeAdapter: JsonAdapter<SubscriptionStatusSubType?> =
        moshi.adapter(SubscriptionStatusSubType::class.java, emptySet(), "subType")

    private val subscriptionStatusTypeAdapter: JsonAdapter<SubscriptionStatusType> =
        moshi.adapter(SubscriptionStatusType::class.java, emptySet(), "type")

    /**
     * Capacity 40 equals the text length: 21 for the prefix with its parenthesis, 18 for
     * SubscriptionStatus and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(SubscriptionStatus)")
    }

    public override fun fromJson(reader: JsonReader): SubscriptionStatus {
        var subType: SubscriptionStatusSubType? = null
        var type: SubscriptionStatusType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value, and a repeated key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    subType = nullableSubscriptionStatusSubTypeAdapter.fromJson(reader)
                }

                1 -> {
                    type = subscriptionStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()

        // A JSON null for type already threw unexpectedNull during reading; a type key that never
        // appeared throws missingProperty here.
        return SubscriptionStatus(
            subType = subType,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscriptionStatus?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("subType")
        nullableSubscriptionStatusSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("type")
        subscriptionStatusTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
