/*
 * Converts MultivariantPlaylistFetchedEvent values to and from JSON objects with Moshi. The
 * constructor asks the Moshi instance once for one delegate adapter per value type, and fromJson
 * and toJson both route every field through these shared delegates. fromJson matches each key
 * against a fixed table of 44 names by index, keeps each value in a local variable, and skips keys
 * it does not know. Only after the closing brace does it build the event, throwing if any of the
 * 27 required fields was absent. toJson writes the same 44 keys in the same order as that table.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ApplicationProtocol
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no state besides the delegate adapters and the name table, all fixed in the constructor,
 * so one instance can serve any number of reads and writes. If the Moshi instance cannot supply an
 * adapter for one of the model types, the constructor throws.
 */
class MultivariantPlaylistFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MultivariantPlaylistFetchedEvent>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches 0 to 43 depend on that order. For example, "localMedia" is ninth, so it comes back
     * as 8. Inserting or reordering a name without renumbering the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName", "cdnVendor",
        "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs", "localMedia",
        "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions", "serverGroupIds",
        "startupActivity", "videoAverageBitrate", "videoBitrate", "activitySessionId", "contentKeys",
        "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp",
        "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
        "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
        "playbackIntent", "preloaded", "applicationProtocol", "multivariantFetchedDuration",
        "multivariantFetchedStartTime", "playlistLiveType", "playheadPosition", "serverRequest")

    /**
     * Shared by every optional String field. The third argument is only the field name Moshi uses
     * in error messages, so a lookup failure is reported against actionInfoBlock even though
     * eleven fields use this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock")

    /**
     * Uses the boxed Integer type so that a JSON null reads as a Kotlin null instead of failing.
     * It backs cpuPercentage, freeMemory and monotonicTimestamp. A number that does not fit an
     * Int, such as 1.5 or 3000000000, makes the reader throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "cpuPercentage")

    /**
     * Boxed Boolean, so an explicit null is accepted for hasSlugs and mediaFetchSucceeded.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasSlugs")

    /**
     * Shared by the required localMedia and preloaded fields. fromJson treats a null from it as an
     * error rather than a value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "localMedia")

    /**
     * Shared by the six required String fields: mediaTitle, cpSessionId, pageViewId,
     * playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion. Each read that
     * yields null is turned into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaTitle")

    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java, emptySet(),
        "periodType")

    /**
     * Builds the List<PlaybackConfigVersion> type at runtime because Kotlin generics are erased.
     * Without this, Moshi could not choose the element adapter.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java), emptySet(),
            "playbackConfigVersions")

    /**
     * Declared with a nullable result, but fromJson rejects a null from it. That makes
     * startupActivity effectively required, as with networkType, partner, productType,
     * playbackIntent, applicationProtocol, playlistLiveType and serverRequest.
     */
    private val startupActivityAdapter: JsonAdapter<StartupActivity?> = moshi.adapter(StartupActivity::class.java,
        emptySet(), "startupActivity")

    /**
     * Backs the four required Long fields: videoAverageBitrate, videoBitrate,
     * multivariantFetchedStartTime and playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "videoAverageBitrate")

    /**
     * Reads contentKeys as a map of String to String, so the JSON object's values must be strings.
     * Each key–value pair becomes one map entry.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "contentKeys")

    /**
     * Backs the two required Int fields, cpVideoIndex and multivariantFetchedDuration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(),
            "experiments")

    private val networkTypeAdapter: JsonAdapter<NetworkType?> = moshi.adapter(NetworkType::class.java, emptySet(),
        "networkType")

    private val partnerAdapter: JsonAdapter<Partner?> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType?> = moshi.adapter(ProductType::class.java, emptySet(),
        "productType")

    /**
     * qoe is the only free-form field. Its values are whatever Moshi's Object adapter produces for
     * each JSON value, and a null for the whole field is kept as null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent?> = moshi.adapter(PlaybackIntent::class.java,
        emptySet(), "playbackIntent")

    private val applicationProtocolAdapter: JsonAdapter<ApplicationProtocol?> =
        moshi.adapter(ApplicationProtocol::class.java, emptySet(), "applicationProtocol")

    private val playlistLiveTypeAdapter: JsonAdapter<PlaylistLiveType?> = moshi.adapter(PlaylistLiveType::class.java,
        emptySet(), "playlistLiveType")

    private val serverRequestAdapter: JsonAdapter<ServerRequest?> = moshi.adapter(ServerRequest::class.java,
        emptySet(), "serverRequest")

    /**
     * Reads one JSON object in a single pass, in any key order. If a key appears twice, the later
     * value overwrites the earlier one, because each branch simply reassigns its local. Nothing is
     * validated for presence until the object has been read completely.
     */
    override fun fromJson(reader: JsonReader): MultivariantPlaylistFetchedEvent {
        // Every local starts as null, so after the loop null means either that the key never
        // appeared or, for optional fields, that it held an explicit null.
        var localMedia: Boolean? = null
        var mediaTitle: String? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var startupActivity: StartupActivity? = null
        var videoAverageBitrate: Long? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var cpVideoIndex: Int? = null
        var experimentKeys: List<String>? = null
        var experiments: List<ExperimentsDetails>? = null
        var networkType: NetworkType? = null
        var pageViewId: String? = null
        var partner: Partner? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var playbackIntent: PlaybackIntent? = null
        var preloaded: Boolean? = null
        var applicationProtocol: ApplicationProtocol? = null
        var multivariantFetchedDuration: Int? = null
        var multivariantFetchedStartTime: Long? = null
        var playlistLiveType: PlaylistLiveType? = null
        var playheadPosition: Long? = null
        var serverRequest: ServerRequest? = null
        var actionInfoBlock: String? = null
        var cdnName: String? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var clientGroupIds: String? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var periodType: PeriodType? = null
        var serverGroupIds: String? = null
        // Named videoBitrate2 but filled from the "videoBitrate" key and passed to the
        // videoBitrate constructor parameter. Its error messages also use "videoBitrate".
        var videoBitrate2: Long? = null
        var activitySessionId: String? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var programBoundaryInfoBlock: String? = null
        var qoe: Map<String, Any>? = null
        var viewingEnvironment: String? = null

        // Throws if the next token is not an object. That includes a bare JSON null, which this
        // adapter does not accept unless it is wrapped in nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the prepared name table and returns its index,
            // or -1 for a key that is not in the table.
            when (reader.selectName(options)) {
                // Optional fields assign whatever the delegate returns, null included, with no
                // check.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                // Required fields throw at once, through Util.unexpectedNull, when the key is
                // present with an explicit null. The reader's current path is part of the message.
                // This is a separate error from the missing-key check performed after the loop.
                8 -> {
                    localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia",
                        "localMedia", reader)
                }

                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle",
                        "mediaTitle", reader)
                }

                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                12 -> {
                    playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
                }

                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> {
                    startupActivity = startupActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startupActivity", "startupActivity", reader)
                }

                // For example, {"videoAverageBitrate": null} fails here, while an object without
                // the key fails later in the constructor call.
                15 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoAverageBitrate", "videoAverageBitrate", reader)
                }

                16 -> {
                    videoBitrate2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate",
                        "videoBitrate", reader)
                }

                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
                        "contentKeys", reader)
                }

                19 -> {
                    cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId",
                        "cpSessionId", reader)
                }

                20 -> {
                    cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
                        "cpVideoIndex", reader)
                }

                // An empty array is accepted and gives an empty list. Only null is rejected.
                21 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "experimentKeys", "experimentKeys", reader)
                }

                22 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "experiments", "experiments", reader)
                }

                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> {
                    networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
                        "networkType", reader)
                }

                26 -> {
                    pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
                        "pageViewId", reader)
                }

                27 -> {
                    partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner",
                        reader)
                }

                28 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId",
                        "playbackSessionId", reader)
                }

                29 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                        "productType", reader)
                }

                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> {
                    subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                }

                33 -> {
                    videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName",
                        "videoPlayerName", reader)
                }

                34 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoPlayerVersion", "videoPlayerVersion", reader)
                }

                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playbackIntent", "playbackIntent", reader)
                }

                37 -> {
                    preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded",
                        "preloaded", reader)
                }

                38 -> {
                    applicationProtocol = applicationProtocolAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applicationProtocol", "applicationProtocol", reader)
                }

                39 -> {
                    multivariantFetchedDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "multivariantFetchedDuration", "multivariantFetchedDuration", reader)
                }

                40 -> {
                    multivariantFetchedStartTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multivariantFetchedStartTime", "multivariantFetchedStartTime",
                            reader)
                }

                41 -> {
                    playlistLiveType = playlistLiveTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playlistLiveType", "playlistLiveType", reader)
                }

                42 -> {
                    playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playheadPosition", "playheadPosition", reader)
                }

                43 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverRequest",
                        "serverRequest", reader)
                }

                -1 -> {
                    // An unrecognised key is still pending after selectName returns -1. Skipping
                    // the name and then its whole value, even a nested object or array, keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader resumes right after this object.
        // The required-field checks below therefore run with the reader already past the object.
        reader.endObject()
        // Each required local is checked for null as its argument is evaluated, in argument order.
        // The first absent one throws Util.missingProperty, so at most one missing field is
        // reported. Optional fields pass straight through as null.
        return MultivariantPlaylistFetchedEvent(
            actionInfoBlock = actionInfoBlock,
            cdnName = cdnName,
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            clientGroupIds = clientGroupIds,
            cpuPercentage = cpuPercentage,
            freeMemory = freeMemory,
            hasSlugs = hasSlugs,
            localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
            periodType = periodType,
            playbackConfigVersions = playbackConfigVersions ?: throw Util.missingProperty("playbackConfigVersions",
                "playbackConfigVersions", reader),
            serverGroupIds = serverGroupIds,
            startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity", "startupActivity",
                reader),
            videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate",
                "videoAverageBitrate", reader),
            videoBitrate = videoBitrate2 ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
            activitySessionId = activitySessionId,
            contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
            experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
            experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
            pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
                "playbackSessionId", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
                reader),
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion",
                "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            applicationProtocol = applicationProtocol ?: throw Util.missingProperty("applicationProtocol",
                "applicationProtocol", reader),
            multivariantFetchedDuration = multivariantFetchedDuration ?: throw Util.missingProperty(
                "multivariantFetchedDuration", "multivariantFetchedDuration", reader),
            multivariantFetchedStartTime = multivariantFetchedStartTime ?: throw Util.missingProperty(
                "multivariantFetchedStartTime", "multivariantFetchedStartTime", reader),
            playlistLiveType = playlistLiveType ?: throw Util.missingProperty("playlistLiveType", "playlistLiveType",
                reader),
            playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition",
                reader),
            serverRequest = serverRequest ?: throw Util.missingProperty("serverRequest", "serverRequest", reader)
        )
    }

    /**
     * Writes every field of a non-null event. Whether keys whose value is null actually appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MultivariantPlaylistFetchedEvent?) {
        if (value_ == null) {
            // A null event is refused here rather than written as a JSON null. Callers that need
            // null support must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the name table in options, and fromJson accepts
        // this order as well as any other.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // For a null value, the delegate writes a JSON null after the pending name. A writer that
        // does not serialize nulls drops that name and value together.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("cdnName")
        nullableStringAdapter.toJson(writer, value_.cdnName)
        writer.name("cdnVendor")
        nullableStringAdapter.toJson(writer, value_.cdnVendor)
        writer.name("cdnWithOrigin")
        nullableStringAdapter.toJson(writer, value_.cdnWithOrigin)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, value_.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value_.freeMemory)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("localMedia")
        // localMedia is a non-null Boolean, so a value is always written for this key.
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackConfigVersions")
        listOfPlaybackConfigVersionAdapter.toJson(writer, value_.playbackConfigVersions)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("startupActivity")
        startupActivityAdapter.toJson(writer, value_.startupActivity)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        // The property read here is videoBitrate, which is the field fromJson filled from its
        // videoBitrate2 local.
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value_.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value_.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value_.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value_.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("qoe")
        // qoe's values are serialized by Moshi according to their runtime types, so a value Moshi
        // cannot serialize fails at this point.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("applicationProtocol")
        applicationProtocolAdapter.toJson(writer, value_.applicationProtocol)
        writer.name("multivariantFetchedDuration")
        intAdapter.toJson(writer, value_.multivariantFetchedDuration)
        writer.name("multivariantFetchedStartTime")
        longAdapter.toJson(writer, value_.multivariantFetchedStartTime)
        writer.name("playlistLiveType")
        playlistLiveTypeAdapter.toJson(writer, value_.playlistLiveType)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        // Closes the object that beginObject opened. Leaving it out would leave the writer inside
        // the object and produce malformed output.
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(MultivariantPlaylistFetchedEvent)". The capacity of 54 equals
     * that string's length, 21 + 32 + 1 characters, so the builder never has to grow.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MultivariantPlaylistFetchedEvent").append(')')
    }
}
