/*
 * Converts OffdeviceTokenRefreshMessageV2 to and from JSON with Moshi, handing each field value to
 * a per-type adapter built once from the Moshi instance. fromJson reads the object's keys in any
 * order, matching each against a fixed name table by index, and builds the message only after the
 * object is closed. toJson always writes all four keys in a fixed order. refreshToken is required,
 * while the other three fields stay null when absent.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.session.OffDeviceRedemptionFlowType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OffdeviceTokenRefreshMessageV2JsonAdapter(moshi: Moshi) : JsonAdapter<OffdeviceTokenRefreshMessageV2>() {

    /**
     * The position of each name here is the case number in fromJson's when, so reordering these
     * names without also changing those cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "refreshToken",
            "actionGrant",
            "offDeviceRedemptionFlow",
            "offerId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")
    /**
     * This one adapter is reused for both actionGrant and offerId, since both are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionGrant")
    private val nullableOffDeviceRedemptionFlowTypeAdapter: JsonAdapter<OffDeviceRedemptionFlowType?> =
        moshi.adapter(OffDeviceRedemptionFlowType::class.java, emptySet(), "offDeviceRedemptionFlow")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OffdeviceTokenRefreshMessageV2" + ")"
    }

    override fun fromJson(reader: JsonReader): OffdeviceTokenRefreshMessageV2 {
        var refreshToken: String? = null
        var actionGrant: String? = null
        var offDeviceRedemptionFlow: OffDeviceRedemptionFlowType? = null
        var offerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for refreshToken throws here even though the key is present, so
                // {"refreshToken":null} fails instead of leaving the field null.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                1 -> actionGrant = nullableStringAdapter.fromJson(reader)
                2 -> offDeviceRedemptionFlow = nullableOffDeviceRedemptionFlowTypeAdapter.fromJson(reader)
                // An explicit JSON null and an absent key both leave offerId null.
                3 -> offerId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then the value of an unknown key are skipped, so an input such
                    // as {"refreshToken":"a","extra":1} still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A refreshToken key that never appeared is reported here, only after the whole object has
        // been consumed.
        return OffdeviceTokenRefreshMessageV2(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            actionGrant = actionGrant,
            offDeviceRedemptionFlow = offDeviceRedemptionFlow,
            offerId = offerId
        )
    }

    /**
     * A null message throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OffdeviceTokenRefreshMessageV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("actionGrant")
        // Null optional fields still get their name written, and whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.actionGrant)
        writer.name("offDeviceRedemptionFlow")
        nullableOffDeviceRedemptionFlowTypeAdapter.toJson(writer, value_.offDeviceRedemptionFlow)
        writer.name("offerId")
        nullableStringAdapter.toJson(writer, value_.offerId)
        writer.endObject()
    }
}
