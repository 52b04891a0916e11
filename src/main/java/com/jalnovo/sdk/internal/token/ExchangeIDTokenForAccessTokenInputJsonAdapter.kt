/*
 * Reads and writes ExchangeIDTokenForAccessTokenInput as JSON. fromJson walks the object, matching
 * keys through precomputed Options and handing values to a String adapter and a nullable
 * MetadataInput adapter. It requires idToken and allows metadataInput to be missing. toJson always
 * writes both fields in a fixed order.
 */
package com.jalnovo.sdk.internal.token

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalnovo.sdk.internal.graphql.MetadataInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
internal class ExchangeIDTokenForAccessTokenInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeIDTokenForAccessTokenInput>() {
    /**
     * selectName returns the index into this list: 0 for idToken, 1 for metadataInput, -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("idToken", "metadataInput")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "idToken")

    private val nullableMetadataInputAdapter: JsonAdapter<MetadataInput?> =
            moshi.adapter(MetadataInput::class.java, emptySet(), "metadataInput")

    public override fun toString(): String = kotlin.run {
        StringBuilderHelper.appendWithCapacity(56, "GeneratedJsonAdapter(ExchangeIDTokenForAccessTokenInput)", "toString(...)")
    }

    public override fun fromJson(reader: JsonReader): ExchangeIDTokenForAccessTokenInput {
        reader.beginObject()
        // Locals stay null until their key is read; if a key repeats, the last value wins.
        var idToken: String? = null
        var metadataInput: MetadataInput? = null
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idToken = stringAdapter.fromJson(reader)
                    // An explicit null fails at once, e.g. {"idToken":null}.
                    if (idToken == null) throw Util.unexpectedNull("idToken", "idToken",
                            reader)}

                // An explicit null and an absent key both leave metadataInput null.
                1 -> metadataInput = nullableMetadataInputAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExchangeIDTokenForAccessTokenInput(
                idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
                metadataInput = metadataInput)
    }

    public override fun toJson(writer: JsonWriter, value_: ExchangeIDTokenForAccessTokenInput?):
            Unit {
        // A null value is rejected; writing null requires the nullSafe() wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("metadataInput")
        // Written even when null; whether the null appears in the output depends on the writer's
        // serializeNulls setting.
        nullableMetadataInputAdapter.toJson(writer, value_.metadataInput)
        writer.endObject()
    }
}
