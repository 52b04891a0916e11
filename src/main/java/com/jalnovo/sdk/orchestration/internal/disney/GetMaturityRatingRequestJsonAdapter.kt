/*
 * Converts GetMaturityRatingRequest to and from a JSON object with query and variables keys.
 * fromJson accepts the keys in any order, ignores any others, and builds the request only when
 * both are present and non-null. toJson writes query then variables, handing the nested object to
 * the GetMaturityRatingVariables adapter from Moshi.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetMaturityRatingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetMaturityRatingRequest>() {
    private val options = JsonReader.Options.of("query", "variables")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")
    private val getMaturityRatingVariablesAdapter = moshi.adapter<GetMaturityRatingVariables>(GetMaturityRatingVariables::class.java, emptySet(),
    "variables")
    override fun toString(): String {
        val stringBuilderAction: StringBuilder.() -> Unit = {
            append("GeneratedJsonAdapter(")
                .append("GetMaturityRatingRequest")
                .append(')')
        }
        // 46 = 21 for the prefix + 24 for the class name + 1 for the closing parenthesis.
        return StringBuilder(46).apply(stringBuilderAction).toString()
    }

    override fun fromJson(reader: JsonReader): GetMaturityRatingRequest {
        reader.beginObject()
        var query: String? = null
        var variables: GetMaturityRatingVariables? = null
        while (reader.hasNext()) {
            // selectName matches the key against options and returns its index; on -1 the key is
            // still unread, so skipName has to come before skipValue.
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
                    reader)
                1 -> variables = getMaturityRatingVariablesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("variables", "variables", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // operationName is not part of the JSON, so the rebuilt request takes it from its own
        // initializer.
        if (query == null) throw Util.missingProperty("query", "query", reader) else if (variables == null) throw Util.missingProperty("variables", "variables", reader) else return GetMaturityRatingRequest(query, variables)
    }

    override fun toJson(writer: JsonWriter, value_: GetMaturityRatingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        getMaturityRatingVariablesAdapter.toJson(writer, value_.variables)
        writer.endObject()
    }
}
