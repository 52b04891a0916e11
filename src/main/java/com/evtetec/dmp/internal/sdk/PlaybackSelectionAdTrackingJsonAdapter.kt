/*
 * Converts PlaybackSelectionAdTracking to and from JSON with Moshi. The constructor fetches one
 * adapter per value type, and both directions reuse them. fromJson walks the object's keys,
 * matches each key to an index in the options table and hands its value to the matching adapter.
 * It builds the object only after endObject, once the one required field has been checked. toJson
 * writes all seven fields in the same fixed order.
 */
package com.evtetec.dmp.internal.sdk

import com.fentatia.paywall.redemption.Strings
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaybackSelectionAdTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionAdTracking>() {
    /**
     * The indices 0 to 6 follow this order and must stay in step with the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "limitAdTrackingEnabled",
            "deviceAdId",
            "privacyOptOut",
            "tcString",
            "additionalConsent",
            "gamParameters",
            "ageBand",
        )
    /**
     * The third argument is the property name Moshi uses in its error messages for this adapter.
     */
    private val limitAdTrackingEnabledAdapter: JsonAdapter<LimitAdTrackingEnabled> = moshi.adapter(LimitAdTrackingEnabled::class.java, emptySet(), "limitAdTrackingEnabled")
    /**
     * This one string adapter serves deviceAdId, tcString, additionalConsent and ageBand, though
     * it is named after the first of them only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceAdId")
    private val nullablePrivacyOptOutAdapter: JsonAdapter<PrivacyOptOut?> = moshi.adapter(PrivacyOptOut::class.java, emptySet(), "privacyOptOut")
    private val nullableGamParametersAdapter: JsonAdapter<PlaybackSession.GamParameters?> = moshi.adapter(PlaybackSession.GamParameters::class.java, emptySet(), "gamParameters")

    override fun toString(): String = Strings.buildString(49, "GeneratedJsonAdapter(PlaybackSelectionAdTracking)")

    override fun fromJson(reader: JsonReader): PlaybackSelectionAdTracking {
        reader.beginObject()
        // Every local starts as null, so an optional key missing from the JSON leaves its field
        // null; only limitAdTrackingEnabled is checked later.
        var limitAdTrackingEnabled: LimitAdTrackingEnabled? = null
        var deviceAdId: String? = null
        var privacyOptOut: PrivacyOptOut? = null
        var tcString: String? = null
        var additionalConsent: String? = null
        var gamParameters: PlaybackSession.GamParameters? = null
        var ageBand: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    limitAdTrackingEnabled = limitAdTrackingEnabledAdapter.fromJson(reader)
                    // An explicit null for the required field fails at once; for example,
                    // {"limitAdTrackingEnabled":null} throws unexpectedNull here.
                    if (limitAdTrackingEnabled ==
                        null
                    ) {
                        throw Util.unexpectedNull("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader)
                    }
                }
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> deviceAdId = nullableStringAdapter.fromJson(reader)
                2 -> privacyOptOut = nullablePrivacyOptOutAdapter.fromJson(reader)
                3 -> tcString = nullableStringAdapter.fromJson(reader)
                4 -> additionalConsent = nullableStringAdapter.fromJson(reader)
                5 -> gamParameters = nullableGamParametersAdapter.fromJson(reader)
                6 -> ageBand = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned; an
                    // extra field such as {"foo":1} is then ignored and does not fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is reported here; for example, {"deviceAdId":"x"}
        // throws missingProperty and never reaches the check in the loop.
        return PlaybackSelectionAdTracking(
            limitAdTrackingEnabled =
            limitAdTrackingEnabled
                ?: throw Util.missingProperty("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader),
            deviceAdId = deviceAdId,
            privacyOptOut = privacyOptOut,
            tcString = tcString,
            additionalConsent = additionalConsent,
            gamParameters = gamParameters,
            ageBand = ageBand,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAdTracking?) {
        // The adapter never writes a null object itself, so a null value passed in always throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in options-table order, so the output key order stays fixed whatever
        // the input order was.
        writer.name("limitAdTrackingEnabled")
        limitAdTrackingEnabledAdapter.toJson(writer, value_.limitAdTrackingEnabled)
        writer.name("deviceAdId")
        nullableStringAdapter.toJson(writer, value_.deviceAdId)
        writer.name("privacyOptOut")
        nullablePrivacyOptOutAdapter.toJson(writer, value_.privacyOptOut)
        writer.name("tcString")
        nullableStringAdapter.toJson(writer, value_.tcString)
        writer.name("additionalConsent")
        nullableStringAdapter.toJson(writer, value_.additionalConsent)
        writer.name("gamParameters")
        nullableGamParametersAdapter.toJson(writer, value_.gamParameters)
        writer.name("ageBand")
        nullableStringAdapter.toJson(writer, value_.ageBand)
        writer.endObject()
    }
}
