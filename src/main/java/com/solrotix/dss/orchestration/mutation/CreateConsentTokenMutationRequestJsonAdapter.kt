/*
 * Reads and writes CreateConsentTokenMutationRequest as a JSON object with query, variables and
 * operationName. During parsing, a bit mask records whether operationName was seen. If it was, the
 * public constructor builds the result. Otherwise a reflected Kotlin defaults constructor, looked
 * up once and cached in constructorRef, supplies the default name. Writing always emits all three
 * members, so the default name is written out too.
 */
package com.solrotix.dss.orchestration.mutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateConsentTokenMutationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateConsentTokenMutationRequest>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")
    /**
     * Shared by both string members, query and operationName.
     */
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    @JvmField val variablesAdapter: JsonAdapter<CreateConsentTokenMutationVariables> =
        moshi.adapter(CreateConsentTokenMutationVariables::class.java, emptySet(), "variables")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CreateConsentTokenMutationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateConsentTokenMutationRequest {
        reader.beginObject()

        var query: String? = null
        var variables: CreateConsentTokenMutationVariables? = null
        var operationName: String? = null
        // All bits start set, meaning every parameter takes its default; only bit 2, for
        // operationName, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> variables = variablesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variables", "variables", reader)

                2 -> {
                    operationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationName", "operationName", reader)
                    // Clears bit 2 (value 4), which stands for the third constructor parameter, so
                    // -1 becomes 0xfffffffb, or -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // When operationName was read, the primary constructor is used; otherwise the
        // synthetic defaults constructor fills in the default operation name.
        if (mask0 == 0xfffffffb.toInt()) {
            // Reached only when operationName was read non-null, so the cast holds here.
            return CreateConsentTokenMutationRequest(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                variables = variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName = operationName as String
            )
        } else {
            // The extra Int and marker parameters match the synthetic constructor Kotlin emits for
            // classes with default arguments.
            val localConstructor: Constructor<CreateConsentTokenMutationRequest> =
                this.constructorRef
                    ?: CreateConsentTokenMutationRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        CreateConsentTokenMutationVariables::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For example, with no operationName member, mask0 stays -1 and null is passed, so the
            // constructor substitutes "createConsentToken". The set bits for query and variables
            // are ignored because those parameters have no defaults.
            return localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateConsentTokenMutationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        variablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two simultaneous
     * first calls may both look it up, and each gets an equal constructor.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<CreateConsentTokenMutationRequest>? = null
}
