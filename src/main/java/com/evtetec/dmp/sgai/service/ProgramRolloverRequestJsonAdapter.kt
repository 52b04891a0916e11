/*
 * Converts ProgramRolloverRequest to and from a JSON object with four hyphenated keys, the same
 * strings the data class declares in its @Json annotations. The three string fields share one
 * String adapter and the index uses a primitive Int adapter, both taken from the supplied Moshi.
 * fromJson accepts the keys in any order, holding each field in a nullable local, and after the
 * object closes rejects it if any of the four was never seen, so every field is required. With no
 * defaults involved, the plain constructor builds the result, and toJson writes all four keys in
 * declaration order.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fentatia.paywall.redemption.Strings
import java.io.IOException

class ProgramRolloverRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramRolloverRequest>() {
    /**
     * Index order fixes the branch numbers below: 0 session id, 1 ending avail, 2 starting avail,
     * 3 mid-roll index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            AD_SESSION_ID_ALIAS,
            ENDING_AVAIL_ID_ALIAS,
            STARTING_AVAIL_ID_ALIAS,
            SESSION_MID_ROLL_INDEX_ALIAS
        )

    /**
     * Shared by all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "adSessionId")

    /**
     * javaPrimitiveType is non-null for Int, so the !! cannot throw here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sessionMidRollIndex")

    override fun toString(): String = Strings.buildString(44, "GeneratedJsonAdapter(ProgramRolloverRequest)")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProgramRolloverRequest {
        reader.beginObject()
        var adSessionId: String? = null
        var endingAvailId: String? = null
        var startingAvailId: String? = null
        // Each local stays null until its key is read; the checks after the loop turn a still-null
        // local into a missing-property error.
        var sessionMidRollIndex: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adSessionId = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is reported as unexpectedNull, an error
                    // distinct from the missingProperty raised for an absent key.
                    if (adSessionId == null) {
                        throw Util.unexpectedNull(
                            "adSessionId",
                            AD_SESSION_ID_ALIAS,
                            reader
                        )
                    }
                }
                1 -> {
                    endingAvailId = stringAdapter.fromJson(reader)
                    if (endingAvailId == null) {
                        throw Util.unexpectedNull(
                            "endingAvailId",
                            ENDING_AVAIL_ID_ALIAS,
                            reader
                        )
                    }
                }
                2 -> {
                    startingAvailId = stringAdapter.fromJson(reader)
                    if (startingAvailId == null) {
                        throw Util.unexpectedNull(
                            "startingAvailId",
                            STARTING_AVAIL_ID_ALIAS,
                            reader
                        )
                    }
                }
                3 -> {
                    sessionMidRollIndex = intAdapter.fromJson(reader)
                    if (sessionMidRollIndex == null) {
                        throw Util.unexpectedNull(
                            "sessionMidRollIndex",
                            SESSION_MID_ROLL_INDEX_ALIAS,
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so only the first absent field is reported: an object holding
        // just session-mid-roll-index fails on adSessionId.
        if (adSessionId == null) {
            throw Util.missingProperty(
                "adSessionId",
                AD_SESSION_ID_ALIAS,
                reader
            )
        }
        if (endingAvailId == null) {
            throw Util.missingProperty(
                "endingAvailId",
                ENDING_AVAIL_ID_ALIAS,
                reader
            )
        }
        if (startingAvailId == null) {
            throw Util.missingProperty(
                "startingAvailId",
                STARTING_AVAIL_ID_ALIAS,
                reader
            )
        }
        if (sessionMidRollIndex == null) {
            throw Util.missingProperty(
                "sessionMidRollIndex",
                SESSION_MID_ROLL_INDEX_ALIAS,
                reader
            )
        }
        // The checks above smart-cast all four locals to non-null for this call.
        return ProgramRolloverRequest(adSessionId,
            endingAvailId, startingAvailId, sessionMidRollIndex)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProgramRolloverRequest?) {
        // Only non-null values are written; a null has to be handled by a nullSafe wrapper around
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(AD_SESSION_ID_ALIAS)
        stringAdapter.toJson(writer, value_.adSessionId)
        writer.name(ENDING_AVAIL_ID_ALIAS)
        stringAdapter.toJson(writer, value_.endingAvailId)
        writer.name(STARTING_AVAIL_ID_ALIAS)
        stringAdapter.toJson(writer, value_.startingAvailId)
        writer.name(SESSION_MID_ROLL_INDEX_ALIAS)
        intAdapter.toJson(writer, value_.sessionMidRollIndex)
        writer.endObject()
    }

    companion object {
        private const val AD_SESSION_ID_ALIAS = "ad-session-id"
        private const val ENDING_AVAIL_ID_ALIAS = "ending-avail-id"
        private const val STARTING_AVAIL_ID_ALIAS = "starting-avail-id"
        private const val SESSION_MID_ROLL_INDEX_ALIAS = "session-mid-roll-index"
    }
}
