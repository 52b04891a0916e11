/*
 * Converts CheckRequest to and from a JSON object holding query and variables. The string and
 * CheckRequestVariables adapters are obtained from Moshi once, at construction, and reused on each
 * call. fromJson collects both fields in any order before checking them, while toJson writes them
 * in a fixed order, query first.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckRequest>() {
    /**
     * Index 0 is query and index 1 is variables, and these indexes are the branches in fromJson,
     * so reordering the names here means reordering those branches.
     */
    private val options = JsonReader.Options.of("query", "variables")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")
    private val checkRequestVariablesAdapter = moshi.adapter<CheckRequestVariables>(CheckRequestVariables::class.java, emptySet(),
    "variables")
    override fun toString(): String {
        val stringBuilderAction: StringBuilder.() -> Unit = {
            append("GeneratedJsonAdapter(")
                .append("CheckRequest")
                .append(')')
        }
        return StringBuilder(34).apply(stringBuilderAction).toString()
    }

    override fun fromJson(reader: JsonReader): CheckRequest {
        reader.beginObject()
        var query: String? = null
        var variables: CheckRequestVariables? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, and an explicit JSON null throws rather
                // than clearing the field.
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
                    reader)
                1 -> variables = checkRequestVariablesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("variables", "variables", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in declaration order, so when both are missing the error names
        // query. operationName is not passed in, so the rebuilt request gets the class default.
        if (query == null) throw Util.missingProperty("query", "query", reader) else if (variables == null) throw Util.missingProperty("variables", "variables", reader) else return CheckRequest(query, variables)
    }

    override fun toJson(writer: JsonWriter, value_: CheckRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        checkRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.endObject()
    }
}
