/*
 * Converts between JSON objects and Stacking values with Moshi's streaming reader and writer. Each
 * field is handed to an adapter that Moshi supplies once, at construction. Reading gathers fields
 * into nullable locals as keys arrive in any order, then builds Stacking after endObject and fails
 * if a required field is absent. Writing emits all four keys in a fixed order.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StackingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stacking>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 is status, 1
     * overlappingSubscriptionProviders, 2 previouslyStacked and 3 previouslyStackedByProvider.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "overlappingSubscriptionProviders",
            "previouslyStacked", "previouslyStackedByProvider")

    private val nullableStackingStatusAdapter: JsonAdapter<StackingStatus?> =
        moshi.adapter(StackingStatus::class.java, emptySet(),
                "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "overlappingSubscriptionProviders")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
                "previouslyStacked")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
                "previouslyStackedByProvider")

    /**
     * A capacity of 30 is exactly the length of GeneratedJsonAdapter(Stacking), which is 21 + 8 +
     * 1 characters.
     */
    override fun toString(): String =
        buildString(30) {
        append("GeneratedJsonAdapter(").append("Stacking").append(')') }

    override fun fromJson(reader: JsonReader): Stacking {
        reader.beginObject()
        var status: StackingStatus? = null
        var overlappingSubscriptionProviders: List<String>? = null
        var previouslyStacked: Boolean? = null
        var previouslyStackedByProvider: String? = null
        // When a key repeats, the later value overwrites the earlier one, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = nullableStackingStatusAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, while an absent
                    // key leaves the local null, and missingProperty catches that when Stacking is
                    // built.
                    overlappingSubscriptionProviders = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "overlappingSubscriptionProviders", "overlappingSubscriptionProviders", reader)
                }
                2 -> {
                    previouslyStacked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previouslyStacked", "previouslyStacked",
                        reader)
                }
                3 -> previouslyStackedByProvider = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"previouslyStacked":true,"overlappingSubscriptionProviders":[]} gives null
        // status, an empty list, true and a null provider; if previouslyStacked is dropped,
        // missingProperty throws.
        return Stacking(status,
            overlappingSubscriptionProviders ?: throw Util.missingProperty("overlappingSubscriptionProviders", "overlappingSubscriptionProviders", reader),
            previouslyStacked ?: throw Util.missingProperty("previouslyStacked", "previouslyStacked", reader),
            previouslyStackedByProvider)
    }

    override fun toJson(writer: JsonWriter, `value_`: Stacking?) {
        // A null Stacking is refused here; callers must wrap the adapter with nullSafe to write
        // nulls.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null status or provider is passed to its nullable adapter; whether such keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("status")
        nullableStackingStatusAdapter.toJson(writer, `value_`.status)
        writer.name("overlappingSubscriptionProviders")
        listOfStringAdapter.toJson(writer, `value_`.overlappingSubscriptionProviders)
        writer.name("previouslyStacked")
        booleanAdapter.toJson(writer, `value_`.previouslyStacked)
        writer.name("previouslyStackedByProvider")
        nullableStringAdapter.toJson(writer, `value_`.previouslyStackedByProvider)
        writer.endObject()
    }
}
