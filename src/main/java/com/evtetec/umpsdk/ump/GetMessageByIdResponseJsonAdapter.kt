/*
 * Reads and writes GetMessageByIdResponse as a JSON object with one string key, content, using
 * Moshi's String adapter fetched at construction. Other keys are skipped, and a missing content
 * falls back to the constructor default. A JSON null content throws.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetMessageByIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMessageByIdResponse>() {

    private val options = JsonReader.Options.of("content")

    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): GetMessageByIdResponse {
        var _reader = reader

        var content: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A repeated content key keeps the last value read.
                0 -> content = stringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("content", "content", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return GetMessageByIdResponse(
            content = content ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageByIdResponse?) {
        var _writer = writer
        // Writing null throws. Wrap this adapter with nullSafe() to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        _writer.beginObject()
        _writer.name("content")
        stringAdapter.toJson(_writer, value_.content)
        _writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMessageByIdResponse)"
}
