/*
 * Converts InitializedEvent to and from a JSON object with Moshi, mapping 53 property names to the
 * event's fields. The constructor fetches one delegate adapter per value type from the given Moshi
 * instance, and both fromJson and toJson send every property through those shared delegates.
 * fromJson finds each incoming name by its index in options and collects values into nullable
 * locals. Only after the whole object is read does it build the event, rejecting required
 * properties that are missing or null. toJson writes the same names in the same order as options,
 * so its output reads back through fromJson.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All fields are read-only and set once in the constructor, and each fromJson or toJson call keeps
 * its working values in locals, so one instance can be reused for many events.
 */
class InitializedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitializedEvent>() {
    /**
     * A name's position in this list is the index selectName returns, and each index is tied to
     * one when branch in fromJson: 0 is actionInfoBlock, 8 is localMedia and 52 is
     * subtitleVisibility. Inserting or reordering a name shifts every later index, so the branches
     * must move with it. Options encodes the names ahead of time so the reader can match a key
     * without first building a String for it.
     */
    private val options: Options = Options.of(
        "actionInfoBlock",
        "cdnName",
        "cdnVendor",
        "cdnWithOrigin",
        "clientGroupIds",
        "cpuPercentage",
        "freeMemory",
        "hasSlugs",
        "localMedia",
        "mediaFetchSucceeded",
        "mediaTitle",
        "periodType",
        "playbackConfigVersions",
        "serverGroupIds",
        "startupActivity",
        "videoAverageBitrate",
        "videoBitrate",
        "activitySessionId",
        "contentKeys",
        "cpSessionId",
        "cpVideoIndex",
        "experimentKeys",
        "experiments",
        "interactionId",
        "monotonicTimestamp",
        "networkType",
        "pageViewId",
        "partner",
        "playbackSessionId",
        "productType",
        "programBoundaryInfoBlock",
        "qoe",
        "subscriptionId",
        "videoPlayerName",
        "videoPlayerVersion",
        "viewingEnvironment",
        "playbackIntent",
        "preloaded",
        "initializePlayerDuration",
        "initializePlayerStartTime",
        "playheadPosition",
        "playlistAudioChannels",
        "playlistAudioCodec",
        "playlistAudioLanguage",
        "playlistAudioName",
        "playlistAudioTrackType",
        "playlistSubtitleLanguage",
        "playlistSubtitleName",
        "playlistTimedTextTrackType",
        "playlistVideoCodec",
        "playlistVideoRange",
        "streamUrl",
        "subtitleVisibility",
    )

    /**
     * Adapters are kept one per Kotlin type, not one per property, so this one serves every
     * String? property below. The trailing name only describes the lookup in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "actionInfoBlock"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which returns null for a JSON
     * null. This lets cpuPercentage, freeMemory and monotonicTimestamp be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "cpuPercentage"
    )

    /**
     * This is the boxed Boolean adapter, so hasSlugs and mediaFetchSucceeded accept a JSON null
     * and keep it as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasSlugs"
    )

    /**
     * javaPrimitiveType requests the primitive boolean adapter, which reads with nextBoolean and
     * so fails on a JSON null by itself. The !! holds because Boolean has a primitive JVM form. It
     * serves localMedia, preloaded and subtitleVisibility.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "localMedia"
    )

    /**
     * This asks for the same String type as nullableStringAdapter, and Moshi's String adapter
     * returns null for a JSON null. The non-null guarantee for mediaTitle, cpSessionId and the
     * others comes from the unexpectedNull checks in fromJson, not from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mediaTitle"
    )

    /**
     * Used only for periodType, which stays null when the key is absent or null.
     */
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(
        PeriodType::class.java,
        emptySet(),
        "periodType"
    )

