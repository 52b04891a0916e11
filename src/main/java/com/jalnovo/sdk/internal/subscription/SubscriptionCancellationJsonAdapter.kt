/*
 * Maps SubscriptionCancellation to and from a JSON object with a required reason and a nullable
 * status. The adapters for both sealed types are taken from the Moshi instance passed in, so their
 * JSON form depends on what that instance has registered. In fromJson, a missing or null reason
 * throws, while a missing or null status simply becomes null. toJson always writes both keys.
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
class SubscriptionCancellationJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCancellation>() {

    private val options = JsonReader.Options.of("reason", "status")

    private val subscriptionCancellationReasonAdapter =
            moshi.adapter<SubscriptionCancellationReason>(SubscriptionCancellationReason::class.java,
            emptySet(), "reason")

    private val nullableSubscriptionCancellationStatusAdapter =
            moshi.adapter<SubscriptionCancellationStatus?>(SubscriptionCancellationStatus::class.java,
            emptySet(), "status")

    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("SubscriptionCancellation").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubscriptionCancellation {
        reader.beginObject()
        var reason: SubscriptionCancellationReason? = null
        var status: SubscriptionCancellationStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A reason that is present but decodes to null fails here, before the
                // missing-property check that runs after the loop.
                0 -> reason = subscriptionCancellationReasonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reason", "reason", reader)
                // A JSON null status is accepted and stays null; it is not turned into Other.
                1 -> status = nullableSubscriptionCancellationStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"GRACE"} with no reason key passes the loop and throws
        // missingProperty for reason here.
        return SubscriptionCancellation(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            status = status
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubscriptionCancellation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        subscriptionCancellationReasonAdapter.toJson(writer, value_.reason)
        writer.name("status")
        // The status key is written even when value_.status is null, so the output always carries
        // both keys.
        nullableSubscriptionCancellationStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
