/*
 * Reads and writes MediaXInterstitial as a JSON object with Moshi's streaming reader and writer.
 * fromJson keeps each known key in a local nullable holder and skips unknown keys. It builds the
 * data class only after the whole object is read, and raises errors for required fields that are
 * null or absent. toJson writes every property in a fixed order. Both directions share the
 * delegate adapters, which are looked up once from the given Moshi instance when the adapter is
 * constructed.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.BreakPosition
import com.jalvivik.androidmediaplugin.data.SeekableState2
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaXInterstitialJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaXInterstitial>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * numbered to match. Reordering names or inserting one means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "interstitial_type",
            "insertion_method",
            "asset_list_uri",
            "start_position",
            "end_position",
            "resolve_position",
            "planned_duration",
            "midroll_index",
            "live_payload",
            "order",
            "seekable_state")

    /**
     * Shared by the two required string fields, id and asset_list_uri.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id")

    private val interstitialTypeAdapter: JsonAdapter<BreakPosition> =
        moshi.adapter(
            BreakPosition::class.java,
            emptySet(),
            "type")

    private val insertionMethodAdapter: JsonAdapter<AdInsertionBehavior> =
        moshi.adapter(
            AdInsertionBehavior::class.java,
            emptySet(),
            "insertionMethod")

    /**
     * Looked up for the primitive long type and used only for the required start_position.
     * nullableLongAdapter below uses the boxed type, so it accepts JSON null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "startPositionMs")

    /**
     * Shared by the optional end_position, resolve_position and planned_duration fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "endPositionMs")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "midrollIndex")

    private val nullableMediaXInterstitialLivePayloadAdapter: JsonAdapter<MediaXInterstitialLivePayload?> =
        moshi.adapter(
            MediaXInterstitialLivePayload::class.java, emptySet(), "livePayload")

    /**
     * Primitive int adapter for the required order field. The boxed nullableIntAdapter above
     * serves only midroll_index.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "order")

    private val nullableSeekableStateAdapter: JsonAdapter<SeekableState2?> =
        moshi.adapter(
            SeekableState2::class.java,
            emptySet(),
            "seekableState")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MediaXInterstitial").append(')')
    }

    /**
     * Keys may arrive in any order, so each field is held in a nullable local, and the
     * required-field checks wait until the object has been read. If a key appears more than once,
     * each read overwrites the last, so the final occurrence wins.
     */
    override fun fromJson(reader: JsonReader): MediaXInterstitial? {
        var id: String? = null
        var type: BreakPosition? = null
        var insertionMethod: AdInsertionBehavior? = null
        var assetList: String? = null
        var startPositionMs: Long? = null
        var endPositionMs: Long? = null
        var resolvePositionMs: Long? = null
        var plannedDurationMs: Long? = null
        var midrollIndex: Int? = null
        var livePayload: MediaXInterstitialLivePayload? = null
        var order: Int? = null
        var seekableState: SeekableState2? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull. A
                    // key that never appears fails later with missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = interstitialTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "interstitial_type", reader)
                }
                2 -> {
                    insertionMethod = insertionMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "insertionMethod", "insertion_method", reader)
                }
                3 -> {
                    assetList = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "assetList", "asset_list_uri", reader)
                }
                4 -> {
                    startPositionMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startPositionMs", "start_position", reader)
                }
                5 -> {
                    // Optional fields keep a null value. Because every local starts as null, an
                    // explicit null and an absent key give the same result.
                    endPositionMs = nullableLongAdapter.fromJson(reader)
                }
                6 -> resolvePositionMs = nullableLongAdapter.fromJson(reader)
                7 -> plannedDurationMs = nullableLongAdapter.fromJson(reader)
                8 -> midrollIndex = nullableIntAdapter.fromJson(reader)
                9 -> livePayload = nullableMediaXInterstitialLivePayloadAdapter.fromJson(reader)
                10 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader)
                }
                11 -> seekableState = nullableSeekableStateAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before validation, so the reader is already past this
        // object even when missingProperty is thrown below.
        reader.endObject()
        // Required fields are checked in the order of these named arguments. If a payload lacks
        // both start_position and order, the error names start_position, and order is never
        // reached.
        return MediaXInterstitial(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "interstitial_type", reader),
            insertionMethod = insertionMethod ?: throw Util.missingProperty(
                "insertionMethod", "insertion_method", reader),
            assetList = assetList ?: throw Util.missingProperty(
                "assetList", "asset_list_uri", reader),
            startPositionMs = startPositionMs ?: throw Util.missingProperty(
                "startPositionMs", "start_position", reader),
            endPositionMs = endPositionMs,
            resolvePositionMs = resolvePositionMs,
            plannedDurationMs = plannedDurationMs,
            midrollIndex = midrollIndex,
            livePayload = livePayload,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            seekableState = seekableState
        )
    }

    /**
     * This adapter is not null-safe, so a null value fails at once. Writing a nullable
     * MediaXInterstitial needs the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: MediaXInterstitial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written with its value. For a null optional field the nullable adapter
        // emits a JSON null, and Moshi's writer drops that name and value unless serializeNulls is
        // enabled.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("interstitial_type")
        interstitialTypeAdapter.toJson(writer, value_.type)
        writer.name("insertion_method")
        insertionMethodAdapter.toJson(writer, value_.insertionMethod)
        writer.name("asset_list_uri")
        stringAdapter.toJson(writer, value_.assetList)
        writer.name("start_position")
        longAdapter.toJson(writer, value_.startPositionMs)
        writer.name("end_position")
        nullableLongAdapter.toJson(writer, value_.endPositionMs)
        writer.name("resolve_position")
        nullableLongAdapter.toJson(writer, value_.resolvePositionMs)
        writer.name("planned_duration")
        nullableLongAdapter.toJson(writer, value_.plannedDurationMs)
        writer.name("midroll_index")
        nullableIntAdapter.toJson(writer, value_.midrollIndex)
        writer.name("live_payload")
        nullableMediaXInterstitialLivePayloadAdapter.toJson(writer, value_.livePayload)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("seekable_state")
        nullableSeekableStateAdapter.toJson(writer, value_.seekableState)
        writer.endObject()
    }
}
