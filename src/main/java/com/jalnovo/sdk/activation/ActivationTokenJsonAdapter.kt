/*
 * Converts an ActivationToken to and from a JSON object whose only known key is linkToken, which
 * maps to the token property. fromJson scans the object for that key and reads its string, and
 * toJson writes the token back under the same key.
 */
package com.jalnovo.sdk.activation

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationToken>() {

    /**
     * selectName returns index 0 for linkToken and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "token"
    )

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(37, "GeneratedJsonAdapter(ActivationToken)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): ActivationToken {

        reader.beginObject()
        var token: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while a missing key throws only
                    // after the whole object has been read.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "linkToken",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        return ActivationToken(
            token ?: throw Util.missingProperty("token", "linkToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.jalnovo.sdk.activation.ActivationToken?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkToken")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
