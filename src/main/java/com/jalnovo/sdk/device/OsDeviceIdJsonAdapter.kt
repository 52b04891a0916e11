/*
 * Converts OsDeviceId to and from a two-key JSON object, and Moshi's adapter for OsDeviceIdType
 * resolves the type through its @Json names. fromJson accepts either key order and skips unknown
 * keys, but it throws unless identifier and type are both present and non-null. toJson rejects a
 * null value and writes identifier before type.
 */
package com.jalnovo.sdk.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OsDeviceIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsDeviceId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val osDeviceIdTypeAdapter: JsonAdapter<OsDeviceIdType> =
        moshi.adapter(OsDeviceIdType::class.java, emptySet(), "type")

    override fun toString(): String {
        // 32 is the exact length of the result: 21 for the prefix, 10 for OsDeviceId and 1 for the
        // parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("OsDeviceId").append(')') }
    }

    override fun fromJson(reader: JsonReader): OsDeviceId? {
        reader.beginObject()
        var identifier: String? = null
        var type: OsDeviceIdType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    identifier ?: throw Util.unexpectedNull("identifier", "identifier",
                        reader)
                }
                1 -> {
                    // A string that matches none of the @Json names fails inside the enum adapter
                    // before this null check runs.
                    type = osDeviceIdTypeAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"identifier":"abc"} passes the loop, then fails here with a missing-property
        // error for type.
        return OsDeviceId(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OsDeviceId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("type")
        osDeviceIdTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
