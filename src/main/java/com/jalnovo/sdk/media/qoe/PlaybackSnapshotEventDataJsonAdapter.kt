/*
 * Converts PlaybackSnapshotEventData to and from JSON with Moshi, handing each property to a
 * per-type adapter built once from the supplied Moshi instance. fromJson walks the object key by
 * key, matches each name against a fixed option list, and holds the values in local variables. It
 * builds the data class only after the whole object has been read. toJson writes the same eleven
 * keys in declaration order. The transient properties data, qos, platformId and qoe appear in
 * neither list, so they are never written and take their constructor defaults when read.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackSnapshotEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackSnapshotEventData>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches; for example "contentKeys" is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pqmVersion", "pqmGroupId", "snapshotEvents",
        "playbackSessionId", "productType", "networkType", "contentKeys", "monotonicTimestamp", "mediaFetchSucceeded",
        "programBoundaryInfoBlock", "playbackIntent")

    /**
     * Shared by the three non-null String properties: pqmVersion, pqmGroupId and
     * playbackSessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pqmVersion")

    private val listOfSnapshotEventAdapter: JsonAdapter<List<SnapshotEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SnapshotEvent::class.java),
                    emptySet(), "snapshotEvents")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "contentKeys")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be read as a Kotlin null
     * instead of failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "mediaFetchSucceeded")

    /**
     * Same String type as stringAdapter but typed nullable, so programBoundaryInfoBlock accepts a
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "programBoundaryInfoBlock")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * 47 is only the builder's initial capacity; the result reads
     * GeneratedJsonAdapter(PlaybackSnapshotEventData).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("PlaybackSnapshotEventData")
        append(')')
    }

    /**
     * Each value is first held in a nullable local so that a missing key can be detected after the
     * loop. If a key appears twice, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlaybackSnapshotEventData? {
        var pqmVersion0: String? = null
        var pqmGroupId1: String? = null
        var snapshotEvents2: List<SnapshotEvent>? = null
        var playbackSessionId3: String? = null
        var productType4: ProductType? = null
        var networkType5: NetworkType? = null
        var contentKeys6: Map<String, String>? = null
        var monotonicTimestamp7: Int? = null
        var mediaFetchSucceeded8: Boolean? = null
        var programBoundaryInfoBlock9: String? = null
        var playbackIntent10: PlaybackIntent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, before the end of the object is reached.
                    pqmVersion0 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pqmVersion",
                            "pqmVersion", reader)
                }
                1 -> {
                    pqmGroupId1 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pqmGroupId",
                            "pqmGroupId", reader)
                }
                2 -> {
                    snapshotEvents2 = this.listOfSnapshotEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "snapshotEvents", "snapshotEvents", reader)
                }
                3 -> {
                    playbackSessionId3 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "playbackSessionId", "playbackSessionId", reader)
                }
                4 -> {
                    productType4 = this.productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                            "productType", reader)
                }
                5 -> {
                    networkType5 = this.networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
                            "networkType", reader)
                }
                6 -> {
                    contentKeys6 = this.mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
                            "contentKeys", reader)
                }
                7 -> {
                    // An absent key and a JSON null both leave monotonicTimestamp null, so no
                    // missing-property check follows for it.
                    monotonicTimestamp7 = this.nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    mediaFetchSucceeded8 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                }
                9 -> {
                    // Same handling as monotonicTimestamp: absent or null gives null.
                    programBoundaryInfoBlock9 = this.nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    playbackIntent10 = this.playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "playbackIntent", "playbackIntent", reader)
                }
            }
        }
        reader.endObject()
        // Any required key never seen in the object fails here with missingProperty. For example,
        // an object with every key except playbackIntent throws for playbackIntent. The transient
        // properties keep their constructor defaults.
        return PlaybackSnapshotEventData(
                pqmVersion = pqmVersion0 ?: throw Util.missingProperty("pqmVersion", "pqmVersion", reader),
                pqmGroupId = pqmGroupId1 ?: throw Util.missingProperty("pqmGroupId", "pqmGroupId", reader),
                snapshotEvents = snapshotEvents2 ?: throw Util.missingProperty("snapshotEvents", "snapshotEvents",
                        reader),
                playbackSessionId = playbackSessionId3 ?: throw Util.missingProperty("playbackSessionId",
                        "playbackSessionId", reader),
                productType = productType4 ?: throw Util.missingProperty("productType", "productType", reader),
                networkType = networkType5 ?: throw Util.missingProperty("networkType", "networkType", reader),
                contentKeys = contentKeys6 ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
                monotonicTimestamp = monotonicTimestamp7,
                mediaFetchSucceeded = mediaFetchSucceeded8 ?: throw Util.missingProperty("mediaFetchSucceeded",
                        "mediaFetchSucceeded", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock9,
                playbackIntent = playbackIntent10 ?: throw Util.missingProperty("playbackIntent", "playbackIntent",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSnapshotEventData?) {
        if (value_ == null) {
            // A null value cannot be written directly; callers wrap the adapter with nullSafe() so
            // that null is emitted as JSON null instead of reaching this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option list; data, qos, platformId and qoe are
        // left out.
        writer.beginObject()
        writer.name("pqmVersion")
        this.stringAdapter.toJson(writer, value_.pqmVersion)
        writer.name("pqmGroupId")
        this.stringAdapter.toJson(writer, value_.pqmGroupId)
        writer.name("snapshotEvents")
        this.listOfSnapshotEventAdapter.toJson(writer, value_.snapshotEvents)
        writer.name("playbackSessionId")
        this.stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("productType")
        this.productTypeAdapter.toJson(writer, value_.productType)
        writer.name("networkType")
        this.networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("contentKeys")
        this.mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("monotonicTimestamp")
        // When monotonicTimestamp or programBoundaryInfoBlock is null, the nullable adapters emit
        // JSON null, and whether the key is kept then depends on the writer's serializeNulls
        // setting.
        this.nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("mediaFetchSucceeded")
        this.booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("programBoundaryInfoBlock")
        this.nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        this.playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.endObject()
    }
}
