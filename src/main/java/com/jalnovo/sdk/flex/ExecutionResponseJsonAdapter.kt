/*
 * Reads and writes ExecutionResponse as a JSON object with five named fields, handing each value
 * to a Moshi adapter fetched once at construction. fromJson records in a bit mask which fields
 * appeared. When all five were read, it calls the primary constructor directly. Otherwise it calls
 * the synthetic defaults constructor by reflection, passing the mask so that absent fields take
 * their Kotlin defaults. That reflected constructor is looked up on first need and cached in a
 * volatile field shared by all later calls.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ExecutionResponse].
 */
internal class ExecutionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExecutionResponse>() {

    /**
     * Cached defaults constructor. Concurrent first calls may each look it up, and any of those
     * results can be used.
     */
    @Volatile
    private var constructorRef: Constructor<ExecutionResponse>? = null

    /**
     * The order here sets the indexes selectName returns (0 success through 4 headers), so it must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "successData", "errorData", "metricsData", "headers")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")
    /**
     * Shared by successData and errorData, whose properties accept null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "successData")
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "metricsData")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "headers")

    override fun fromJson(reader: JsonReader): ExecutionResponse {
        var success: Boolean = false
        var successData: Any? = null
        var errorData: Any? = null
        var metricsData: Any? = null
        var headers: Map<String, String>? = null
        // All bits start set, and reading field i clears bit 1 shl i. Example: only success and
        // headers present gives -1 and -2 and -17, which is -18.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result for success, metricsData or headers is reported as a missing
                    // property rather than replaced by the default.
                    success = (booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "success",
                        "success",
                        reader
                    ))
                    mask = mask and 1.inv()
                }
                1 -> {
                    successData = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    errorData = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    metricsData = (anyAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "metricsData",
                        "metricsData",
                        reader
                    ))
                    mask = mask and 8.inv()
                }
                4 -> {
                    headers = (mapOfStringStringAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "headers",
                        "headers",
                        reader
                    ))
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 has only the low five bits clear, which means every field was read. The casts to
        // non-null types therefore hold.
        return if (mask == -32) {
            ExecutionResponse(success, successData, errorData, metricsData as Any, headers as Map<String, String>)
        } else {
            // The synthetic constructor takes the five values, then the mask, then the marker. Set
            // bits select defaults. Example: a mask of -2 keeps the read success value and
            // defaults the other four fields.
            val localConstructor: Constructor<ExecutionResponse> = constructorRef ?: ExecutionResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                success,
                successData,
                errorData,
                metricsData,
                headers,
                mask,
                null
            )
        }
    }

    /**
     * Writes all five fields in the same order as the read options. A null value_ is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: ExecutionResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("successData")
        nullableAnyAdapter.toJson(writer, value_.successData)
        writer.name("errorData")
        nullableAnyAdapter.toJson(writer, value_.errorData)
        writer.name("metricsData")
        anyAdapter.toJson(writer, value_.metricsData)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }

    /**
     * The capacity 39 only presizes the builder for this fixed text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ExecutionResponse").append(')')
    }
}
