/*
 * Converts CreateProfile to and from JSON with Moshi. The constructor receives the concrete types
 * for T and U and asks moshi for one adapter per field. fromJson matches each object key against a
 * fixed options table and hands the value to that field's adapter. toJson writes all three keys in
 * a fixed order. profileName must be present and non-null, while attributes and metadata may be
 * missing or null.
 */
package com.jalnovo.sdk.internal.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class CreateProfileJsonAdapter<T, U>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<CreateProfile<T, U>>() {
    // The type count is validated before any adapter is looked up
    init {
        // types[0] becomes the adapter for T and types[1] the adapter for U, so passing a single
        // type fails here with "received 1".
        require(types.size == 2) {
            "TypeVariable mismatch: Expecting 2 types for generic type variables [T, U], " +
                "but received ${types.size}"
        }
    }

    /**
     * selectName returns 0, 1 or 2 in this order, matching the branches in fromJson, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileName", "attributes", "metadata")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileName")

    private val nullableTNullableAnyAdapter: JsonAdapter<T>
        = moshi.adapter<T>(types[0], emptySet(), "attributes")

    private val nullableUNullableAnyAdapter: JsonAdapter<U>
        = moshi.adapter<U>(types[1], emptySet(), "metadata")

    /**
     * The capacity 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "CreateProfile"
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CreateProfile").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateProfile<T, U> {
        var profileName: String? = null
        var attributes: T? = null
        var metadata: U? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // On -1 the key has not been consumed yet, so the name and then its value are skipped;
            // extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while a missing key only fails after
                // the loop.
                0 -> profileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileName", "profileName", reader)
                // A repeated key overwrites the earlier value, so the last one wins.
                1 -> attributes = nullableTNullableAnyAdapter.fromJson(reader)
                2 -> metadata = nullableUNullableAnyAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return CreateProfile<T, U>(
            profileName = profileName ?: throw Util.missingProperty("profileName",
                    "profileName", reader),
            attributes = attributes,
            metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateProfile<T, U>?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profileName")
        stringAdapter.toJson(writer, value_.profileName)
        writer.name("attributes")
        // The key is written even when the value is null, and the field adapter decides how null
        // is written.
        nullableTNullableAnyAdapter.toJson(writer, value_.attributes)
        writer.name("metadata")
        nullableUNullableAnyAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
