/*
 * Moshi adapter that reads and writes SessionRequest as a JSON object with query, variables and
 * operationName keys. fromJson accepts the keys in any order and skips unknown ones. A bit mask
 * records whether operationName was present. When it was, the plain constructor is used; otherwise
 * the Kotlin default-argument constructor is looked up by reflection, cached, and left to supply
 * the default. toJson always names all three keys in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionRequest>() {
    /**
     * Caches the default-argument constructor. Volatile makes a lookup done on one thread visible
     * to the others, and a race between threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SessionRequest>? = null

    /**
     * selectName returns each name's index in this list, so the 0, 1 and 2 branches below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    /**
     * Shared by query and operationName, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    private val sessionRequestVariablesAdapter: JsonAdapter<SessionRequestVariables> =
        moshi.adapter(SessionRequestVariables::class.java, emptySet(), "variables")

    override fun fromJson(reader: JsonReader): SessionRequest {
        // A set bit means that parameter still takes its default, and bit 2 (value 4) is
        // operationName, the third parameter. Starting from -1, every bit is set; clearing bit 2
        // gives 0xfffffffb, which is -5.
        var mask0 = -1
        var query: String? = null
        var variables: SessionRequestVariables? = null
        var operationName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than being treated as a missing
                    // key.
                    query = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("query", "query", reader)
                }
                1 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    variables = sessionRequestVariablesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("variables", "variables", reader)
                }
                2 -> {
                    operationName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("operationName", "operationName", reader)
                    // Clear the default bit for operationName: a value was supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffb only after operationName was read, so operationName!! cannot
        // fail on this branch, and a missing query or variables still throws.
        if (mask0 == 0xfffffffb.toInt()) {
            return SessionRequest(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                variables = variables
                        ?: throw Util.missingProperty("variables", "variables", reader),
                operationName = operationName!!
            )
        } else {
            // The synthetic constructor takes the three values plus the mask and a marker
            // argument. A null operationName with bit 2 still set makes it use activeSession.
            val localConstructor = this.constructorRef ?: SessionRequest::class.java.getDeclaredConstructor(String::class.java, SessionRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        sessionRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact output length: 21 characters for the prefix, 14 for
     * SessionRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SessionRequest").append(')') }
}
