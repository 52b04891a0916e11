/*
 * Converts StartupVariantFetchedEvent objects to and from JSON objects with Moshi. The constructor
 * asks the Moshi instance for one delegate adapter per field type, and fromJson and toJson pass
 * every property through those delegates. Reading matches each key against a precomputed options
 * table and keeps the values in local variables. Once the object closes, it checks the required
 * properties and then builds the event by position. Writing emits the same 48 names in the same
 * order, and the instance keeps nothing between calls apart from the adapters and options set at
 * construction.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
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
 * Each field adapter is resolved once, here, from the Moshi passed in. The third argument of every
 * moshi.adapter call is a property name that only serves to label errors, so one adapter can serve
 * several properties of the same type. For example, nullableStringAdapter reads cdnName and
 * playlistName even though it was created under "actionInfoBlock".
 */
class StartupVariantFetchedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartupVariantFetchedEvent>() {

    /**
     * The position of each name is the index that selectName returns, and fromJson's when branches
     * depend on that position. "localMedia" is the ninth entry, so it comes back as 8, and
     * "partner" comes back as 27. Inserting, removing or reordering a name here without
     * renumbering the branches sends values into the wrong variables. There are 48 names, numbered
     * 0 to 47.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "mediaSegmentType",
        "playheadPosition",
        "playlistChannels",
        "playlistFrameRate",
        "playlistLanguage",
        "playlistName",
        "playlistResolution",
        "serverRequest",
        "variantFetchedDuration",
        "variantFetchedStartTime"
    )

    /**
     * Used for the String properties that may be null or absent. A JSON null comes back as a
     * Kotlin null and is stored as it is, with no check.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Int::class.javaObjectType asks for the boxed Integer, so null is a legal result for
     * cpuPercentage, freeMemory and monotonicTimestamp. It is the nullable counterpart of
     * intAdapter below, which is requested with the primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")

    /**
     * Boxed Boolean for hasSlugs and mediaFetchSucceeded, which may be null. localMedia and
     * preloaded use booleanAdapter instead, and fromJson rejects a null there.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    /**
     * Requested with the primitive Boolean class for the required flags localMedia and preloaded.
     * A null result on read is still caught by the `?: throw` in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "localMedia")

    /**
     * Has the same type as nullableStringAdapter. What makes it the required-string adapter is
     * only that every fromJson call site follows it with `?: throw Util.unexpectedNull`. Swapping
     * the two adapters changes nothing by itself; it is the call sites that enforce presence.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediaTitle")

    /**
     * The PeriodType adapter comes from whatever Moshi has registered for that type, and a JSON
     * null is kept as a null periodType.
     */
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
        moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    /**
     * Types.newParameterizedType builds the List<PlaybackConfigVersion> type, so Moshi returns a
     * list adapter whose elements are read with the PlaybackConfigVersion adapter. The list itself
     * is required, but an empty JSON array passes.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
            emptySet(),
            "playbackConfigVersions"
        )

    private val startupActivityAdapter: JsonAdapter<StartupActivity> =
        moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

    /**
     * One Long adapter is shared by videoAverageBitrate, videoBitrate, playheadPosition and
     * variantFetchedStartTime, which are all required.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "videoAverageBitrate")

    /**
     * Reads contentKeys as a JSON object whose values are strings. The map as a whole must be
     * present and non-null, and an empty object {} is accepted.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "contentKeys"
    )

    /**
     * Primitive Int adapter for the required cpVideoIndex and variantFetchedDuration.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")

    /**
     * Reads experimentKeys as a list of strings. The list is required, and an empty array is
     * allowed.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "experimentKeys"
    )

    /**
     * Reads experiments as a list of ExperimentsDetails, each element going through the adapter
     * Moshi supplies for that class.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
        emptySet(),
        "experiments"
    )

    /**
     * NetworkType, Partner, ProductType, PlaybackIntent, MediaSegmentType, StartupActivity and
     * ServerRequest each get their own adapter. All of these properties are required, so a null
     * read for any of them fails in fromJson.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> =
        moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * qoe is the only free-form property. Its values are read as Any through Moshi's generic
     * object handling, so nested JSON arrives as maps, lists, strings, booleans and Doubles. A
     * null or absent qoe is allowed.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "qoe"
        )

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
        moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    /**
     * Boxed Double, so playlistFrameRate may be null. It is the only floating-point property in
     * the event.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "playlistFrameRate")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> =
        moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    /**
     * Used for debugging output only. The text is 21 + 26 + 1 = 48 characters, which matches the
     * builder's initial capacity of 48, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("StartupVariantFetchedEvent").append(')')
        }

    /**
     * Reads one JSON object into a StartupVariantFetchedEvent in three phases. It first collects
     * values by key into locals, then checks for missing required keys after endObject, and
     * finally calls the constructor. A required key that is present with a null value fails while
     * it is being read, through unexpectedNull. A required key that never appears fails only after
     * the whole object has been consumed, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): StartupVariantFetchedEvent {
        // The reader must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject()
        // Every property starts as null, whether it is required or not, so that after the loop
        // null means the key never appeared, or appeared as null for an optional property. These
        // 48 locals follow the order of the options table.
        var actionInfoBlock: String? = null
        var cdnName: String? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var clientGroupIds: String? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var localMedia: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var serverGroupIds: String? = null
        var startupActivity: StartupActivity? = null
        var videoAverageBitrate: Long? = null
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
        var mediaSegmentType: MediaSegmentType? = null
        var playheadPosition: Long? = null
        var playlistChannels: String? = null
        var playlistFrameRate: Double? = null
        var playlistLanguage: String? = null
        var playlistName: String? = null
        var playlistResolution: String? = null
        var serverRequest: ServerRequest? = null
        var variantFetchedDuration: Int? = null
        var variantFetchedStartTime: Long? = null

        // Keys may arrive in any order. A duplicated key simply overwrites the earlier value: with
        // "cdnName":"a" followed later by "cdnName":"b", the event ends up with "b".
        while (reader.hasNext()) {
            // selectName compares the next key against the precomputed options and returns its
            // index, or -1 when there is no match. On -1 the name has not been consumed, which is
            // why the -1 branch must skip both the name and the value.
            when (reader.selectName(options)) {
                // Optional properties take whatever the delegate returns, null included, and are
                // never checked afterwards.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                // A required property that is present with an explicit null fails here at once.
                // The exception from Util.unexpectedNull carries the property name, the JSON name
                // and the reader's current path.
                8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "localMedia",
                    "localMedia",
                    reader
                )
                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                // The same fail-fast null check as for localMedia, applied to a required String.
                10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaTitle",
                    "mediaTitle",
                    reader
                )
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                // The null check applies to the list as a whole. Whether null elements inside the
                // array are allowed depends on the element adapter, not on this line.
                12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "playbackConfigVersions",
                        "playbackConfigVersions",
                        reader
                    )
                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startupActivity",
                    "startupActivity",
                    reader
                )
                15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoAverageBitrate",
                    "videoAverageBitrate",
                    reader
                )
                16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoBitrate",
                    "videoBitrate",
                    reader
                )
                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentKeys",
                    "contentKeys",
                    reader
                )
                19 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cpSessionId",
                    "cpSessionId",
                    reader
                )
                20 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cpVideoIndex",
                    "cpVideoIndex",
                    reader
                )
                21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "experimentKeys",
                    "experimentKeys",
                    reader
                )
                22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "experiments",
                    "experiments",
                    reader
                )
                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is read as a nullable Int, so a value beyond the Int range
                // fails in the delegate rather than being stored.
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "networkType",
                    "networkType",
                    reader
                )
                26 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageViewId",
                    "pageViewId",
                    reader
                )
                27 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "partner",
                    "partner",
                    reader
                )
                28 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playbackSessionId",
                    "playbackSessionId",
                    reader
                )
                29 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productType",
                    "productType",
                    reader
                )
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe may be null, so there is no check here and none after the loop.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionId",
                    "subscriptionId",
                    reader
                )
                33 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoPlayerName",
                    "videoPlayerName",
                    reader
                )
                34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoPlayerVersion",
                    "videoPlayerVersion",
                    reader
                )
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playbackIntent",
                    "playbackIntent",
                    reader
                )
                // preloaded is the second required Boolean. A JSON false is a real value and
                // passes, because only null triggers the throw.
                37 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preloaded",
                    "preloaded",
                    reader
                )
                38 -> mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaSegmentType",
                    "mediaSegmentType",
                    reader
                )
                39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playheadPosition",
                    "playheadPosition",
                    reader
                )
                40 -> playlistChannels = nullableStringAdapter.fromJson(reader)
                // A number such as 29.97 or 30 is stored as a Double; null leaves
                // playlistFrameRate null.
                41 -> playlistFrameRate = nullableDoubleAdapter.fromJson(reader)
                42 -> playlistLanguage = nullableStringAdapter.fromJson(reader)
                43 -> playlistName = nullableStringAdapter.fromJson(reader)
                44 -> playlistResolution = nullableStringAdapter.fromJson(reader)
                45 -> serverRequest = serverRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serverRequest",
                    "serverRequest",
                    reader
                )
                46 -> variantFetchedDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variantFetchedDuration",
                    "variantFetchedDuration",
                    reader
                )
                47 -> variantFetchedStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variantFetchedStartTime",
                    "variantFetchedStartTime",
                    reader
                )
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so new server-side fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. It runs before the presence checks, so a missing
        // property is reported only after the entire object has been read.
        reader.endObject()
        // The 26 required properties are checked one at a time in this order, and only the first
        // one missing is reported. If both mediaTitle and partner are absent, the error names
        // mediaTitle. Smart casts after these checks let the non-null values reach the
        // constructor.
        if (localMedia == null) {
            throw Util.missingProperty("localMedia", "localMedia", reader)
        }
        if (mediaTitle == null) {
            throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
        }
        if (playbackConfigVersions == null) {
            throw Util.missingProperty(
                "playbackConfigVersions",
                "playbackConfigVersions",
                reader
            )
        }
        if (startupActivity == null) {
            throw Util.missingProperty("startupActivity", "startupActivity", reader)
        }
        if (videoAverageBitrate == null) {
            throw Util.missingProperty(
                "videoAverageBitrate",
                "videoAverageBitrate",
                reader
            )
        }
        if (videoBitrate == null) {
            throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
        }
        if (contentKeys == null) {
            throw Util.missingProperty("contentKeys", "contentKeys", reader)
        }
        if (cpSessionId == null) {
            throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
        }
        if (cpVideoIndex == null) {
            throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
        }
        if (experimentKeys == null) {
            throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
        }
        if (experiments == null) {
            throw Util.missingProperty("experiments", "experiments", reader)
        }
        if (networkType == null) {
            throw Util.missingProperty("networkType", "networkType", reader)
        }
        if (pageViewId == null) {
            throw Util.missingProperty("pageViewId", "pageViewId", reader)
        }
        if (partner == null) {
            throw Util.missingProperty("partner", "partner", reader)
        }
        if (playbackSessionId == null) {
            throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
        }
        if (productType == null) {
            throw Util.missingProperty("productType", "productType", reader)
        }
        if (subscriptionId == null) {
            throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        if (videoPlayerName == null) {
            throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
        }
        if (videoPlayerVersion == null) {
            throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        if (playbackIntent == null) {
            throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        }
        if (preloaded == null) {
            throw Util.missingProperty("preloaded", "preloaded", reader)
        }
        if (mediaSegmentType == null) {
            throw Util.missingProperty("mediaSegmentType", "mediaSegmentType", reader)
        }
        if (playheadPosition == null) {
            throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        }
        if (serverRequest == null) {
            throw Util.missingProperty("serverRequest", "serverRequest", reader)
        }
        if (variantFetchedDuration == null) {
            throw Util.missingProperty(
                "variantFetchedDuration",
                "variantFetchedDuration",
                reader
            )
        }
        // This is the last required check. Past this point every non-nullable local is known to be
        // non-null.
        if (variantFetchedStartTime == null) {
            throw Util.missingProperty(
                "variantFetchedStartTime",
                "variantFetchedStartTime",
                reader
            )
        }

        // Arguments are passed by position in the same order as the options table. That order has
        // to line up with the parameter order of StartupVariantFetchedEvent's constructor, and any
        // mismatch between two parameters of the same type would compile but swap their values
        // silently.
        return StartupVariantFetchedEvent(
            actionInfoBlock,
            cdnName,
            cdnVendor,
            cdnWithOrigin,
            clientGroupIds,
            cpuPercentage,
            freeMemory,
            hasSlugs,
            localMedia,
            mediaFetchSucceeded,
            mediaTitle,
            periodType,
            playbackConfigVersions,
            serverGroupIds,
            startupActivity,
            videoAverageBitrate,
            videoBitrate,
            activitySessionId,
            contentKeys,
            cpSessionId,
            cpVideoIndex,
            experimentKeys,
            experiments,
            interactionId,
            monotonicTimestamp,
            networkType,
            pageViewId,
            partner,
            playbackSessionId,
            productType,
            programBoundaryInfoBlock,
            qoe,
            subscriptionId,
            videoPlayerName,
            videoPlayerVersion,
            viewingEnvironment,
            playbackIntent,
            preloaded,
            mediaSegmentType,
            playheadPosition,
            playlistChannels,
            playlistFrameRate,
            playlistLanguage,
            playlistName,
            playlistResolution,
            serverRequest,
            variantFetchedDuration,
            variantFetchedStartTime
        )
    }

    /**
     * Writes all 48 properties in the order of the options table, so output from this method can
     * be read back by fromJson. Every property is written, including the optional ones.
     */
    override fun toJson(writer: JsonWriter, value: StartupVariantFetchedEvent?) {
        // This adapter rejects a null event outright instead of writing a JSON null. Callers that
        // need null support wrap it with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each property is written as a name followed by a value from the matching delegate. Every
        // name call must be followed by exactly one value, or the writer ends up in an invalid
        // state.
        writer.beginObject()
        // When an optional value is null, the delegate writes a JSON null, and the writer's
        // serializeNulls setting decides whether that name/value pair is kept or dropped.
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
        // Required properties go through the same delegates that fromJson uses, so the written
        // format matches what the read path accepts.
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value.periodType)
        writer.name("playbackConfigVersions")
        listOfPlaybackConfigVersionAdapter.toJson(writer, value.playbackConfigVersions)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("startupActivity")
        startupActivityAdapter.toJson(writer, value.startupActivity)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value.activitySessionId)
        writer.name("contentKeys")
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
        // qoe is written through the generic map adapter, so its nested values are serialized
        // according to their runtime types.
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
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(writer, value.mediaSegmentType)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("playlistChannels")
        nullableStringAdapter.toJson(writer, value.playlistChannels)
        writer.name("playlistFrameRate")
        // playlistFrameRate is written as a JSON number when set, and as a null that is kept or
        // dropped according to serializeNulls when unset.
        nullableDoubleAdapter.toJson(writer, value.playlistFrameRate)
        writer.name("playlistLanguage")
        nullableStringAdapter.toJson(writer, value.playlistLanguage)
        writer.name("playlistName")
        nullableStringAdapter.toJson(writer, value.playlistName)
        writer.name("playlistResolution")
        nullableStringAdapter.toJson(writer, value.playlistResolution)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value.serverRequest)
        writer.name("variantFetchedDuration")
        intAdapter.toJson(writer, value.variantFetchedDuration)
        writer.name("variantFetchedStartTime")
        longAdapter.toJson(writer, value.variantFetchedStartTime)
        // Closes the object opened by beginObject. Nothing else is flushed or closed here; the
        // writer itself belongs to the caller.
        writer.endObject()
    }
}
