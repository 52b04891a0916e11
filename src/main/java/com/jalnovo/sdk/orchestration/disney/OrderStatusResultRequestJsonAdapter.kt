/*
 * Reads and writes OrderStatusResultRequest as JSON with the keys query, variables and
 * operationName. fromJson uses a bit mask to record whether operationName arrived. If it did, the
 * normal constructor runs. Otherwise a reflected Kotlin default-argument constructor lets
 * operationName fall back to its declared default. toJson always writes all three keys.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResultRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("query", "variables", "operationName")

    /**
     * Shared by query and operationName, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "query")

    private val orderStatusResultRequestVariablesAdapter:
            JsonAdapter<OrderStatusResultRequestVariables> = moshi.adapter<OrderStatusResultRequestVariables>(
            OrderStatusResultRequestVariables::class.java, emptySet(), "variables")

    @Volatile
    private var constructorRef: Constructor<OrderStatusResultRequest>? = null
    override fun fromJson(reader: JsonReader): OrderStatusResultRequest {
        // All bits start set, which means every defaultable parameter takes its default. Only bit
        // 2, which belongs to operationName, is ever cleared.
        var mask0 = -1
        var query: String? = null
        var variables: OrderStatusResultRequestVariables? = null
        var operationName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("query", "query", reader)
                1 -> variables = orderStatusResultRequestVariablesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("variables", "variables", reader)
                2 -> {
                    operationName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("operationName", "operationName", reader)
                    // -5 is every bit except 4, so -1 and -5 gives -5. This clears the bit that
                    // would make the default constructor use the default operationName.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when operationName was read, so the cast below never sees null.
        return if (mask0 == -5) {
           OrderStatusResultRequest(
                    query = query ?: throw Util.missingProperty("query", "query", reader),
                    variables = variables ?: throw Util.missingProperty("variables", "variables", reader),
                    operationName = operationName as String
            )
        } else {
            // The synthetic constructor takes the three properties, then the mask as an int, then
            // a marker parameter that keeps its signature distinct.
            val localConstructor = constructorRef ?:
                    OrderStatusResultRequest::class.java.getDeclaredConstructor(String::class.java,
                            OrderStatusResultRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with no operationName key, mask0 stays -1 and null is passed for
            // operationName, so the constructor substitutes "orderStatus". The final null fills
            // the marker slot.
            localConstructor.newInstance(
                    query ?: throw Util.missingProperty("query", "query", reader),
                    variables ?: throw Util.missingProperty("variables", "variables", reader),
                    operationName,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusResultRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        orderStatusResultRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResultRequest)"
}
