/*
 * Converts SubmitOrderMutationRequest to and from a JSON object with query, variables and
 * operationName keys, handing each value to an adapter taken from the Moshi instance passed in.
 * fromJson reads the keys in any order into nullable locals and records in a bit mask whether
 * operationName arrived. It then builds the object either through the plain constructor or through
 * a cached default-arguments constructor. toJson writes all three keys in a fixed order.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubmitOrderMutationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitOrderMutationRequest>() {

    /**
     * The order here sets what selectName returns, so the when branches 0, 1 and 2 must stay in
     * step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")


    /**
     * A single String adapter serves both query and operationName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")


    private val submitOrderMutationRequestVariablesAdapter: JsonAdapter<SubmitOrderMutationRequestVariables> =
        moshi.adapter(SubmitOrderMutationRequestVariables::class.java, emptySet(), "variables") 

    @Volatile
    private var constructorRef: Constructor<SubmitOrderMutationRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderMutationRequest)"


    override fun fromJson(reader: JsonReader): SubmitOrderMutationRequest {
        var localQuery: String? = null
        var localVariables: SubmitOrderMutationRequestVariables? = null
        var localOperationName: String? = null
        // A set bit 2 means operationName was not read, so its default must be applied; -1 starts
        // with every bit set.
        var mask0 = -1


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localQuery = stringAdapter.fromJson(reader)
                    if (localQuery == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }

                1 -> {
                    localVariables = submitOrderMutationRequestVariablesAdapter.fromJson(reader)
                    if (localVariables == null) {
                        throw Util.unexpectedNull("variables", "variables", reader)
                    }
                }

                2 -> {
                    localOperationName = stringAdapter.fromJson(reader)
                    if (localOperationName == null) {
                        throw Util.unexpectedNull("operationName", "operationName", reader)
                    }
                    // Clears bit 2: -1 and 0xfffffffb gives -5, which is the value the check after
                    // the loop looks for.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }


                -1 -> {

                    // Unknown keys are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when operationName was read and checked non-null, which makes
        // the cast below hold.
        if (mask0 == -5) {

            return SubmitOrderMutationRequest(
                localQuery ?: throw Util.missingProperty("query", "query", reader),
                localVariables
                    ?: throw Util.missingProperty("variables", "variables", reader),
                localOperationName as String
            )
        } else {

            // The parameters match the constructor Kotlin creates for default arguments: the three
            // fields, the mask, and a marker passed as null. With bit 2 set, it ignores the null
            // operationName and uses submitOrder instead.
            val localConstructor: Constructor<SubmitOrderMutationRequest> =
                this.constructorRef
                    ?: SubmitOrderMutationRequest::class.java.getDeclaredConstructor(String::class.java, SubmitOrderMutationRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                localQuery ?: throw Util.missingProperty("query", "query", reader),
                localVariables
                    ?: throw Util.missingProperty("variables", "variables", reader),
                localOperationName,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: SubmitOrderMutationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        this.stringAdapter.toJson(writer, value.query)
        writer.name("variables")
        this.submitOrderMutationRequestVariablesAdapter.toJson(writer, value.variables) 
        writer.name("operationName")
        this.stringAdapter.toJson(writer, value.operationName)
        writer.endObject()
    }
}
