/*
 * Reads and writes TinySession as a JSON object with one required string field, sessionId.
 * fromJson matches field names against the prebuilt Options, skips unknown ones, and builds the
 * session only after the object closes; toJson writes just that field.
 */
package com.jalnovo.sdk.internal.token

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TinySession].
 */
internal class TinySessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TinySession>() {

    /**
     * Index 0 here is what selectName returns for sessionId; any other name yields -1.
     */
    private val options = JsonReader.Options.of("sessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

    public override fun toString(): String = StringBuilderHelper.appendWithCapacity(33, "GeneratedJsonAdapter(TinySession)", "toString(...)")

    public override fun fromJson(reader: JsonReader): TinySession {
        var sessionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  sessionId = stringAdapter.fromJson(reader)
                  if (sessionId == null) {
                      // An explicit JSON null for sessionId fails at once, before later fields are
                      // read.
                      throw Util.unexpectedNull("sessionId", "sessionId", reader)
                  }
                }
            }
        }
        reader.endObject()
        // If the object never contained sessionId, the variable is still null and missingProperty
        // is thrown.
        return TinySession(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TinySession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
