/*
 * Converts a DrmKeyFetchedEvent to and from a JSON object using Moshi. The constructor asks Moshi
 * once for a delegate adapter per property type, and both directions pass every property through
 * those delegates. fromJson matches each key to an index in a fixed name table, stores the value
 * in a local holder, and rejects an explicit null for any required property. After the object
 * closes, it checks that each required property was present and then builds the event. toJson
 * writes the same 43 keys in the same order as the name table, and the adapter keeps no per-call
 * state in its fields.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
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
 * Takes a Moshi instance only to resolve the delegate adapters below during construction, so any
 * custom adapters for the model types must already be registered in that instance before this
 * class is created.
 */
class DrmKeyFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<DrmKeyFetchedEvent>() {
    /**
     * Position in this list is the index that selectName returns and that the when branches in
     * fromJson switch on, for example "cdnName" is 1 and "serverRequest" is 42. Inserting,
     * removing or reordering a name without renumbering those branches would route values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
            "cdnName", "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage",
            "freeMemory", "hasSlugs", "localMedia", "mediaFetchSucceeded", "mediaTitle",
            "periodType", "playbackConfigVersions", "serverGroupIds", "startupActivity",
            "videoAverageBitrate", "videoBitrate", "activitySessionId", "contentKeys",
            "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId",
            "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId",
            "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName",
            "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "preloaded", "drmKeyId",
            "fetchLicenseDuration", "fetchLicenseStartTime", "playheadPosition", "serverRequest")

    /**
     * One delegate serves every optional string property. The trailing name only labels Moshi's
     * error if the lookup fails, even though the same adapter also reads cdnName, drmKeyId and the
     * other optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionInfoBlock")

    /**
     * Int::class.javaObjectType asks for the boxed type, so a JSON null can come back as null for
     * cpuPercentage, freeMemory and monotonicTimestamp.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "cpuPercentage")

    /**
     * Boxed Boolean, shared by hasSlugs and mediaFetchSucceeded, so a JSON null is accepted and
     * stored as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    /**
     * Primitive Boolean lookup used for the required flags localMedia and preloaded; a null result
     * is turned into an error by the checks in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "localMedia")

    /**
     * Used only for required string properties such as mediaTitle, cpSessionId and pageViewId;
     * fromJson treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mediaTitle")

    /**
     * The only nullable delegate for a model type, so periodType is the one enum-like property
     * that may be absent or null.
     */
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
            moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    /**
     * Types.newParameterizedType builds the runtime List<PlaybackConfigVersion> type, which lets
     * Moshi pick the element adapter; a plain List::class.java would lose the element type.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
            emptySet(), "playbackConfigVersions")

    private val startupActivityAdapter: JsonAdapter<StartupActivity> =
            moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

    /**
     * Primitive Long lookup shared by videoAverageBitrate, videoBitrate, fetchLicenseStartTime and
     * playheadPosition, all of which are required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "videoAverageBitrate")

    /**
     * Maps the contentKeys object; both keys and values must be JSON strings for this delegate to
     * read them.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    /**
     * Primitive int lookup, unlike the boxed nullableIntAdapter above, shared by the required
     * cpVideoIndex and fetchLicenseDuration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
            emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * Values are typed Any, so Moshi's generic object adapter decides their runtime types; JSON
     * numbers come back as Double and nested objects as maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
            moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> =
            moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    /**
     * Returns a fixed label naming the event type, used when this adapter appears in logs or Moshi
     * error messages.
     */
    override fun toString(): String {
        return Strings.buildString(40, "GeneratedJsonAdapter(DrmKeyFetchedEvent)")
    }

