/*
 * Converts request objects carrying query, variables and operationName to and from JSON through
 * Moshi. Reading walks the object, holds each field in a nullable local, and records in an integer
 * mask whether operationName appeared. It then calls either the primary constructor or a
 * reflectively found default-arguments constructor that fills in operationName. That constructor
 * is looked up once and cached in constructorRef. Writing always emits all three keys in a fixed
 * order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * { query, variables, operationName }
 * ```
 *
 * JSON adapter for [UpdateDeviceOperatingSystemMutationRequest].
 */
internal class UpdateDeviceOperatingSystemMutationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateDeviceOperatingSystemMutationRequest>() {
    /**
     * Positions here are the indices selectName returns: 0 for query, 1 for variables, 2 for
     * operationName, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    /**
     * One String adapter serves both query and operationName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    private val updateDeviceOperatingSystemMutationRequestVariablesAdapter:
            JsonAdapter<UpdateDeviceOperatingSystemMutationRequestVariables> = moshi.adapter(
            UpdateDeviceOperatingSystemMutationRequestVariables::class.java,
            emptySet(), "variables"
    )

    override fun toString(): String =
            buildString(64) { append("GeneratedJsonAdapter(UpdateDeviceOperatingSystemMutationRequest)") }

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemMutationRequest {
        var query: String? = null
        var variables: UpdateDeviceOperatingSystemMutationRequestVariables? = null
        var operationName: String? = null
        // Bit 2 (value 4) of this mask stays set while operationName is absent; -1 has every bit
        // set, and -5 is -1 with bit 2 cleared.
        var mask: Int = -1

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys and their values are skipped rather than failing the read.
                        skipName()
                        skipValue()
                    }
                    // A repeated key overwrites the earlier value, while an explicit JSON null
                    // throws instead of counting as absent.
                    0 -> query = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("query", "query", this)
                    1 -> variables = updateDeviceOperatingSystemMutationRequestVariablesAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("variables", "variables", this)
                    2 -> {
                        operationName = stringAdapter.fromJson(this)
                                ?: throw Util.unexpectedNull("operationName", "operationName", this)

                        // Clearing bit 2 marks operationName as supplied, and this happens only
                        // after a non-null value was read.
                        mask = -5
                    }
                }
            }
            endObject()
        }

        // Every defaultable field is present here, so the primary constructor suffices and the
        // cast of operationName cannot fail.
        if (mask == -5)
            return UpdateDeviceOperatingSystemMutationRequest(
                    query = query ?: throw Util.missingProperty("query", "query", reader),
                    variables = variables ?: throw Util.missingProperty("variables", "variables", reader),
                    operationName = operationName as String
            )

        // Missing optional properties are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<UpdateDeviceOperatingSystemMutationRequest> =
                this.constructorRef ?: UpdateDeviceOperatingSystemMutationRequest::class.java
                        .getDeclaredConstructor(
                                String::class.java,
                                UpdateDeviceOperatingSystemMutationRequestVariables::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { this.constructorRef = it }
        // This is reached with mask -1, so bit 2 tells the synthetic constructor to substitute the
        // default for the null operationName, and the trailing null fills the marker parameter;
        // query and variables still throw missingProperty when absent.
        return localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                variables ?: throw Util.missingProperty("variables", "variables", reader),
                operationName,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceOperatingSystemMutationRequest?) {
        // Null input throws, so callers that need null output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)

        writer.name("variables")
        updateDeviceOperatingSystemMutationRequestVariablesAdapter.toJson(writer, value.variables)

        writer.name("operationName")
        stringAdapter.toJson(writer, value.operationName)

        writer.endObject()
    }

    /**
     * Cached default-arguments constructor of [UpdateDeviceOperatingSystemMutationRequest].
     */
    @Volatile private var constructorRef: Constructor<UpdateDeviceOperatingSystemMutationRequest>? =
            null
}
