/*
 * Converts PairingServerChallengeClientResponse to and from a JSON object with one required string
 * field, challengeCode. When reading, it checks each name against a prebuilt options table, passes
 * a matching value to a shared string adapter and skips unknown keys. It builds the object only
 * after the closing brace has been read. Writing emits the same single field.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PairingServerChallengeClientResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PairingServerChallengeClientResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challengeCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "challengeCode")

    public override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(").append("PairingServerChallengeClientResponse").append(')') }

    public override fun fromJson(reader: JsonReader): PairingServerChallengeClientResponse {
        var challengeCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for challengeCode and -1 for any other name, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
            0 -> {
                challengeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeCode", "challengeCode", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, separately from an explicit JSON null, which has
        // already thrown inside the loop.
        return PairingServerChallengeClientResponse (
            challengeCode = challengeCode ?: throw Util.missingProperty("challengeCode", "challengeCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PairingServerChallengeClientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeCode")
        stringAdapter.toJson(writer, value_.challengeCode)
        writer.endObject()
    }
}
