/*
 * Converts RefreshTokenMutationRequest to and from a JSON object with the keys query, variables
 * and operationName. Reading walks the object's keys and hands each value to the String or
 * variables adapter. A bitmask records whether operationName appeared, and the mask then picks
 * between the plain constructor and the default-arguments constructor. Writing always emits all
 * three keys in a fixed order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RefreshTokenMutationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenMutationRequest>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson match on
     * that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query",
        "variables",
        "operationName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")

    private val refreshTokenMutationRequestVariablesAdapter:
            JsonAdapter<RefreshTokenMutationRequestVariables> =
        moshi.adapter(RefreshTokenMutationRequestVariables::class.java, emptySet(), "variables")

    /**
     * Cached after the first lookup. Two threads racing may both look it up, but they store
     * equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshTokenMutationRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenMutationRequest)"

    override fun fromJson(reader: JsonReader): RefreshTokenMutationRequest {
        var query: String? = null
        var variables: RefreshTokenMutationRequestVariables? = null
        var operationName: String? = null
        // All bits set means every defaulted parameter is still unset. Bit 2 (value 4) stands for
        // operationName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for any known key throws
            // rather than falling back to a default.
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                    "query", reader)
                1 -> variables = refreshTokenMutationRequestVariablesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variables", "variables", reader)
                2 -> {
                    operationName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("operationName", "operationName",
                                    reader)
                    // Clears bit 2: -1 and -5 gives -5, which marks operationName as supplied.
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
        // -5 means operationName was read, so the primary constructor can take every value
        // directly and the !! cannot fail.
        return if (mask0 == -5) {
            RefreshTokenMutationRequest(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                variables = variables ?: throw Util.missingProperty("variables", "variables",
                    reader),
                operationName = operationName!!
            )
        } else {
            // Reached when operationName was absent. Kotlin's default-arguments constructor sees
            // bit 2 set in the mask and fills operationName with "refreshToken". The trailing null
            // is the marker argument.
            val localConstructor: Constructor<RefreshTokenMutationRequest> =
                this.constructorRef ?: RefreshTokenMutationRequest::class.java.getDeclaredConstructor(String::class.java,
                RefreshTokenMutationRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenMutationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        refreshTokenMutationRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
