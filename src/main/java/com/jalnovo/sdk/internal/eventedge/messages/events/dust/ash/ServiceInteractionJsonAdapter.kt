/*
 * Converts ServiceInteraction objects to and from JSON objects keyed request, response,
 * configuration, timing and error. Each value goes to a Moshi adapter that the constructor fetches
 * once and every later call reuses. Reading matches keys against the options table, keeps the
 * latest value per key in locals and skips unknown keys. It checks for the three required fields
 * only after the closing brace. Writing emits all five keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceConfiguration
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInteraction>() {
    /**
     * Each name's position in this list is the number matched by the when in fromJson, so
     * reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request",
            "response", "configuration", "timing", "error")

    private val serviceRequestAdapter: JsonAdapter<ServiceRequest> =
            moshi.adapter(ServiceRequest::class.java, emptySet(), "request")

    private val nullableServiceResponseAdapter: JsonAdapter<ServiceResponse?> =
            moshi.adapter(ServiceResponse::class.java, emptySet(), "response")

    private val serviceConfigurationAdapter: JsonAdapter<ServiceConfiguration> =
            moshi.adapter(ServiceConfiguration::class.java, emptySet(), "configuration")

    private val serviceTimingAdapter: JsonAdapter<ServiceTiming> =
            moshi.adapter(ServiceTiming::class.java, emptySet(), "timing")

    private val nullableListOfErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                ErrorReason::class.java), emptySet(), "error")

    override fun toString(): String {
        // The capacity 40 equals the label's length: 20 characters of prefix plus 20 for
        // "(ServiceInteraction)".
        return StringBuilder(40).append("GeneratedJsonAdapter(ServiceInteraction)")
              .toString()
    }

    override fun fromJson(reader: JsonReader): ServiceInteraction {
        var request: ServiceRequest? = null
        var response: ServiceResponse? = null
        var configuration: ServiceConfiguration? = null
        var timing: ServiceTiming? = null
        var error: List<ErrorReason>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value: a second request object replaces the
            // first, and an explicit null for response after a real one resets it to null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here at once, while an
                    // absent field is caught only after the loop by missingProperty.
                    request = serviceRequestAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("request", "request", reader)
                }
                1 -> response = nullableServiceResponseAdapter.fromJson(reader)

                2 -> {
                    configuration = serviceConfigurationAdapter.fromJson(reader)
                            ?: throw
                            Util.unexpectedNull("configuration", "configuration", reader)
                }
                3 -> {
                    timing = serviceTimingAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timing", "timing", reader)
                }
                4 -> error = nullableListOfErrorReasonAdapter.fromJson(reader)

                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"request":{...},"configuration":{...},"timing":{...},"x":1} passes these
        // checks, x is skipped, and response and error are left null.
        if (request == null) {
            throw Util.missingProperty("request", "request", reader)
        }
        if (configuration == null) {
            throw Util.missingProperty("configuration", "configuration", reader)
        }
        if (timing == null) {
            throw Util.missingProperty("timing", "timing", reader)
        }
        return ServiceInteraction(request, response, configuration, timing, error)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request")
        serviceRequestAdapter.toJson(writer, value_.request)
        writer.name("response")
        // A null response or error still goes through its adapter as a null value; whether the key
        // then appears with null or is dropped depends on the writer's serializeNulls setting.
        nullableServiceResponseAdapter.toJson(writer, value_.response)
        writer.name("configuration")
        serviceConfigurationAdapter.toJson(writer, value_.configuration)
        writer.name("timing")
        serviceTimingAdapter.toJson(writer, value_.timing)
        writer.name("error")
        nullableListOfErrorReasonAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
