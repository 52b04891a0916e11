/*
 * Converts ExchangeAccountDelegationRefreshTokenInput to and from a two-key JSON object with
 * Moshi. Key order in the input does not matter, and unknown keys are ignored. For example,
 * {"deviceRefreshToken":"d","x":1,"accountDelegationRefreshToken":"a"} yields ("a","d"). Both
 * tokens are required. toJson always writes accountDelegationRefreshToken first.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeAccountDelegationRefreshTokenInputJsonAdapter(moshi: Moshi) :
        JsonAdapter<ExchangeAccountDelegationRefreshTokenInput>() {
    /**
     * Index 0 is accountDelegationRefreshToken and index 1 is deviceRefreshToken; the when in
     * fromJson matches on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountDelegationRefreshToken", "deviceRefreshToken")

    /**
     * Both fields are non-null Strings, so a single adapter serves both of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountDelegationRefreshToken")


    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ExchangeAccountDelegationRefreshTokenInput").append(')')
    }

    override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenInput {
        var accountDelegationRefreshToken: String? = null
        var deviceRefreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either token throws unexpectedNull straight away. A
                // duplicate key keeps its last value.
                0 -> accountDelegationRefreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountDelegationRefreshToken", "accountDelegationRefreshToken", reader)
                1 -> deviceRefreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceRefreshToken", "deviceRefreshToken", reader)
            }
        }
        reader.endObject()
        // If a token key never appeared, missingProperty is thrown here, after endObject.
        return ExchangeAccountDelegationRefreshTokenInput(accountDelegationRefreshToken ?: throw Util.missingProperty("accountDelegationRefreshToken", "accountDelegationRefreshToken", reader), deviceRefreshToken ?: throw Util.missingProperty("deviceRefreshToken", "deviceRefreshToken", reader))
    }


    override fun toJson(writer: JsonWriter, value_: ExchangeAccountDelegationRefreshTokenInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDelegationRefreshToken")
        stringAdapter.toJson(writer, value_.accountDelegationRefreshToken)
        writer.name("deviceRefreshToken")
        stringAdapter.toJson(writer, value_.deviceRefreshToken)
        writer.endObject()
    }
}
