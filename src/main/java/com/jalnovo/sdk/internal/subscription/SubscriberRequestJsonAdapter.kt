/*
 * Converts SubscriberRequest to and from a JSON object in which accountId and deviceId must both
 * be present and non-null. fromJson enforces this in two stages: an explicit JSON null fails at
 * once through unexpectedNull, and a key still absent when the object ends fails through
 * missingProperty. Unknown keys are skipped. toJson writes both keys in fixed order.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Generated Json adapter code. Do not modify.
 */
class SubscriberRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriberRequest>() {

    /**
     * Positions 0 and 1 in this table are the indices that the when branches in fromJson match on.
     */
    private val options = JsonReader.Options.of("accountId", "deviceId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "accountId")

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("SubscriberRequest").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubscriberRequest {
        reader.beginObject()
        var accountId: String? = null
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"accountId": null} throws here immediately, before any later key
                // in the object is read.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountId", "accountId", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceId", "deviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"accountId":"a"} gets through the loop but throws missingProperty for
        // deviceId at this point.
        return SubscriberRequest(
            accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubscriberRequest?) {
        if (value_ == null) {
            // Only a null argument reaches this throw; callers that need to write JSON null must
            // use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
