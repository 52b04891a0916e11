/*
 * Converts SubscriptionSource objects to and from JSON with Moshi, following the same scheme as
 * the Subscription adapter. A name table's positions pick the branch for each key, one local holds
 * each property, and construction waits until the object ends. sourceType, sourceProvider and
 * sourceRef are required, so a null value or an absent key throws, while subType may be null or
 * absent.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionSourceJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionSource>() {

    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sourceType",
        "sourceProvider",
        "sourceRef",
        "subType"
    )
    /**
     * Shared by all three required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceType")
    private val nullableSourceSubTypeAdapter: JsonAdapter<SourceSubType?> =
        moshi.adapter(SourceSubType::class.java, emptySet(), "subType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionSource)"
    }

    override fun fromJson(reader: JsonReader): SubscriptionSource {
        var sourceType: String? = null
        var sourceProvider: String? = null
        var sourceRef: String? = null
        var subType: SourceSubType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sourceType = stringAdapter.fromJson(reader)
                    if (sourceType == null) {
                        throw Util.unexpectedNull("sourceType", "sourceType", reader)
                    }
                }
                1 -> {
                    sourceProvider = stringAdapter.fromJson(reader)
                    if (sourceProvider == null) {
                        throw Util.unexpectedNull("sourceProvider", "sourceProvider", reader)
                    }
                }
                2 -> {
                    sourceRef = stringAdapter.fromJson(reader)
                    if (sourceRef == null) {
                        throw Util.unexpectedNull("sourceRef", "sourceRef", reader)
                    }
                }
                // No null check, so an explicit null and a missing key both give a null subType.
                3 -> subType = nullableSourceSubTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // When several required keys are absent, sourceType is reported first, then
        // sourceProvider, then sourceRef.
        return SubscriptionSource(
            sourceType ?: throw Util.missingProperty("sourceType", "sourceType", reader),
            sourceProvider ?: throw Util.missingProperty("sourceProvider", "sourceProvider", reader),
            sourceRef ?: throw Util.missingProperty("sourceRef", "sourceRef", reader),
            subType ?: null
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionSource?) {
        // Null is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in constructor order; subType's name is always written, and a null
        // value is handed to its adapter.
        writer.beginObject()
        writer.name("sourceType")
        stringAdapter.toJson(writer, value.sourceType)
        writer.name("sourceProvider")
        stringAdapter.toJson(writer, value.sourceProvider)
        writer.name("sourceRef")
        stringAdapter.toJson(writer, value.sourceRef)
        writer.name("subType")
        nullableSourceSubTypeAdapter.toJson(writer, value.subType)
        writer.endObject()
    }
}
