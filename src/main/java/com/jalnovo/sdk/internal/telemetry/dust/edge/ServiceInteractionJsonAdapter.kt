/*
 * Reads and writes ServiceInteraction as a JSON object with five keys, passing each value to an
 * adapter obtained from Moshi for its type. The errors value is read through a parameterized List
 * of ErrorReason type. request, configuration and timing are required, while response and errors
 * may be absent or null. fromJson gathers fields in any key order and validates them after the
 * object closes, and toJson writes all five keys in a fixed order.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class ServiceInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInteraction>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must keep the same order: request 0, response 1, configuration 2, timing 3, errors 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request", "response",
            "configuration", "timing", "errors")

    private val serviceRequestAdapter: JsonAdapter<ServiceRequest> =
            moshi.adapter(ServiceRequest::class.java, emptySet(), "request")

    private val nullableServiceResponseAdapter: JsonAdapter<ServiceResponse?> =
            moshi.adapter(ServiceResponse::class.java, emptySet(), "response")

    private val serviceConfigurationAdapter: JsonAdapter<ServiceConfiguration> =
            moshi.adapter(ServiceConfiguration::class.java, emptySet(), "configuration")

    private val serviceTimingAdapter: JsonAdapter<ServiceTiming> =
            moshi.adapter(ServiceTiming::class.java, emptySet(), "timing")

    /**
     * Types.newParameterizedType builds the List<ErrorReason> type, so Moshi supplies a list
     * adapter that uses the ErrorReason adapter for each element.
     */
    private val nullableListOfErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ErrorReason::class.java), emptySet(), "errors")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ServiceInteraction" + ")"

    override fun fromJson(reader: JsonReader): ServiceInteraction {
        var request: ServiceRequest? = null
        var response: ServiceResponse? = null
        var configuration: ServiceConfiguration? = null
        var timing: ServiceTiming? = null
        var errors: List<ErrorReason>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> request = serviceRequestAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("request", "request", reader)
                // response and errors accept an explicit null and simply keep it. The three
                // required keys instead fail on null through unexpectedNull.
                1 -> response = nullableServiceResponseAdapter.fromJson(reader)
                2 -> configuration = serviceConfigurationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("configuration", "configuration", reader)
                3 -> timing = serviceTimingAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timing", "timing", reader)
                4 -> errors = nullableListOfErrorReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears is reported by missingProperty only here, after the whole
        // object has been consumed. For example, an object with only request and timing fails on
        // configuration.
        return ServiceInteraction(
            request = request ?: throw Util.missingProperty("request", "request", reader),
            response = response,
            configuration = configuration ?: throw Util.missingProperty("configuration",
                    "configuration", reader),
            timing = timing ?: throw Util.missingProperty("timing", "timing", reader),
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceInteraction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request")
        serviceRequestAdapter.toJson(writer, value.request)
        writer.name("response")
        // A null response or errors value is still written through its nullable adapter, so
        // whether these keys appear depends on the writer's serializeNulls setting.
        nullableServiceResponseAdapter.toJson(writer, value.response)
        writer.name("configuration")
        serviceConfigurationAdapter.toJson(writer, value.configuration)
        writer.name("timing")
        serviceTimingAdapter.toJson(writer, value.timing)
        writer.name("errors")
        nullableListOfErrorReasonAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
