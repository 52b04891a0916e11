/*
 * Maps SessionAuthenticationMessage to a JSON object with the same five keys as the
 * AuthenticationMessage format, so the JSON body alone does not tell the two apart. Child adapters
 * are resolved from Moshi once and reused on every call. fromJson gathers values into nullable
 * locals while scanning keys in any order, then requires all five. toJson refuses a null message
 * and writes the keys in a fixed order.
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
class SessionAuthenticationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SessionAuthenticationMessage>() {
    /**
     * Indexes 0 to 4 follow this order and must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId",
            "accessToken",
            "application",
            "device",
            "sdk")

    /**
     * Shared by sessionId and accessToken; each must be a non-null JSON string.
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
     * Capacity 50 matches the output: 21 prefix characters, 28 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("SessionAuthenticationMessage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SessionAuthenticationMessage {
        var sessionId: String? = null
        var accessToken: String? = null
        var application: ApplicationContext? = null
        var device: DeviceContext? = null
        var sdk: SdkContext? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not found in options; any other value is that key's index.
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws here through unexpectedNull, while a key that never
                    // appears throws later through missingProperty.
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }

                1 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                }

                2 -> {
                    application = applicationContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("application", "application", reader)
                }

                3 -> {
                    device = deviceContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                }

                4 -> {
                    sdk = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk", "sdk", reader)
                }

                -1 -> {
                    // Both the unknown name and its whole value, nested objects included, are
                    // skipped so the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the message is built, so a truncated object fails
        // before any missing-property check.
        reader.endObject()

        // The first absent property in argument order is the one reported. For example, a body
        // holding only sdk fails on sessionId.
        return SessionAuthenticationMessage(
            sessionId = if (sessionId == null) throw Util.missingProperty("sessionId", "sessionId", reader) else sessionId,
            accessToken = if (accessToken == null) throw Util.missingProperty("accessToken", "accessToken", reader) else accessToken,
            application = if (application == null) throw Util.missingProperty("application", "application", reader) else application,
            device = if (device == null) throw Util.missingProperty("device", "device", reader) else device,
            sdk = if (sdk == null) throw Util.missingProperty("sdk", "sdk", reader) else sdk
        )
    }

    /**
     * No field checks are needed here, since the message's non-null properties already hold all
     * five values.
     */
    override fun toJson(writer: JsonWriter, value_: SessionAuthenticationMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
