/*
 * Converts PairingServerChallenge to and from a JSON object in which challengeCode and
 * verification are both required strings. One string adapter, looked up once from Moshi, serves
 * both fields. The read loop matches each name against the options table by index, so the order of
 * names in that table must match the when branches. Unknown keys are skipped, and the object is
 * built only after the whole JSON object has been read.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PairingServerChallengeJsonAdapter(moshi: Moshi) :
    JsonAdapter<PairingServerChallenge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challengeCode",
        "verification")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "challengeCode")

    public override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("PairingServerChallenge").append(')') }

    public override fun fromJson(reader: JsonReader): PairingServerChallenge {
        var challengeCode: String? = null
        var verification: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                challengeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeCode", "challengeCode", reader)
            }
            1 -> {
                // An explicit null in either field throws at once, so {"verification": null} fails
                // before the loop ends.
                verification = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verification", "verification", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Each field is checked on its own, so an object that carries only challengeCode fails
        // here with verification reported as missing.
        return PairingServerChallenge (
            challengeCode = challengeCode ?: throw Util.missingProperty("challengeCode", "challengeCode", reader),
            verification = verification ?: throw Util.missingProperty("verification", "verification", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PairingServerChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeCode")
        stringAdapter.toJson(writer, value_.challengeCode)
        writer.name("verification")
        stringAdapter.toJson(writer, value_.verification)
        writer.endObject()
    }
}
