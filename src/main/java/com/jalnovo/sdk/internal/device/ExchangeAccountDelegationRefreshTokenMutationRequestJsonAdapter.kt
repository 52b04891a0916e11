/*
 * Converts ExchangeAccountDelegationRefreshTokenMutationRequest to and from JSON with Moshi.
 * fromJson requires query and variables. operationName is optional because the class gives it a
 * default value. A bit mask records whether operationName was read, and that decides which
 * constructor builds the result. toJson always writes all three keys, including the default
 * operationName.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExchangeAccountDelegationRefreshTokenMutationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequest>() {
    /**
     * The indices 0, 1 and 2 here match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "query")

    private val exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter: JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequestVariables> =
            moshi.adapter(ExchangeAccountDelegationRefreshTokenMutationRequestVariables::class.java, emptySet(), "variables")


    @Volatile
    private var constructorRef: Constructor<ExchangeAccountDelegationRefreshTokenMutationRequest>? = null

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("ExchangeAccountDelegationRefreshTokenMutationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader):
            ExchangeAccountDelegationRefreshTokenMutationRequest {
        var query: String? = null
        var variables: ExchangeAccountDelegationRefreshTokenMutationRequestVariables? = null
        var operationName: String? = null
        // -1 has every bit set, and each set bit marks a parameter that still needs its default.
        // Only bit 2 is used, and it belongs to operationName, the third parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
                        reader)
                1 -> variables = exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variables", "variables", reader)
                2 -> {
                    operationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationName",
                            "operationName", reader)
                    // Clears bit 2 (0x4), so mask0 becomes 0xfffffffb, which signals that
                    // operationName was supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted fields present: call the primary constructor, otherwise the synthetic defaults one.
        return if (mask0 == 0xfffffffb.toInt()) {
            // On this path operationName is known to be non-null, because reading a null for it
            // would already have thrown.
            @Suppress("UNCHECKED_CAST")
            ExchangeAccountDelegationRefreshTokenMutationRequest(query
                    ?: throw Util.missingProperty("query", "query", reader), variables
            ?: throw Util.missingProperty("variables", "variables", reader), operationName as String)
        } else {
            // This signature is the constructor Kotlin generates for default arguments. It takes
            // the normal parameters plus an Int mask and a marker.
            val localConstructor = this.constructorRef
                    ?: ExchangeAccountDelegationRefreshTokenMutationRequest::class.java.getDeclaredConstructor(String::class.java, ExchangeAccountDelegationRefreshTokenMutationRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // If operationName was absent, mask0 is still -1, so bit 2 is set. Kotlin then ignores
            // the null passed for it and uses "exchangeAccountDelegationRefreshToken" instead.
            localConstructor.newInstance(
                    query ?: throw Util.missingProperty("query", "query", reader),
                    variables ?: throw Util.missingProperty("variables", "variables", reader),
                    operationName, mask0, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: ExchangeAccountDelegationRefreshTokenMutationRequest?) {
        // A null request cannot be written directly; callers that may pass null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter.toJson(writer,
                value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
