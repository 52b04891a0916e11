/*
 * Reads and writes OrderStatusResult as a JSON object with a single status key. The enum value
 * itself is handed to the adapter Moshi supplies for OrderStatus. Other keys are skipped on read,
 * and a missing or null status throws.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusResultJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Resolved once at construction, so every fromJson and toJson call reuses the same enum
     * adapter.
     */
    private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter<OrderStatus>(OrderStatus::class.java,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): OrderStatusResult {
        var status: OrderStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the input {"status":"Pending","x":1}, index 0 sets status to Pending. The
                // key x maps to -1, so both its name and its value are skipped.
                0 -> status = orderStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusResult(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        orderStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResult)"
}