    /**
     * Works in one pass: it reads each known key into a local, skips unknown keys, and only after
     * endObject checks for missing required properties. If a key repeats, the later value
     * overwrites the earlier one, because each branch is a plain assignment.
     */
    override fun fromJson(reader: JsonReader): DrmKeyFetchedEvent {
        // Every holder starts as null, which doubles as the "not seen yet" marker that the
        // missing-property checks after the loop rely on.
        var localMedia: Boolean? = null

        // Typed nullable even though the property is required, so the absent case can be told
        // apart until the checks after the loop.
        var videoAverageBitrate: Long? = null

        // Optional properties and required properties are held the same way; they differ only in
        // whether the branches and the final checks throw on null.
        var actionInfoBlock: String? = null
        var cdnName: String? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var clientGroupIds: String? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        // Read through the non-null longAdapter and checked after the loop, so it is required even
        // though the holder is typed Long?.
        var videoBitrate: Long? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var serverGroupIds: String? = null
        var startupActivity: StartupActivity? = null
        var cpVideoIndex: Int? = null
        var preloaded: Boolean? = null
        var fetchLicenseDuration: Int? = null
        var fetchLicenseStartTime: Long? = null
        var activitySessionId: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var playheadPosition: Long? = null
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
        var drmKeyId: String? = null
        var serverRequest: ServerRequest? = null
        // Input must be a JSON object; any other top-level token makes beginObject throw before
        // any holder is assigned.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the prepared options table and returns its
            // index, or -1 for a name that is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays aligned on
                    // the next key; skipping only the name would make the value be read as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                // For optional properties a JSON null and an absent key end the same way, with the
                // holder left as null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                8 -> {
                    // A required property whose delegate yields null for an explicit JSON null.
                    // The next check reports that as unexpectedNull, naming the property and the
                    // reader's current path.
                    localMedia = booleanAdapter.fromJson(reader)
                    if (localMedia == null) {
                        throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }
                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    // Same pattern for every required string: {"mediaTitle": null} fails here at
                    // once, while leaving mediaTitle out entirely fails only after endObject with
                    // missingProperty.
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                12 -> {
                    playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
                    if (playbackConfigVersions == null) {
                        throw Util.unexpectedNull("playbackConfigVersions",
                                "playbackConfigVersions", reader)
                    }
                }
                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> {
                    startupActivity = startupActivityAdapter.fromJson(reader)
                    if (startupActivity == null) {
                        throw Util.unexpectedNull("startupActivity", "startupActivity", reader)
                    }
                }
                15 -> {
                    // Primitive long delegate; a JSON value that is not a number makes it throw
                    // before the null check is reached.
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    }
                }
                16 -> {
                    // Stored in a Long? holder and guarded like the other required properties, so
                    // an explicit null here is rejected.
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    }
                }
                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                19 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                20 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                21 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    }
                }
                22 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw Util.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw Util.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                26 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                27 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw Util.unexpectedNull("partner", "partner", reader)
                    }
                }
                28 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }
                29 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // The only optional map; a null or absent "qoe" leaves the holder null and the
                // event gets null for it.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                33 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                34 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                    }
                }
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                37 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw Util.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }
                38 -> drmKeyId = nullableStringAdapter.fromJson(reader)
                39 -> {
                    // Read through the primitive int delegate, so a JSON number outside the Int
                    // range makes the delegate throw instead of storing a truncated value.
                    fetchLicenseDuration = intAdapter.fromJson(reader)
                    if (fetchLicenseDuration == null) {
                        throw Util.unexpectedNull("fetchLicenseDuration", "fetchLicenseDuration", reader)
                    }
                }
                40 -> {
                    fetchLicenseStartTime = longAdapter.fromJson(reader)
                    if (fetchLicenseStartTime == null) {
                        throw Util.unexpectedNull("fetchLicenseStartTime", "fetchLicenseStartTime",
                                reader)
                    }
                }
                41 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                42 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    if (serverRequest == null) {
                        throw Util.unexpectedNull("serverRequest", "serverRequest", reader)
                    }
                }
            }
        }
        // Called after hasNext turns false to consume the closing brace, so the reader is
        // positioned past this object before validation starts.
        reader.endObject()
        // The required-property checks run in this fixed order, and the first missing one throws.
        // For example, JSON missing both mediaTitle and serverRequest reports mediaTitle. Once a
        // check passes, Kotlin smart-casts the local to non-null, which the constructor call below
        // depends on.
        if (localMedia == null) {
            throw Util.missingProperty("localMedia", "localMedia", reader)
        }
        if (mediaTitle == null) {
            throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
        }
        if (playbackConfigVersions == null) {
            throw Util.missingProperty("playbackConfigVersions", "playbackConfigVersions", reader)
        }
        if (startupActivity == null) {
            throw Util.missingProperty("startupActivity", "startupActivity", reader)
        }
        if (videoAverageBitrate == null) {
            throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        // Each check mirrors a branch that throws on null, so by this point a null holder can only
        // mean the key never appeared.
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
        // In these final checks preloaded comes after playbackIntent and before the fetchLicense
        // properties, following their order in the name table.
        if (preloaded == null) {
            throw Util.missingProperty("preloaded", "preloaded", reader)
        }
        if (fetchLicenseDuration == null) {
            throw Util.missingProperty("fetchLicenseDuration", "fetchLicenseDuration", reader)
        }
        if (fetchLicenseStartTime == null) {
            throw Util.missingProperty("fetchLicenseStartTime", "fetchLicenseStartTime", reader)
        }
        if (playheadPosition == null) {
            throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        }
        if (serverRequest == null) {
            throw Util.missingProperty("serverRequest", "serverRequest", reader)
        }
        // Arguments are positional, so their order must match the DrmKeyFetchedEvent constructor
        // parameters exactly. Optional properties that never appeared are passed as null rather
        // than falling back to any constructor default.
        return DrmKeyFetchedEvent(actionInfoBlock, cdnName, cdnVendor,
                cdnWithOrigin, clientGroupIds, cpuPercentage, freeMemory, hasSlugs, localMedia,
                mediaFetchSucceeded, mediaTitle, periodType, playbackConfigVersions,
                serverGroupIds, startupActivity, videoAverageBitrate, videoBitrate,
                activitySessionId, contentKeys, cpSessionId, cpVideoIndex, experimentKeys,
                experiments, interactionId, monotonicTimestamp, networkType, pageViewId, partner,
                playbackSessionId, productType, programBoundaryInfoBlock, qoe,
                subscriptionId, videoPlayerName, videoPlayerVersion, viewingEnvironment,
                playbackIntent, preloaded, drmKeyId,
                fetchLicenseDuration, fetchLicenseStartTime, playheadPosition, serverRequest)
    }

    /**
     * Writes every property unconditionally, in the same order as the options table. Whether a
     * null optional value appears as "key": null or is left out depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DrmKeyFetchedEvent?) {
        // A null event is rejected instead of written as JSON null; callers that need null
        // handling must wrap this adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write, which every delegate call
        // below performs, including for a null optional value.
        writer.beginObject()
        // The key strings written here must match the options table spelling, or fromJson would
        // skip the round-tripped value as unknown.
        writer.name("actionInfoBlock")
        // The nullable delegate writes a null value through the writer, so an absent
        // actionInfoBlock produces no exception.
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
        // Required properties go through the non-null delegates, whose values on the event are
        // expected to be non-null, as fromJson also enforces.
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
        // The qoe map is written with Moshi's generic object adapter, so its values must be types
        // that Moshi can serialize at runtime, such as strings, numbers, booleans, lists or maps.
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
        writer.name("drmKeyId")
        nullableStringAdapter.toJson(writer, value_.drmKeyId)
        writer.name("fetchLicenseDuration")
        intAdapter.toJson(writer, value_.fetchLicenseDuration)
        writer.name("fetchLicenseStartTime")
        longAdapter.toJson(writer, value_.fetchLicenseStartTime)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        // Closes the object opened by beginObject; until it runs the writer treats the document as
        // incomplete.
        writer.endObject()
    }
}
