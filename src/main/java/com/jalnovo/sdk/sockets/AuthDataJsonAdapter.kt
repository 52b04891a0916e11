/*
 * Converts AuthData to and from a JSON object through Moshi. fromJson walks the object's names,
 * matches each against options by index, and delegates the nested application and device objects
 * to adapters that Moshi resolves for those types. It builds AuthData only after endObject. toJson
 * writes the three names in a fixed order, using the same sub-adapters.
 */
package com.jalnovo.sdk.sockets

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthData>() {
    /**
     * Positions must match the when branches in fromJson: 0 accessToken, 1 application, 2 device.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "application", "device")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val applicationAdapter: JsonAdapter<BaseDustClientData.Application> =
        moshi.adapter(BaseDustClientData.Application::class.java, emptySet(), "application")

    private val webSocketDustDeviceAdapter: JsonAdapter<BaseDustClientData.WebSocketDustDevice> =
        moshi.adapter(BaseDustClientData.WebSocketDustDevice::class.java, emptySet(), "device")

    /**
     * Capacity 30 is the exact length: 21 for the prefix, 8 for AuthData and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(").append("AuthData").append(')') }

    override fun fromJson(reader: JsonReader): AuthData {
        reader.beginObject()
        var accessToken: String? = null
        var application: BaseDustClientData.Application? = null
        var device: BaseDustClientData.WebSocketDustDevice? = null
        // A repeated name overwrites its earlier value. An explicit JSON null for any field throws
        // immediately, and unrecognised names are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> application = applicationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("application", "application", reader)
                2 -> device = webSocketDustDeviceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field that never appeared throws missingProperty, so a partial object cannot
        // produce AuthData.
        return AuthData(
            accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            application ?: throw Util.missingProperty("application", "application", reader),
            device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthData?) {
        // The adapter itself rejects null values; wrap it with nullSafe for nullable data.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("application")
        applicationAdapter.toJson(writer, value_.application)
        writer.name("device")
        webSocketDustDeviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
