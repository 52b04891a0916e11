/*
 * Reads and writes VodConfig as a JSON object using Moshi. fromJson walks the object key by key,
 * matches each name against a fixed option list, and hands the value to one of three child
 * adapters obtained once from the Moshi instance in the constructor. Every property except
 * slugDuration may be absent or null. slugDuration must appear with a non-null value or parsing
 * fails. toJson writes all twelve properties in a fixed order through the same child adapters.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.media.SlugDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VodConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VodConfig>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; for example "enabled" is third in the list and arrives
     * as 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beaconConnectionTimeoutMs",
        "beaconResponseTimeoutMs", "enabled", "gracePeriodMs", "gracePeriodDecisionLeadTimeMs",
        "podResolveConnectionTimeoutMs", "podResolveLeadTimeMs", "podResolveResponseTimeoutMs",
        "filterOutShortAssetForEAC3", "shortAssetDurationThreshold", "slugDuration",
        "excessiveAdBufferingTimeoutMs")

    /**
     * One adapter instance serves every Long? property, not just the one named here.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "beaconConnectionTimeoutMs")

    /**
     * Shared by both Boolean? properties in the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "enabled")

    private val slugDurationAdapter: JsonAdapter<SlugDuration> = moshi.adapter(SlugDuration::class.java,
        emptySet(), "slugDuration")

    /**
     * The capacity 31 matches the length of the finished text, "GeneratedJsonAdapter(VodConfig)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VodConfig").append(')') }

    override fun fromJson(reader: JsonReader): VodConfig? {
        // Locals start as null, so a key missing from the input and a key given as JSON null both
        // leave the property null, and the two cases cannot be told apart afterwards.
        var beaconConnectionTimeoutMs: Long? = null
        var beaconResponseTimeoutMs: Long? = null
        var enabled: Boolean? = null
        var gracePeriodMs: Long? = null
        var gracePeriodDecisionLeadTimeMs: Long? = null
        var podResolveConnectionTimeoutMs: Long? = null
        var podResolveLeadTimeMs: Long? = null
        var podResolveResponseTimeoutMs: Long? = null
        var filterOutShortAssetForEAC3: Boolean? = null
        var shortAssetDurationThreshold: Long? = null
        var slugDuration: SlugDuration? = null
        var excessiveAdBufferingTimeoutMs: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (reader.selectName(options)) {
                0 -> beaconConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
                1 -> beaconResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
                2 -> enabled = nullableBooleanAdapter.fromJson(reader)
                3 -> gracePeriodMs = nullableLongAdapter.fromJson(reader)
                4 -> gracePeriodDecisionLeadTimeMs = nullableLongAdapter.fromJson(reader)
                5 -> podResolveConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
                6 -> podResolveLeadTimeMs = nullableLongAdapter.fromJson(reader)
                7 -> podResolveResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
                8 -> filterOutShortAssetForEAC3 = nullableBooleanAdapter.fromJson(reader)
                9 -> shortAssetDurationThreshold = nullableLongAdapter.fromJson(reader)
                10 -> {
                    slugDuration = slugDurationAdapter.fromJson(reader)
                    // An explicit JSON null for slugDuration fails at once, with an error naming
                    // the property and the reader's current path.
                    if (slugDuration == null) throw Util.unexpectedNull("slugDuration", "slugDuration", reader)
                }
                11 -> excessiveAdBufferingTimeoutMs = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unrecognised properties are ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This catches an object that never contained slugDuration, since the earlier null check
        // runs only when the key is present.
        return if (slugDuration == null) {
            throw Util.missingProperty("slugDuration", "slugDuration", reader)
        } else {
            VodConfig(beaconConnectionTimeoutMs, beaconResponseTimeoutMs,
                enabled, gracePeriodMs, gracePeriodDecisionLeadTimeMs,
                podResolveConnectionTimeoutMs, podResolveLeadTimeMs,
                podResolveResponseTimeoutMs, filterOutShortAssetForEAC3,
                shortAssetDurationThreshold, slugDuration, excessiveAdBufferingTimeoutMs)
        }
    }

    override fun toJson(writer: JsonWriter, value: VodConfig?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() lets a null be
        // written instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("beaconConnectionTimeoutMs")
        nullableLongAdapter.toJson(writer, value.beaconConnectionTimeoutMs)
        writer.name("beaconResponseTimeoutMs")
        nullableLongAdapter.toJson(writer, value.beaconResponseTimeoutMs)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("gracePeriodMs")
        nullableLongAdapter.toJson(writer, value.gracePeriodMs)
        writer.name("gracePeriodDecisionLeadTimeMs")
        nullableLongAdapter.toJson(writer, value.gracePeriodDecisionLeadTimeMs)
        writer.name("podResolveConnectionTimeoutMs")
        nullableLongAdapter.toJson(writer, value.podResolveConnectionTimeoutMs)
        writer.name("podResolveLeadTimeMs")
        nullableLongAdapter.toJson(writer, value.podResolveLeadTimeMs)
        writer.name("podResolveResponseTimeoutMs")
        nullableLongAdapter.toJson(writer, value.podResolveResponseTimeoutMs)
        writer.name("filterOutShortAssetForEAC3")
        nullableBooleanAdapter.toJson(writer, value.filterOutShortAssetForEAC3)
        writer.name("shortAssetDurationThreshold")
        nullableLongAdapter.toJson(writer, value.shortAssetDurationThreshold)
        writer.name("slugDuration")
        // slugDuration is non-nullable in VodConfig, so it is written without a null check.
        slugDurationAdapter.toJson(writer, value.slugDuration)
        writer.name("excessiveAdBufferingTimeoutMs")
        nullableLongAdapter.toJson(writer, value.excessiveAdBufferingTimeoutMs)
        writer.endObject()
    }
}
