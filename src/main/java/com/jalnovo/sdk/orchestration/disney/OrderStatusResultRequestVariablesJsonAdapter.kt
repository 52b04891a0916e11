/*
 * Reads and writes OrderStatusResultRequestVariables as a JSON object with one key, orderGuid,
 * which fills the $orderGuid variable of the orderStatus query. fromJson skips unknown keys and
 * rejects a null orderGuid at once. A missing orderGuid is rejected only after the object ends.
 * toJson rejects a null value instead of writing JSON null.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusResultRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResultRequestVariables>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderGuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orderGuid")

    override fun fromJson(reader: JsonReader): OrderStatusResultRequestVariables {
        var orderGuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"orderGuid":"a1","extra":true} yields orderGuid "a1", while
                // {"orderGuid":null} throws before the loop continues.
                0 -> orderGuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderGuid", "orderGuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key check, so the reader has consumed the whole object
        // whether or not construction then throws.
        reader.endObject()
        return OrderStatusResultRequestVariables(
                orderGuid = orderGuid ?: throw Util.missingProperty("orderGuid", "orderGuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusResultRequestVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderGuid")
        stringAdapter.toJson(writer, value_.orderGuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResultRequestVariables)"
}
