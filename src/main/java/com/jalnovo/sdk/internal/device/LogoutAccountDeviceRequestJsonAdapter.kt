/*
 * Converts LogoutAccountDeviceRequest to and from JSON with Moshi. One String adapter handles both
 * query and operationName, and the variables object goes to its own adapter. fromJson reads fields
 * in any order, skips unknown names and rejects explicit nulls. A missing query or variables
 * fails, while a missing operationName falls back to the class default through a reflective
 * constructor cached in constructorRef.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class LogoutAccountDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutAccountDeviceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "query"
    )

    private val logoutAccountDeviceVariablesAdapter = moshi.adapter<LogoutAccountDeviceVariables>(
        LogoutAccountDeviceVariables::class.java,
        emptySet(),
        "variables"
    )

    @Volatile
    private var constructorRef: Constructor<LogoutAccountDeviceRequest>? = null

    override fun toString(): String {
        // Capacity 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("LogoutAccountDeviceRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceRequest {
        var query: String? = null
        var variables: LogoutAccountDeviceVariables? = null
        var operationName: String? = null
        // Bit 2 (value 4) stays set while operationName is unread, which means use its default. No
        // other bit is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unknown name. A repeated
            // name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                }

                1 -> {
                    variables = logoutAccountDeviceVariablesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variables", "variables", reader)
                }

                2 -> {
                    operationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("operationName", "operationName", reader)
                    // Clearing bit 2 turns -1 into -5, which is the value the check below tests
                    // for the direct constructor path.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == -5) {
            return LogoutAccountDeviceRequest(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                variables = variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName = operationName as String
            )
        }

        // The signature is the three properties plus the int mask and the marker type. Passing
        // null for operationName with bit 2 still set makes the constructor apply the default
        // "logoutAccountDevice".
        val localConstructor: Constructor<LogoutAccountDeviceRequest> =
            this.constructorRef
                ?: LogoutAccountDeviceRequest::class.java.getDeclaredConstructor(String::class.java, LogoutAccountDeviceVariables::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

        return localConstructor.newInstance(query ?: throw Util.missingProperty("query", "query", reader), variables ?: throw Util.missingProperty("variables", "variables", reader), operationName  , mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        logoutAccountDeviceVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

}