    /**
     * Types.newParameterizedType builds the List<PlaybackConfigVersion> type at runtime, so Moshi
     * returns a collection adapter that reads each element through the PlaybackConfigVersion
     * adapter.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PlaybackConfigVersion::class.java
            ),
            emptySet(),
            "playbackConfigVersions"
        )


    /**
     * Used only for startupActivity, which fromJson treats as required.
     */
    private val startupActivityAdapter: JsonAdapter<StartupActivity> = moshi.adapter(
        StartupActivity::class.java,
        emptySet(),
        "startupActivity"
    )

    /**
     * Serves videoAverageBitrate, videoBitrate, initializePlayerStartTime and playheadPosition. It
     * reads with nextLong, which accepts 4500000 or the quoted "4500000" but rejects 2.5 because
     * it has a fraction.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "videoAverageBitrate"
    )

    /**
     * Reads contentKeys as a JSON object whose keys and values both go through String adapters. An
     * empty object {} is accepted and gives an empty map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "contentKeys"
    )

    /**
     * Serves cpVideoIndex, initializePlayerDuration and playlistAudioChannels. It reads with
     * nextInt, so a value outside the Int range, such as 3000000000, or a fractional one, such as
     * 1.5, fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cpVideoIndex"
    )

    /**
     * Reads experimentKeys as a JSON array of strings. An empty array [] gives an empty list and
     * passes the required check.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "experimentKeys"
    )

    /**
     * Reads the experiments array, with each element going through the ExperimentsDetails adapter.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
        emptySet(),
        "experiments"
    )

    /**
     * networkType, partner and productType each get their own adapter here and below. All three
     * properties are required, so a missing or null value stops fromJson.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(
        NetworkType::class.java,
        emptySet(),
        "networkType"
    )

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(
        Partner::class.java,
        emptySet(),
        "partner"
    )

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(
        ProductType::class.java,
        emptySet(),
        "productType"
    )

    /**
     * With Any as the value type, Moshi's object adapter picks the form of each nested value from
     * the JSON itself: numbers become Double, objects become maps and arrays become lists. For
     * example, {"qoe":{"n":3}} gives a map whose "n" entry is 3.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "qoe"
    )

    /**
     * Used for playbackIntent, a required property.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(
        PlaybackIntent::class.java,
        emptySet(),
        "playbackIntent"
    )

    /**
     * Used for playlistAudioTrackType, which is required even though the subtitle track type
     * beside it is optional.
     */
    private val audioTrackTypeAdapter: JsonAdapter<AudioTrackType> = moshi.adapter(
        AudioTrackType::class.java,
        emptySet(),
        "playlistAudioTrackType"
    )

    /**
     * Used for playlistTimedTextTrackType, which stays null when absent.
     */
    private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> = moshi.adapter(
        TimedTextTrackType::class.java,
        emptySet(),
        "playlistTimedTextTrackType"
    )

    override fun toString(): String =
        Strings.buildString(38, "GeneratedJsonAdapter(InitializedEvent)")

