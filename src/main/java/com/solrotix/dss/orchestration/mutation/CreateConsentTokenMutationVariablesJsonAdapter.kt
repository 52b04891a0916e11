/*
 * Reads and writes CreateConsentTokenMutationVariables, which has no properties, so its JSON form
 * is an empty object.
 */
package com.solrotix.dss.orchestration.mutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateConsentTokenMutationVariablesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateConsentTokenMutationVariables>() {
    /**
     * With no names listed, selectName returns -1 for every member, so fromJson skips whatever the
     * object contains and still returns a fresh instance.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CreateConsentTokenMutationVariables").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateConsentTokenMutationVariables {
        // The input must still be a JSON object; an array or null fails in beginObject.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreateConsentTokenMutationVariables()
    }

    override fun toJson(writer: JsonWriter, value_: CreateConsentTokenMutationVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes {} for any non-null instance.
        writer.endObject()
    }
}
