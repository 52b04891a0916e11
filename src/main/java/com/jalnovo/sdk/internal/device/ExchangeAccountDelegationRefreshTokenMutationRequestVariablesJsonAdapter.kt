/*
 * Converts ExchangeAccountDelegationRefreshTokenMutationRequestVariables to and from a JSON object
 * with one required key, and hands the nested value to Moshi's adapter for
 * ExchangeAccountDelegationRefreshTokenInput. When reading, the field is held in a local and the
 * object is built only after the closing brace.
 */
package com.jalnovo.sdk.internal.device

class ExchangeAccountDelegationRefreshTokenMutationRequestVariablesJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequestVariables>() {
    /**
     * selectName matches each name against this list and returns 0 for its only entry or -1 for
     * anything else.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("exchangeAccountDelegationRefreshToken")
    private val exchangeAccountDelegationRefreshTokenInputAdapter: com.squareup.moshi.JsonAdapter<ExchangeAccountDelegationRefreshTokenInput> = moshi.adapter(ExchangeAccountDelegationRefreshTokenInput::class.java, kotlin.collections.emptySet(), "exchangeAccountDelegationRefreshToken")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ExchangeAccountDelegationRefreshTokenMutationRequestVariables {
        var exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, and a repeated key overwrites the value read
                // earlier.
                0 -> exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshTokenInputAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("exchangeAccountDelegationRefreshToken", "exchangeAccountDelegationRefreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue runs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws missingProperty's exception, so an empty object
        // {} fails.
        return ExchangeAccountDelegationRefreshTokenMutationRequestVariables(
            exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshToken ?: throw com.squareup.moshi.internal.Util.missingProperty("exchangeAccountDelegationRefreshToken", "exchangeAccountDelegationRefreshToken", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ExchangeAccountDelegationRefreshTokenMutationRequestVariables?) {
        // Null is refused here, and callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exchangeAccountDelegationRefreshToken")
        exchangeAccountDelegationRefreshTokenInputAdapter.toJson(writer, value_.exchangeAccountDelegationRefreshToken)
        writer.endObject()
    }

    /**
     * Capacity 83 is 21 prefix characters, plus 61 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(83) { append("GeneratedJsonAdapter(").append("ExchangeAccountDelegationRefreshTokenMutationRequestVariables").append(')') }
}