    /**
     * Reads one JSON object into an InitializedEvent in two passes. The loop stores whatever
     * properties appear, in any order, and the constructor call then checks the required ones. A
     * JSON null for a required property fails inside the loop through unexpectedNull. An absent
     * one fails afterwards through missingProperty. Both throw JsonDataException carrying the
     * reader's path. For example, {} fails on localMedia, the first required argument in the
     * constructor call.
     */
    @Suppress("ComplexMethod", "LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): InitializedEvent {
        // Fails unless the next token opens an object, so a top-level array or JSON null is
        // rejected before any property is read.
        reader.beginObject()
        // Every local starts as null, even for required properties, so that after the loop a
        // property never seen can be told apart from one that was read. Their non-null types are
        // restored by the elvis checks in the constructor call.
        var localMedia: Boolean? = null
        var videoAverageBitrate: Long? = null
        var actionInfoBlock: String? = null
        var cdnName: String? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var clientGroupIds: String? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var serverGroupIds: String? = null
        var startupActivity: StartupActivity? = null
        var videoBitrate: Long? = null
        var activitySessionId: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var cpVideoIndex: Int? = null
        var experimentKeys: List<String>? = null
        var experiments: List<ExperimentsDetails>? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var networkType: NetworkType? = null
        var pageViewId: String? = null
        var partner: Partner? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var programBoundaryInfoBlock: String? = null
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var preloaded: Boolean? = null
        var initializePlayerDuration: Int? = null
        var initializePlayerStartTime: Long? = null
        var playheadPosition: Long? = null
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        var playlistVideoCodec: String? = null
        var playlistVideoRange: String? = null
        var streamUrl: String? = null
        var subtitleVisibility: Boolean? = null
        // Runs once per property in the input's order. A name that appears twice is read twice,
        // and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the matching index in options or -1. Names must match exactly, so
            // "CdnName" differs from cdnName only in case but still falls to -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Optional: a JSON null and a missing key both leave actionInfoBlock null, and
                    // nothing afterwards tells the two apart.
                    actionInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    cdnName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    cdnVendor = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    clientGroupIds = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    cpuPercentage = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    freeMemory = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    hasSlugs = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    // A JSON null here is an error at this property, not an absent value. It fails
                    // now with this property's path instead of reaching the missingProperty check
                    // later.
                    localMedia = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                }
                9 -> {
                    mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    // stringAdapter returns null for a JSON null, so this elvis is what turns
                    // "mediaTitle": null into a JsonDataException. An empty string passes.
                    mediaTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                }
                // Single-expression branch. It works the same as the braced optional branches: a
                // null result is kept.
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                12 -> {
                    // A null list is rejected here, but an empty array [] is accepted and gives an
                    // empty list.
                    playbackConfigVersions =
                        listOfPlaybackConfigVersionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playbackConfigVersions",
                                "playbackConfigVersions",
                                reader
                            )
                }
                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> {
                    // Required. A null from the StartupActivity adapter is turned into an error
                    // instead of being stored.
                    startupActivity = startupActivityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startupActivity", "startupActivity", reader)
                }
                15 -> {
                    // The primitive long adapter reads with nextLong, which already fails on a
                    // JSON null. The elvis is a second guard that gives the same unexpectedNull
                    // error shape as the other required properties.
                    videoAverageBitrate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoAverageBitrate",
                            "videoAverageBitrate",
                            reader
                        )
                }
                // Same rules as videoAverageBitrate, through the same shared longAdapter.
                16 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoBitrate",
                            "videoBitrate",
                            reader
                        )
                }
                // Optional string, so a null value is stored as it is.
                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> {
                    // Only contentKeys itself being null is caught here. Its entries are read
                    // inside the map adapter.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                }
                19 -> {
                    // Required string: absent or null makes fromJson fail, while any string value,
                    // including an empty one, is kept.
                    cpSessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                }
                20 -> {
                    // Required Int read through nextInt, so both a null and an out-of-range number
                    // such as 3000000000 stop parsing here.
                    cpVideoIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                }
                21 -> {
                    // Required list of strings. Its elements are read by the String adapter inside
                    // the list adapter.
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                }
                22 -> {
                    // Required list. A failure in any element's adapter stops the whole read.
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                }
                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional, but still read as Int: null is accepted, while a number above
                // 2147483647 fails in nextInt instead of becoming null.
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> {
                    // Required. The outcome for a value the NetworkType adapter does not know is
                    // decided by that adapter.
                    networkType = networkTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("networkType", "networkType", reader)
                }
                26 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                }
                27 -> {
                    partner = partnerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partner", "partner", reader)
                }
                28 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playbackSessionId",
                            "playbackSessionId",
                            reader
                        )
                }
                29 -> {
                    productType = productTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productType", "productType", reader)
                }
                // Optional string, stored as null when absent or null.
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // Optional: a JSON null or missing key leaves qoe null, and any JSON object is
                // accepted with values typed as described at the adapter.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> {
                    // subscriptionId, videoPlayerName and videoPlayerVersion below all follow the
                    // required-string rule: absent or null fails, and any string passes.
                    subscriptionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriptionId",
                            "subscriptionId",
                            reader
                        )
                }
                33 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoPlayerName",
                            "videoPlayerName",
                            reader
                        )
                }
                34 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoPlayerVersion",
                            "videoPlayerVersion",
                            reader
                        )
                }
                // Optional string, unlike the three required player and subscription strings
                // before it.
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> {
                    // Required: a null from the PlaybackIntent adapter stops parsing with this
                    // property's path.
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playbackIntent",
                            "playbackIntent",
                            reader
                        )
                }
                37 -> {
                    // Shares booleanAdapter with localMedia, so a JSON null here fails even before
                    // the elvis.
                    preloaded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                }
                38 -> {
                    // Required Int. A duration too large for Int, such as 3000000000, fails in
                    // nextInt instead of overflowing.
                    initializePlayerDuration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "initializePlayerDuration",
                            "initializePlayerDuration",
                            reader
                        )
                }
                39 -> {
                    // Read as Long, so values beyond the Int range, such as 3000000000, are
                    // accepted here, unlike initializePlayerDuration.
                    initializePlayerStartTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "initializePlayerStartTime",
                            "initializePlayerStartTime",
                            reader
                        )
                }
                40 -> {
                    // Required Long with the same number rules as the other longAdapter
                    // properties.
                    playheadPosition = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playheadPosition",
                            "playheadPosition",
                            reader
                        )
                }
                41 -> {
                    // Required Int, read through the shared intAdapter.
                    playlistAudioChannels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistAudioChannels",
                            "playlistAudioChannels",
                            reader
                        )
                }
                42 -> {
                    // The audio codec, language, name and track type in branches 42 to 45 are all
                    // required, while the subtitle counterparts in 46 to 48 are optional.
                    playlistAudioCodec = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistAudioCodec",
                            "playlistAudioCodec",
                            reader
                        )
                }
                43 -> {
                    playlistAudioLanguage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistAudioLanguage",
                            "playlistAudioLanguage",
                            reader
                        )
                }
                44 -> {
                    playlistAudioName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistAudioName",
                            "playlistAudioName",
                            reader
                        )
                }
                45 -> {
                    playlistAudioTrackType = audioTrackTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistAudioTrackType",
                            "playlistAudioTrackType",
                            reader
                        )
                }
                // Optional: subtitle language and name may be absent or null without failing the
                // read.
                46 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
                47 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
                // Optional and split across two lines as one expression, so the assignment still
                // belongs to this branch alone.
                48 -> playlistTimedTextTrackType =
                    nullableTimedTextTrackTypeAdapter.fromJson(reader)
                49 -> {
                    // Required, like the other playlist video and audio strings.
                    playlistVideoCodec = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistVideoCodec",
                            "playlistVideoCodec",
                            reader
                        )
                }
                50 -> {
                    playlistVideoRange = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playlistVideoRange",
                            "playlistVideoRange",
                            reader
                        )
                }
                51 -> {
                    // Required string. Its content is not checked beyond being a string.
                    streamUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("streamUrl", "streamUrl", reader)
                }
                52 -> {
                    // Required boolean. A JSON null fails in the primitive adapter, and an absent
                    // key fails later in missingProperty.
                    subtitleVisibility = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtitleVisibility",
                            "subtitleVisibility",
                            reader
                        )
                }
            }
        }
        // Consumes the closing brace before any required check runs, so the reader has read the
        // whole object even when a missingProperty error is thrown below.
        reader.endObject()
        // Kotlin evaluates named arguments in the order written. When several required properties
        // are missing, the error therefore names the first one in this list, not the first one in
        // the input. For example, if only localMedia and streamUrl are absent, the error is about
        // localMedia.
        @Suppress("UNCHECKED_CAST")
        return InitializedEvent(
            actionInfoBlock = actionInfoBlock,
            cdnName = cdnName,
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            clientGroupIds = clientGroupIds,
            cpuPercentage = cpuPercentage,
            freeMemory = freeMemory,
            hasSlugs = hasSlugs,
            localMedia =
                localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle =
                mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
            periodType = periodType,
            playbackConfigVersions = playbackConfigVersions
                ?: throw Util.missingProperty(
                    "playbackConfigVersions",
                    "playbackConfigVersions",
                    reader
                ),
            serverGroupIds = serverGroupIds,
            startupActivity = startupActivity
                ?: throw Util.missingProperty("startupActivity", "startupActivity", reader),
            videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty(
                "videoAverageBitrate",
                "videoAverageBitrate",
                reader
            ),
            videoBitrate =
                videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
            activitySessionId = activitySessionId,
            contentKeys =
                contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId =
                cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty(
                "cpVideoIndex",
                "cpVideoIndex",
                reader
            ),
            experimentKeys = experimentKeys
                ?: throw Util.missingProperty(
                    "experimentKeys",
                    "experimentKeys",
                    reader
                ),
            experiments =
                experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType =
                networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
            pageViewId =
                pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId
                ?: throw Util.missingProperty(
                    "playbackSessionId",
                    "playbackSessionId",
                    reader
                ),
            productType =
                productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId
                ?: throw Util.missingProperty(
                    "subscriptionId",
                    "subscriptionId",
                    reader
                ),
            videoPlayerName = videoPlayerName
                ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion
                ?: throw Util.missingProperty(
                    "videoPlayerVersion",
                    "videoPlayerVersion",
                    reader
                ),
            viewingEnvironment = viewingEnvironment,
            playbackIntent =
                playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            initializePlayerDuration = initializePlayerDuration ?: throw Util.missingProperty(
                "initializePlayerDuration",
                "initializePlayerDuration",
                reader
            ),
            initializePlayerStartTime = initializePlayerStartTime
                ?: throw Util.missingProperty(
                    "initializePlayerStartTime",
                    "initializePlayerStartTime",
                    reader
                ),
            playheadPosition = playheadPosition ?: throw Util.missingProperty(
                "playheadPosition",
                "playheadPosition",
                reader
            ),
            playlistAudioChannels = playlistAudioChannels
                ?: throw Util.missingProperty(
                    "playlistAudioChannels",
                    "playlistAudioChannels",
                    reader
                ),
            playlistAudioCodec = playlistAudioCodec
                ?: throw Util.missingProperty(
                    "playlistAudioCodec",
                    "playlistAudioCodec",
                    reader
                ),
            playlistAudioLanguage = playlistAudioLanguage
                ?: throw Util.missingProperty(
                    "playlistAudioLanguage",
                    "playlistAudioLanguage",
                    reader
                ),
            playlistAudioName = playlistAudioName
                ?: throw Util.missingProperty("playlistAudioName", "playlistAudioName", reader),
            playlistAudioTrackType = playlistAudioTrackType
                ?: throw Util.missingProperty(
                    "playlistAudioTrackType",
                    "playlistAudioTrackType",
                    reader
                ),
            playlistSubtitleLanguage = playlistSubtitleLanguage,
            playlistSubtitleName = playlistSubtitleName,
            playlistTimedTextTrackType = playlistTimedTextTrackType,
            playlistVideoCodec = playlistVideoCodec
                ?: throw Util.missingProperty(
                    "playlistVideoCodec",
                    "playlistVideoCodec",
                    reader
                ),
            playlistVideoRange = playlistVideoRange
                ?: throw Util.missingProperty(
                    "playlistVideoRange",
                    "playlistVideoRange",
                    reader
                ),
            streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
            subtitleVisibility = subtitleVisibility ?: throw Util.missingProperty(
                "subtitleVisibility",
                "subtitleVisibility",
                reader
            )
        )
    }

    /**
     * Writes every one of the 53 properties under the same names and in the same order as options,
     * so fromJson can read the output back. Each call produces exactly one JSON object.
     */
    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value: InitializedEvent?) {
        // This adapter cannot write a null event itself. Callers that need JSON null must use the
        // nullSafe() wrapper, which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Optional properties are passed to their nullable adapters even when null. Whether
        // "actionInfoBlock": null appears or the name is dropped depends on the writer's
        // serializeNulls setting, which is off by default.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("cdnName")
        nullableStringAdapter.toJson(writer, value.cdnName)
        writer.name("cdnVendor")
        nullableStringAdapter.toJson(writer, value.cdnVendor)
        writer.name("cdnWithOrigin")
        nullableStringAdapter.toJson(writer, value.cdnWithOrigin)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, value.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value.freeMemory)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("localMedia")
        // The primitive boolean adapter writes a bare true or false.
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value.periodType)
        // The list adapter writes a JSON array, with each element written through the
        // PlaybackConfigVersion adapter.
        writer.name("playbackConfigVersions")
        listOfPlaybackConfigVersionAdapter.toJson(
            writer,
            value.playbackConfigVersions
        )
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("startupActivity")
        startupActivityAdapter.toJson(writer, value.startupActivity)
        writer.name("videoAverageBitrate")
        // Written as a JSON integer, which nextLong in fromJson reads back without loss.
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value.activitySessionId)
        writer.name("contentKeys")
        // Written as a nested JSON object with string values, the same shape fromJson expects for
        // contentKeys.
        mapOfStringStringAdapter.toJson(writer, value.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value.interactionId)
        writer.name("monotonicTimestamp")
        // Optional Int: with serializeNulls off, a null monotonicTimestamp leaves out both the
        // name and the value.
        nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
        writer.name("qoe")
        // Each qoe value is written by the adapter Moshi picks for its runtime type, so a 3.0 that
        // fromJson read as a Double is written back as 3.0.
        nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value.viewingEnvironment)
        writer.name("playbackIntent")
        // Required values such as playbackIntent go through their own adapters with no null
        // handling in this method.
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("initializePlayerDuration")
        intAdapter.toJson(writer, value.initializePlayerDuration)
        writer.name("initializePlayerStartTime")
        longAdapter.toJson(writer, value.initializePlayerStartTime)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("playlistAudioChannels")
        intAdapter.toJson(writer, value.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        stringAdapter.toJson(writer, value.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        stringAdapter.toJson(writer, value.playlistAudioLanguage)
        writer.name("playlistAudioName")
        stringAdapter.toJson(writer, value.playlistAudioName)
        writer.name("playlistAudioTrackType")
        // The four audio properties are written with the same adapters fromJson uses to read them,
        // keeping the round trip symmetric.
        audioTrackTypeAdapter.toJson(writer, value.playlistAudioTrackType)
        writer.name("playlistSubtitleLanguage")
        // Subtitle properties use the nullable adapters, matching their optional handling in
        // fromJson.
        nullableStringAdapter.toJson(writer, value.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        nullableStringAdapter.toJson(writer, value.playlistSubtitleName)
        writer.name("playlistTimedTextTrackType")
        nullableTimedTextTrackTypeAdapter.toJson(
            writer,
            value.playlistTimedTextTrackType
        )
        writer.name("playlistVideoCodec")
        stringAdapter.toJson(writer, value.playlistVideoCodec)
        writer.name("playlistVideoRange")
        stringAdapter.toJson(writer, value.playlistVideoRange)
        writer.name("streamUrl")
        // streamUrl is written through stringAdapter like every other required string.
        stringAdapter.toJson(writer, value.streamUrl)
        writer.name("subtitleVisibility")
        booleanAdapter.toJson(writer, value.subtitleVisibility)
        // Closes the object opened at the top. The writer rejects this call if a name was written
        // without a value, so each writer.name above must be followed by its value.
        writer.endObject()
    }
}
