/*
 * Reads and writes OrderStatusResultWrapper as {"orderStatus": {...}}, the outer layer that
 * matches the orderStatus field the query selects. The inner object is handed to the adapter Moshi
 * supplies for OrderStatusResult, so nested parse errors come from there. Other keys are skipped,
 * and a null or missing orderStatus throws.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderStatus")

    /**
     * Looked up from moshi at construction, so it resolves to whatever adapter that Moshi instance
     * holds for OrderStatusResult.
     */
    private val orderStatusResultAdapter: JsonAdapter<OrderStatusResult> = moshi.adapter<OrderStatusResult>(
            OrderStatusResult::class.java, emptySet(), "orderStatus")

    override fun fromJson(reader: JsonReader): OrderStatusResultWrapper {
        var orderStatus: OrderStatusResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"orderStatus":{"status":"AuthOk"}} gives a wrapper holding AuthOk,
                // while {"orderStatus":null} throws unexpectedNull.
                0 -> orderStatus = orderStatusResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusResultWrapper(
                orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusResultWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderStatus")
        orderStatusResultAdapter.toJson(writer, value_.orderStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResultWrapper)"
}
