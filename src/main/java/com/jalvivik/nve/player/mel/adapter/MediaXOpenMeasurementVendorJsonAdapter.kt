/*
 * Reads and writes a MediaXOpenMeasurementVendor as a JSON object with three string keys. fromJson
 * matches each key by its position in options and stores the value in a nullable local. It skips
 * unknown keys and builds the vendor after endObject, throwing if any key is null or missing.
 * toJson writes vendor_key, javascript_resource and verification_parameters in that order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MediaXOpenMeasurementVendorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXOpenMeasurementVendor>() {

    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so the order of these strings
     * and those branches must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vendor_key",
            "javascript_resource",
            "verification_parameters",
        )

    /**
     * One String adapter serves all three fields. Its lookup names only vendorKey, but the error
     * calls in fromJson pass each field's own names.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "vendorKey")

    /**
     * 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("MediaXOpenMeasurementVendor").append(')')
        }

    override fun fromJson(reader: JsonReader): MediaXOpenMeasurementVendor {
        var vendorKey: String? = null
        var javascriptResource: String? = null
        var verificationParameters: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites its local, so for a duplicate key the last value wins. A JSON
            // null throws immediately with that field's Kotlin and JSON names.
            when (reader.selectName(options)) {
                0 -> vendorKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vendorKey", "vendor_key", reader)

                1 -> javascriptResource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "javascriptResource",
                        "javascript_resource",
                        reader,
                    )

                2 -> verificationParameters = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "verificationParameters",
                        "verification_parameters",
                        reader,
                    )

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in constructor order, so {"vendor_key":"k"} reports
        // javascript_resource first, even though verification_parameters is also missing.
        return MediaXOpenMeasurementVendor(
            vendorKey = vendorKey ?: throw Util.missingProperty("vendorKey", "vendor_key", reader),
            javascriptResource = javascriptResource ?: throw Util.missingProperty(
                "javascriptResource",
                "javascript_resource",
                reader,
            ),
            verificationParameters = verificationParameters ?: throw Util.missingProperty(
                "verificationParameters",
                "verification_parameters",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXOpenMeasurementVendor?) {
        // Writing needs a non-null vendor; nullable slots need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendor_key")
        stringAdapter.toJson(writer, value_.vendorKey)
        writer.name("javascript_resource")
        stringAdapter.toJson(writer, value_.javascriptResource)
        writer.name("verification_parameters")
        stringAdapter.toJson(writer, value_.verificationParameters)
        writer.endObject()
    }
}
