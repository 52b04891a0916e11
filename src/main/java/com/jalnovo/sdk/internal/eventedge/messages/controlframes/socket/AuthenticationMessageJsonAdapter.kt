/*
 * Converts AuthenticationMessage to and from a JSON object with the keys sessionId, accessToken,
 * application, device and sdk. Each value goes to an adapter that is resolved from Moshi once, at
 * construction. Reading matches keys against a prebuilt options table and keeps each value in a
 * local. Only after the whole object is consumed does it build the message, throwing if any key
 * was absent or null. Writing emits all five keys in a fixed order, and the adapter keeps no state
 * between calls.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AuthenticationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationMessage>() {
    /**
     * The order of this list sets the indexes 0 to 4 used in fromJson. Reordering it without
     * changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId", "accessToken", "application", "device", "sdk")

    /**
     * One String adapter serves both sessionId and accessToken. The name passed last is only the
     * field name handed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "sessionId")

    private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
        moshi.adapter(
            ApplicationContext::class.java,
            emptySet(), "application")

    private val deviceContextAdapter: JsonAdapter<DeviceContext> =
        moshi.adapter(
            DeviceContext::class.java,
            emptySet(), "device")

    private val sdkContextAdapter: JsonAdapter<SdkContext> =
        moshi.adapter(
            SdkContext::class.java,
            emptySet(), "sdk")

    /**
     * Capacity 43 is the exact length of the result: 21 characters of prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("AuthenticationMessage")
        append(')')
    }

    /**
     * Keys may come in any order. A duplicate key is accepted and its last value wins, because
     * each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): AuthenticationMessage {
        var sessionId: String? = null
        var accessToken: String? = null
        var application: ApplicationContext? = null
        var device: DeviceContext? = null
        var sdk: SdkContext? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a key found in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, with the key named in the error,
                    // instead of being treated as absent.
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                        "sessionId",
                        reader)
                }

                1 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "accessToken",
                        reader)
                }

                2 -> {
                    application = applicationContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("application",
                        "application",
                        reader)
                }

                3 -> {
                    device = deviceContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                        "device",
                        reader)
                }

                4 -> {
                    sdk = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk",
                        "sdk",
                        reader)
                }

                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the input
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in order, so an empty object {} is reported as missing sessionId
        // before any other key.
        return AuthenticationMessage(
            sessionId = if (sessionId == null) throw Util.missingProperty("sessionId", "sessionId", reader) else sessionId,
            accessToken = if (accessToken == null) throw Util.missingProperty("accessToken", "accessToken", reader) else accessToken,
            application = if (application == null) throw Util.missingProperty("application", "application", reader) else application,
            device = if (device == null) throw Util.missingProperty("device", "device", reader) else device,
            sdk = if (sdk == null) throw Util.missingProperty("sdk", "sdk", reader) else sdk
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationMessage?) {
        // Null messages are refused here; a nullable value has to go through nullSafe(), as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order on every call, whatever order they were read in.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("application")
        applicationContextAdapter.toJson(writer, value_.application)
        writer.name("device")
        deviceContextAdapter.toJson(writer, value_.device)
        writer.name("sdk")
        sdkContextAdapter.toJson(writer, value_.sdk)
        writer.endObject()
    }
}
