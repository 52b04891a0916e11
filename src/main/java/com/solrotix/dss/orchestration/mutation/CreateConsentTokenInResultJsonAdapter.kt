/*
 * Reads and writes CreateConsentTokenInResult as a JSON object with one member, consent, whose
 * value is delegated to the ConsentToken adapter supplied by the given Moshi instance. Unknown
 * names are skipped, and the consent member must be present and non-null.
 */
package com.solrotix.dss.orchestration.mutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateConsentTokenInResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateConsentTokenInResult>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("consent")
    /**
     * Resolved once here. A missing or null field inside the nested object fails within that
     * adapter, before this one sees the value.
     */
    @JvmField val consentTokenAdapter: JsonAdapter<ConsentToken> =
        moshi.adapter(ConsentToken::class.java, emptySet(), "consent")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CreateConsentTokenInResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CreateConsentTokenInResult {
        reader.beginObject()

        var consent: ConsentToken? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> consent = consentTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
            }
        }
        reader.endObject()

        // Without a consent member, parsing throws here after the whole object has been consumed.
        return CreateConsentTokenInResult(
            consent = consent ?: throw Util.missingProperty("consent", "consent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateConsentTokenInResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consent")
        consentTokenAdapter.toJson(writer, value_.consent)
        writer.endObject()
    }
}
