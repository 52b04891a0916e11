/*
 * Serialises LogoutAccountDeviceInput as an object with one string member, "deviceGrant", using
 * the String adapter Moshi provides. Reading ignores unrelated keys. It fails with
 * JsonDataException when the member is absent or explicitly null.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutAccountDeviceInputJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutAccountDeviceInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceGrant")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceGrant")
    /**
     * The capacity of 46 is the 21-character prefix, the 24-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("LogoutAccountDeviceInput")
        append(')')
    }
    override fun fromJson(reader: JsonReader): LogoutAccountDeviceInput { reader.beginObject()
        var deviceGrant: String? = null
        while (reader.hasNext()) { when (reader.selectName(options)) {
            -1 -> { reader.skipName(); reader.skipValue() }
            // An explicit JSON null is rejected at once, with the reader's path, before any later
            // keys are read.
            0 -> { deviceGrant = stringAdapter.fromJson(reader); if (deviceGrant == null) { throw Util.unexpectedNull("deviceGrant", "deviceGrant", reader) } }
        } }
        reader.endObject()
        if (deviceGrant == null) { throw Util.missingProperty("deviceGrant", "deviceGrant", reader) }
        return LogoutAccountDeviceInput(
            deviceGrant
        ) }
    /**
     * The member is written even when the grant string is empty; only a null value object is
     * refused.
     */
    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceInput?) { if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }; writer.beginObject(); writer.name("deviceGrant"); stringAdapter.toJson(writer, value_.deviceGrant); writer.endObject() }
}
