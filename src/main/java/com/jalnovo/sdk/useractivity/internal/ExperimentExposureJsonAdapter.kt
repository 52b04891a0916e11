/*
 * Reads and writes ExperimentExposure as a JSON object with seven named fields through Moshi.
 * fromJson matches each key against a fixed option table and decodes its value with one of four
 * adapters, which are resolved once in the constructor. It keeps each value in a local and, after
 * the object closes, checks that every required field was seen before building the object. toJson
 * writes the same seven names in the same order.
 */
package com.jalnovo.sdk.useractivity.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class ExperimentExposureJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentExposure>() {
    /**
     * Indices 0 to 6 in this table are the cases in fromJson's when, so reordering or inserting a
     * name here shifts which field each case fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "participantId",
            "featureId",
            "featureVersion",
            "variantId",
            "sessionId",
            "exposureTimestamp",
            "originatingSource"
        )

    /**
     * Shared by participantId, featureId, variantId and originatingSource.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "participantId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "featureVersion")

    /**
     * This has the same String type as stringAdapter but is used only for sessionId, the one field
     * whose null is accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "exposureTimestamp")

    /**
     * The capacity 40 equals the length of the fixed string: 20 for GeneratedJsonAdapter, 2 for
     * the parentheses and 18 for ExperimentExposure.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ExperimentExposure)") }

    /**
     * Duplicate keys are not rejected, because a later occurrence overwrites the earlier local;
     * for example, {"featureVersion":1,"featureVersion":2} leaves featureVersion = 2.
     */
    override fun fromJson(reader: JsonReader): ExperimentExposure {
        // For the required fields, these nullable locals also act as "seen" flags, so a null left
        // after the loop means the key never appeared.
        var participantId: String? = null
        var featureId: String? = null
        var featureVersion: Int? = null
        var variantId: String? = null
        var sessionId: String? = null
        var exposureTimestamp: DateTime? = null
        var originatingSource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key yields -1, and both its name and its value are skipped,
                    // so an extra "debug":{...} is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but whose value decodes to null is rejected at once
                    // with unexpectedNull, which differs from the missingProperty error raised
                    // later for an absent key.
                    participantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "participantId",
                        "participantId",
                        reader
                    )
                }
                1 -> {
                    featureId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "featureId",
                        "featureId",
                        reader
                    )
                }
                2 -> {
                    featureVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "featureVersion",
                        "featureVersion",
                        reader
                    )
                }
                3 -> {
                    variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "variantId",
                        "variantId",
                        reader
                    )
                }
                4 -> {
                    // A null or absent sessionId leaves the local null, and it is the only field
                    // not checked after the loop.
                    sessionId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    exposureTimestamp = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exposureTimestamp",
                        "exposureTimestamp",
                        reader
                    )
                }
                6 -> {
                    originatingSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originatingSource",
                        "originatingSource",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so if both participantId and variantId are absent, the
        // error names participantId.
        val localParticipantId =
            participantId ?: throw Util.missingProperty("participantId", "participantId", reader)
        val localFeatureId = featureId ?: throw Util.missingProperty("featureId", "featureId", reader)
        val localFeatureVersion =
            featureVersion ?: throw Util.missingProperty("featureVersion", "featureVersion", reader)
        val localVariantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader)
        val localExposureTimestamp =
            exposureTimestamp ?: throw Util.missingProperty("exposureTimestamp", "exposureTimestamp", reader)
        val localOriginatingSource =
            originatingSource ?: throw Util.missingProperty("originatingSource", "originatingSource", reader)

        return ExperimentExposure(
            participantId = localParticipantId,
            featureId = localFeatureId,
            featureVersion = localFeatureVersion,
            variantId = localVariantId,
            sessionId = sessionId,
            exposureTimestamp = localExposureTimestamp,
            originatingSource = localOriginatingSource
        )
    }

    /**
     * The seven names are written in the order of the options table; whether a null sessionId
     * comes out as JSON null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ExperimentExposure?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("participantId")
        stringAdapter.toJson(writer, value_.participantId)
        writer.name("featureId")
        stringAdapter.toJson(writer, value_.featureId)
        writer.name("featureVersion")
        intAdapter.toJson(writer, value_.featureVersion)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("exposureTimestamp")
        dateTimeAdapter.toJson(writer, value_.exposureTimestamp)
        writer.name("originatingSource")
        stringAdapter.toJson(writer, value_.originatingSource)
        writer.endObject()
    }
}
