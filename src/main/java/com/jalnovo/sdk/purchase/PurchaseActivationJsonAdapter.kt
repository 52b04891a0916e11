/*
 * Reads and writes PurchaseActivation JSON for Moshi. fromJson walks the object's keys, matches
 * each key against a fixed name list and hands its value to a per-type adapter taken from the
 * supplied Moshi. It builds the object only after the JSON object closes. toJson writes the three
 * fields in a fixed order.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseActivationJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseActivation>() {
    /**
     * selectName returns 0, 1 or 2 for reason, sku and status, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("reason", "sku", "status")

    private val nullableServiceErrorAdapter: JsonAdapter<ServiceError?> = moshi.adapter(ServiceError::class.java, emptySet(), "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val activationStatusAdapter: JsonAdapter<ActivationStatus> = moshi.adapter(ActivationStatus::class.java, emptySet(), "status")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PurchaseActivation").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchaseActivation {
        var reason: ServiceError? = null

        var sku: String? = null

        var status: ActivationStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reason may be absent or JSON null, and in either case it stays null.
                    reason = nullableServiceErrorAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit null for sku fails at once, while an absent sku key fails only
                    // after endObject.
                    sku = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sku", "sku", reader)
                }

                2 -> {
                    status = activationStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the last value read. A missing sku or status throws here, while a
        // missing reason defaults to null.
        return PurchaseActivation(
            reason = reason,
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseActivation?) {
        // Nullable values must be written through nullSafe(), because this adapter always throws
        // on null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        nullableServiceErrorAdapter.toJson(writer, value_.reason)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("status")
        activationStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
