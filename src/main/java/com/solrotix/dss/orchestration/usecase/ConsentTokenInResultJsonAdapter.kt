/*
 * Maps ConsentTokenInResult to and from a JSON object holding one consent key, whose value is
 * converted by a ConsentToken adapter obtained from Moshi. fromJson scans every key, keeps the
 * consent value and discards the rest, so unknown fields sent alongside it do not cause a failure.
 */
package com.solrotix.dss.orchestration.usecase

import com.solrotix.dss.orchestration.mutation.ConsentToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentTokenInResultJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentTokenInResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consent")
    /**
     * Typed as nullable so that a missing or null consent can be passed into ConsentTokenInResult
     * as consent.
     */
    private val consentAdapter: JsonAdapter<ConsentToken?> =
        moshi.adapter(ConsentToken::class.java, emptySet(), "consent")

    public override fun fromJson(reader: JsonReader): ConsentTokenInResult {
        var consentLocal: ConsentToken? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // With duplicate consent keys, the last one read is kept.
                0 -> consentLocal = this.consentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentTokenInResult(
            consent = consentLocal
        )
    }

    public override fun toJson(writer: JsonWriter, value: ConsentTokenInResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent")
        this.consentAdapter.toJson(writer, value.consent)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConsentTokenInResult").append(')')
    }
}
