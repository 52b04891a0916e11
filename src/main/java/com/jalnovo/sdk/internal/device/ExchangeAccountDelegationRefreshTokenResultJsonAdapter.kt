/*
 * Reads and writes ExchangeAccountDelegationRefreshTokenResult as a JSON object whose one required
 * key, activeSession, is handed to Moshi's adapter for ActiveSession. Unknown keys are skipped,
 * and reading fails if activeSession is null or absent.
 */
package com.jalnovo.sdk.internal.device

internal class ExchangeAccountDelegationRefreshTokenResultJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ExchangeAccountDelegationRefreshTokenResult>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("activeSession")
    /**
     * The adapter is looked up from the Moshi instance with no qualifier annotations.
     */
    private val activeSessionAdapter: com.squareup.moshi.JsonAdapter<ActiveSession> = moshi.adapter(ActiveSession::class.java, kotlin.collections.emptySet(), "activeSession")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ExchangeAccountDelegationRefreshTokenResult {
        var activeSession: ActiveSession? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If activeSession is repeated, the last value read is kept.
                0 -> activeSession = activeSessionAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("activeSession", "activeSession", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is consumed first, because selectName did not advance
                    // past it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence check runs only after endObject, so the order of keys and any extra keys do
        // not matter.
        return ExchangeAccountDelegationRefreshTokenResult(
            activeSession = activeSession ?: throw com.squareup.moshi.internal.Util.missingProperty("activeSession", "activeSession", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ExchangeAccountDelegationRefreshTokenResult?) {
        // Writing null is refused, and wrapping the adapter with nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeSession")
        activeSessionAdapter.toJson(writer, value_.activeSession)
        writer.endObject()
    }

    /**
     * 65 is 21 for the prefix, plus 43 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(").append("ExchangeAccountDelegationRefreshTokenResult").append(')') }
}
