/*
 * Converts Operations to and from a JSON object whose only known key is "operations". fromJson
 * stores the last list seen under that key and builds the result after the object closes. toJson
 * writes the list back under the same key.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the single "operations" list; other names are skipped when reading.
 */
class OperationsJsonAdapter(moshi: Moshi) : JsonAdapter<Operations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operations")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "operations")

    override fun fromJson(reader: JsonReader): Operations {
        var operations: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"operations":null} fails here with the property name; an empty list [] is
                // accepted and gives empty operations.
                0 -> operations = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("operations", "operations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // operations is still null here only when the key never appeared, as in {} or
        // {"check":[]}.
        return Operations(
                operations = operations ?: throw Util.missingProperty("operations", "operations", reader)
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() when null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: Operations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operations")
        listOfStringAdapter.toJson(writer, value_.operations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Operations)"
}
