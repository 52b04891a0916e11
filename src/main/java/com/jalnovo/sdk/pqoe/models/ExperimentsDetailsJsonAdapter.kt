/*
 * Reads and writes ExperimentsDetails as a JSON object in which all four keys are required and
 * non-null. Three string fields share one delegate adapter and experimentPlatform uses an enum
 * adapter, both obtained from Moshi at construction. fromJson collects values into locals while it
 * scans keys and builds the object only after endObject. An error for a missing key is therefore
 * raised only after the whole object has been consumed.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExperimentsDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExperimentsDetails>() {
    /**
     * The position of each key here gives the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "experimentFeatureId",
            "experimentId",
            "experimentPlatform",
            "variantId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "experimentFeatureId")

    /**
     * This delegate for the enum field is looked up from the same Moshi instance, so any adapter
     * registered there for ExperimentPlatform applies.
     */
    private val experimentPlatformAdapter: JsonAdapter<ExperimentPlatform> =
        moshi.adapter(ExperimentPlatform::class.java, emptySet(), "experimentPlatform")

    override fun toString(): String = Strings.buildString(40, "GeneratedJsonAdapter(ExperimentsDetails)")

    override fun fromJson(reader: JsonReader): ExperimentsDetails {
        var experimentFeatureId: String? = null
        var experimentId: String? = null
        var experimentPlatform: ExperimentPlatform? = null
        var variantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value throws here at once, before any later key is
                // read.
                0 -> experimentFeatureId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experimentFeatureId", "experimentFeatureId", reader)
                1 -> experimentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experimentId", "experimentId", reader)
                2 -> experimentPlatform = experimentPlatformAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experimentPlatform", "experimentPlatform", reader)
                3 -> variantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variantId", "variantId", reader)
            }
        }
        reader.endObject()
        // The checks run in field order, so {"experimentId": "e1"} reports experimentFeatureId as
        // the missing property first.
        return ExperimentsDetails(
            experimentFeatureId = experimentFeatureId ?: throw Util.missingProperty("experimentFeatureId", "experimentFeatureId", reader),
            experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experimentId", reader),
            experimentPlatform = experimentPlatform ?: throw Util.missingProperty("experimentPlatform", "experimentPlatform", reader),
            variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExperimentsDetails?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experimentFeatureId")
        stringAdapter.toJson(writer, value_.experimentFeatureId)
        writer.name("experimentId")
        stringAdapter.toJson(writer, value_.experimentId)
        writer.name("experimentPlatform")
        experimentPlatformAdapter.toJson(writer, value_.experimentPlatform)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.endObject()
    }
}
