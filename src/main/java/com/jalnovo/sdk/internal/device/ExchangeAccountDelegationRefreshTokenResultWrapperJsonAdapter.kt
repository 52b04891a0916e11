/*
 * Unwraps the exchangeAccountDelegationRefreshToken key into an
 * ExchangeAccountDelegationRefreshTokenResultWrapper and writes it back the same way. Parsing the
 * inner value is handed to Moshi's adapter for ExchangeAccountDelegationRefreshTokenResult, so
 * errors raised there come out of this fromJson unchanged. Unknown keys are skipped, and the
 * wrapper is built only after the whole object has been read.
 */
package com.jalnovo.sdk.internal.device

internal class ExchangeAccountDelegationRefreshTokenResultWrapperJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ExchangeAccountDelegationRefreshTokenResultWrapper>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("exchangeAccountDelegationRefreshToken")
    /**
     * The adapter is looked up from the Moshi instance with no qualifier annotations.
     */
    private val exchangeAccountDelegationRefreshTokenResultAdapter: com.squareup.moshi.JsonAdapter<ExchangeAccountDelegationRefreshTokenResult> = moshi.adapter(ExchangeAccountDelegationRefreshTokenResult::class.java, kotlin.collections.emptySet(), "exchangeAccountDelegationRefreshToken")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ExchangeAccountDelegationRefreshTokenResultWrapper {
        var exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName yields only 0 or -1, so the when needs no other
            // branch.
            when (reader.selectName(options)) {
                // A JSON null throws immediately, and a duplicate key replaces the result read
                // earlier.
                0 -> exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshTokenResultAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("exchangeAccountDelegationRefreshToken", "exchangeAccountDelegationRefreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to run before skipValue because the unmatched name is still
                    // pending in the reader.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws missingProperty's exception, for example for {}
        // or for an object holding only unknown keys.
        return ExchangeAccountDelegationRefreshTokenResultWrapper(
            exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshToken ?: throw com.squareup.moshi.internal.Util.missingProperty("exchangeAccountDelegationRefreshToken", "exchangeAccountDelegationRefreshToken", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ExchangeAccountDelegationRefreshTokenResultWrapper?) {
        // A null value is rejected, and nullSafe() is the way to permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exchangeAccountDelegationRefreshToken")
        exchangeAccountDelegationRefreshTokenResultAdapter.toJson(writer, value_.exchangeAccountDelegationRefreshToken)
        writer.endObject()
    }

    /**
     * 72 is 21 for the prefix, plus 50 for the class name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(72) { append("GeneratedJsonAdapter(").append("ExchangeAccountDelegationRefreshTokenResultWrapper").append(')') }
}
