/*
 * Converts FetchedEvent values to and from JSON objects with Moshi, using one ordered table of 54
 * property names and one delegate adapter per property type. The constructor asks the supplied
 * Moshi for every delegate once, and fromJson and toJson reuse them on each call. Reading stores
 * each property in a local that starts as null, accepts keys in any order and skips unknown keys.
 * Only after the object closes does it check the 27 required properties and build the event.
 * Writing emits every property under the same names, in the same order as the name table.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every field is fixed in the constructor and nothing changes during a call, so fromJson and
 * toJson depend only on their arguments and these delegates. How nested model types such as
 * StartupActivity or ServerRequest are encoded depends on the adapters registered in the Moshi
 * passed in.
 */
class FetchedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchedEvent>() {
    /**
     * The position of each name is the index that reader.selectName returns, and the when branches
     * in fromJson are keyed by those numbers. Inserting, removing or reordering a name here moves
     * every later branch onto the wrong property unless the branches are renumbered to match. For
     * example, "localMedia" sits at index 8, so branch 8 reads it. A name that is not in the table
     * yields -1.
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
        "adInsertionType",
        "adSessionId",
        "attributes",
        "createAdSessionResponseCode",
        "getPodsResponseCode",
        "mediaFetchError",
        "playlistFetchedDuration",
        "playlistFetchedStartTime",
        "playbackScenario",
        "playbackUrl",
        "serverRequest",
        "streamVariants",
        "subscriptionType",
        "totalAdLength",
        "totalPodCount",
        "totalSlotCount"
    )

    /**
     * Serves the 12 optional string properties. A JSON null and an absent key both leave the
     * property null, and fromJson cannot tell the two apart.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock"
    )
    /**
     * Requested for the boxed Integer type, so a JSON null comes back as null instead of failing.
     * It serves the 8 optional integer properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "cpuPercentage"
    )
    /**
     * Boxed Boolean, so JSON null is allowed. It is used only for hasSlugs and
     * mediaFetchSucceeded, which may stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasSlugs")
    /**
     * Uses the primitive boolean type and serves only the required flags localMedia and preloaded.
     * fromJson never lets either of them stay null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "localMedia")

    /**
     * Requested exactly like nullableStringAdapter. Whether a string property is required comes
     * only from the null checks fromJson applies after reading with this adapter, which it does
     * for all 9 required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mediaTitle"
    )
    /**
     * The period type is optional: fromJson stores whatever this returns, null included, with no
     * check.
     */
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java, emptySet(),
        "periodType"
    )
    /**
     * Reads a JSON array into a list. The property is required, but an empty array is accepted and
     * gives an empty list.
     */
    private val listOfPlaybackConfigVersionAdapter = moshi.adapter<List<PlaybackConfigVersion>>(
        Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
        emptySet(), "playbackConfigVersions")

    /**
     * A required nested value. Its JSON shape is whatever the Moshi adapter registered for
     * StartupActivity reads and writes.
     */
    private val startupActivityAdapter: JsonAdapter<StartupActivity> = moshi.adapter(StartupActivity::class.java, emptySet(),
        "startupActivity"
    )
    /**
     * Long::class.java is the primitive long class in Kotlin. This serves the three required long
     * properties: videoAverageBitrate, videoBitrate and playlistFetchedStartTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "videoAverageBitrate"
    )
    /**
     * A JSON object with string keys and string values. contentKeys is required, but an empty
     * object {} is accepted.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "contentKeys")

    /**
     * Int::class.java is the primitive int class. This serves only cpVideoIndex and
     * playlistFetchedDuration, both required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "cpVideoIndex"
    )

    /**
     * Required list of strings for experimentKeys. An empty array passes the required-property
     * check because only null is rejected.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "experimentKeys")


    /**
     * Required list of experiment details. Each element is decoded by Moshi's adapter for
     * ExperimentsDetails.
     */
    private val listOfExperimentsDetailsAdapter = moshi.adapter<List<ExperimentsDetails>>(
        Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
        emptySet(), "experiments")

    /**
     * Required. Its encoding is left to the Moshi adapter for NetworkType.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(),
        "networkType"
    )
    /**
     * Required. Its encoding is left to the Moshi adapter for Partner.
     */
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
        "partner"
    )
    /**
     * Required. Its encoding is left to the Moshi adapter for ProductType.
     */
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(),
        "productType"
    )
    /**
     * Free-form optional map whose values are decoded by Moshi's Object adapter. JSON numbers
     * therefore arrive as Double, nested objects as maps and arrays as lists. For example, {"x":
     * 3} becomes a map holding 3.0 under "x".
     */
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "qoe")

    /**
     * Required. Its encoding is left to the Moshi adapter for PlaybackIntent.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(),
        "playbackIntent"
    )
    /**
     * Required. Its encoding is left to the Moshi adapter for AdInsertionType.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(),
        "adInsertionType"
    )
    /**
     * Optional nested value: fromJson stores the result as is, null included.
     */
    private val nullableStreamAttributesAdapter: JsonAdapter<StreamAttributes?> = moshi.adapter(StreamAttributes::class.java,
        emptySet(), "attributes")
    /**
     * Optional nested error value. An absent key and a JSON null both leave it null.
     */
    private val nullableMediaFetchErrorAdapter: JsonAdapter<MediaFetchError?> = moshi.adapter(MediaFetchError::class.java,
        emptySet(), "mediaFetchError")
    /**
     * Required nested value. fromJson rejects a null or missing serverRequest.
     */
    private val serverRequestAdapter: JsonAdapter<ServerRequest> = moshi.adapter(ServerRequest::class.java, emptySet(),
        "serverRequest")


    /**
     * Optional list. An absent key or JSON null leaves streamVariants null, which stays different
     * from an empty list.
     */
    private val nullableListOfStreamVariantAdapter = moshi.adapter<List<StreamVariant>>(
        Types.newParameterizedType(List::class.java, StreamVariant::class.java), emptySet(),
        "streamVariants")

    /**
     * The capacity of 34 equals the label's length, 21 + 12 + 1 characters, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FetchedEvent").append(')') }

    /**
     * Expects the reader to be positioned at the start of an object. It either returns a fully
     * built event or throws, and after a successful return the reader sits just past the closing
     * brace. Validation has two phases: a required property given as JSON null fails while it is
     * being read, and a required property that never appears fails only after the whole object has
     * been consumed.
     */
    override fun fromJson(reader: JsonReader): FetchedEvent {
        // Fails if the next token is not an object, so a top-level JSON null is rejected here. A
        // caller that wants null must wrap this adapter with nullSafe().
        reader.beginObject()
        // Each local stays null until its key is read. For required properties null means "not
        // seen yet"; for optional ones it means absent or given as null.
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
        var adInsertionType: AdInsertionType? = null
        var adSessionId: String? = null
        var attributes: StreamAttributes? = null
        var createAdSessionResponseCode: Int? = null
        var getPodsResponseCode: Int? = null
        var mediaFetchError: MediaFetchError? = null
        var playlistFetchedDuration: Int? = null
        var playlistFetchedStartTime: Long? = null
        var playbackScenario: String? = null
        var playbackUrl: String? = null
        var serverRequest: ServerRequest? = null
        var streamVariants: List<StreamVariant>? = null
        var subscriptionType: String? = null
        var totalAdLength: Int? = null
        var totalPodCount: Int? = null
        var totalSlotCount: Int? = null

        // Keys are handled in input order. A key that appears twice is read twice and the later
        // value wins: {"cdnName":"a","cdnName":"b"} yields "b".
        while (reader.hasNext()) {
            // When the name matches, selectName consumes it and returns its index in options. On
            // -1 the name is left unread for the unknown-key branch.
            when (reader.selectName(options)) {
                // Optional properties are stored as read, so a later JSON null for the same key
                // overwrites an earlier value with null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                8 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    // A required property given as JSON null fails right away, with the property
                    // name and the reader's path, instead of counting as missing after the loop.
                    if (localMedia == null) {
                        throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }

                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }

                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                12 -> {
                    // An empty array passes this check. Only a null result from the list adapter
                    // is rejected.
                    playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
                    if (playbackConfigVersions == null) {
                        throw Util.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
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
                    // Both bitrates are stored as Long. A null result throws with the property
                    // name, like every other required branch.
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    }
                }

                16 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    }
                }

                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> {
                    // The same null check applies to the map. An empty object passes and yields an
                    // empty map.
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
                    // For required nested and model types, a null result from the type's own
                    // adapter is treated as an explicit null and fails here.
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
                // Stored without a check, so qoe may end up null. Its values keep the runtime
                // types the Object adapter produced.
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
                    // preloaded goes through the primitive boolean adapter and then the same null
                    // check, so it must be a real true or false.
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw Util.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }

                38 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }

                39 -> adSessionId = nullableStringAdapter.fromJson(reader)
                // Optional nested value with no check. A JSON null here is simply stored.
                40 -> attributes = nullableStreamAttributesAdapter.fromJson(reader)
                41 -> createAdSessionResponseCode = nullableIntAdapter.fromJson(reader)
                42 -> getPodsResponseCode = nullableIntAdapter.fromJson(reader)
                43 -> mediaFetchError = nullableMediaFetchErrorAdapter.fromJson(reader)
                44 -> {
                    playlistFetchedDuration = intAdapter.fromJson(reader)
                    if (playlistFetchedDuration == null) {
                        throw Util.unexpectedNull("playlistFetchedDuration", "playlistFetchedDuration", reader)
                    }
                }

                45 -> {
                    // The start time is read as a Long, while playlistFetchedDuration in branch 44
                    // is read as an Int.
                    playlistFetchedStartTime = longAdapter.fromJson(reader)
                    if (playlistFetchedStartTime == null) {
                        throw Util.unexpectedNull("playlistFetchedStartTime", "playlistFetchedStartTime", reader)
                    }
                }

                46 -> {
                    playbackScenario = stringAdapter.fromJson(reader)
                    if (playbackScenario == null) {
                        throw Util.unexpectedNull("playbackScenario", "playbackScenario", reader)
                    }
                }

                47 -> {
                    playbackUrl = stringAdapter.fromJson(reader)
                    if (playbackUrl == null) {
                        throw Util.unexpectedNull("playbackUrl", "playbackUrl", reader)
                    }
                }

                48 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    if (serverRequest == null) {
                        throw Util.unexpectedNull("serverRequest", "serverRequest", reader)
                    }
                }

                // Stored unchecked, keeping null distinct from an empty list.
                49 -> streamVariants = nullableListOfStreamVariantAdapter.fromJson(reader)
                50 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                51 -> totalAdLength = nullableIntAdapter.fromJson(reader)
                52 -> totalPodCount = nullableIntAdapter.fromJson(reader)
                53 -> totalSlotCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value. Otherwise the value would be read
                    // as the next key and parsing would go out of step. skipValue skips a whole
                    // nested object or array. On a reader set to failOnUnknown, these calls throw
                    // instead, which turns unknown keys into errors.
                    reader.skipValue()
                }
            }
        }
        // A required key may appear anywhere in the object, so whether one is missing can only be
        // known once the closing brace has been consumed.
        reader.endObject()
        // These checks run in this fixed order and stop at the first failure, so only one missing
        // property is reported. An object lacking both mediaTitle and serverRequest fails naming
        // mediaTitle.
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
        // The missing-property error is distinct from the explicit-null error raised in the loop,
        // so a failure shows whether the key was absent or given as null.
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
        if (adInsertionType == null) {
            throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
        }
        if (playlistFetchedDuration == null) {
            throw Util.missingProperty("playlistFetchedDuration", "playlistFetchedDuration", reader)
        }
        if (playlistFetchedStartTime == null) {
            throw Util.missingProperty("playlistFetchedStartTime", "playlistFetchedStartTime", reader)
        }
        if (playbackScenario == null) {
            throw Util.missingProperty("playbackScenario", "playbackScenario", reader)
        }
        if (playbackUrl == null) {
            throw Util.missingProperty("playbackUrl", "playbackUrl", reader)
        }
        // This is the last required check. After it, every required local is known to be non-null.
        if (serverRequest == null) {
            throw Util.missingProperty("serverRequest", "serverRequest", reader)
        }
        // None of the !! operators can throw here, because each required local has passed a null
        // check above. Optional locals pass through as null when they were absent.
        return FetchedEvent(
            actionInfoBlock = actionInfoBlock,
            cdnName = cdnName,
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            clientGroupIds = clientGroupIds,
            cpuPercentage = cpuPercentage,
            freeMemory = freeMemory,
            hasSlugs = hasSlugs,
            localMedia = localMedia!!,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle!!,
            periodType = periodType,
            playbackConfigVersions = playbackConfigVersions!!,
            serverGroupIds = serverGroupIds,
            startupActivity = startupActivity!!,
            videoAverageBitrate = videoAverageBitrate!!,
            videoBitrate = videoBitrate!!,
            activitySessionId = activitySessionId,
            contentKeys = contentKeys!!,
            cpSessionId = cpSessionId!!,
            cpVideoIndex = cpVideoIndex!!,
            experimentKeys = experimentKeys!!,
            experiments = experiments!!,
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType!!,
            pageViewId = pageViewId!!,
            partner = partner!!,
            playbackSessionId = playbackSessionId!!,
            productType = productType!!,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId!!,
            videoPlayerName = videoPlayerName!!,
            videoPlayerVersion = videoPlayerVersion!!,
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent!!,
            preloaded = preloaded!!,
            adInsertionType = adInsertionType!!,
            adSessionId = adSessionId,
            attributes = attributes,
            createAdSessionResponseCode = createAdSessionResponseCode,
            getPodsResponseCode = getPodsResponseCode,
            mediaFetchError = mediaFetchError,
            playlistFetchedDuration = playlistFetchedDuration!!,
            playlistFetchedStartTime = playlistFetchedStartTime!!,
            playbackScenario = playbackScenario!!,
            playbackUrl = playbackUrl!!,
            serverRequest = serverRequest!!,
            streamVariants = streamVariants,
            subscriptionType = subscriptionType,
            totalAdLength = totalAdLength,
            totalPodCount = totalPodCount,
            totalSlotCount = totalSlotCount
        )
    }

    /**
     * Writes one object holding every property name in the order of the options table, whatever
     * the property values are. The reader side does not depend on this order.
     */
    override fun toJson(writer: JsonWriter, value_: FetchedEvent?) {
        // A null event is refused rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call is followed by exactly one value call. If a value line is removed
        // while its name is kept, the next name call fails on the writer's nesting check.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional properties go through their adapters even when null. With JsonWriter's default
        // of not serializing nulls, such a name and null are left out of the output. When
        // serializeNulls is on, they are written as null. fromJson reads either form back as null.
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
        // Required flag written as a JSON true or false. The primitive-type adapter gets a
        // non-null value because the property type guarantees one.
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackConfigVersions")
        // The list is written as a JSON array, and an empty list becomes [], which fromJson
        // accepts for this required property.
        listOfPlaybackConfigVersionAdapter.toJson(writer, value_.playbackConfigVersions)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("startupActivity")
        startupActivityAdapter.toJson(writer, value_.startupActivity)
        writer.name("videoAverageBitrate")
        // Long values are written as JSON numbers. Read back through the same primitive long
        // adapter, they return unchanged.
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
        // The Object adapter picks a delegate by each value's runtime class. A map read earlier
        // from {"x": 3} holds 3.0, so it is written back as {"x": 3.0}.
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
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value_.adSessionId)
        writer.name("attributes")
        nullableStreamAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("createAdSessionResponseCode")
        nullableIntAdapter.toJson(writer, value_.createAdSessionResponseCode)
        writer.name("getPodsResponseCode")
        nullableIntAdapter.toJson(writer, value_.getPodsResponseCode)
        writer.name("mediaFetchError")
        nullableMediaFetchErrorAdapter.toJson(writer, value_.mediaFetchError)
        writer.name("playlistFetchedDuration")
        // The duration is written as an int and the start time below as a long, matching the types
        // fromJson reads them with.
        intAdapter.toJson(writer, value_.playlistFetchedDuration)
        writer.name("playlistFetchedStartTime")
        longAdapter.toJson(writer, value_.playlistFetchedStartTime)
        writer.name("playbackScenario")
        stringAdapter.toJson(writer, value_.playbackScenario)
        writer.name("playbackUrl")
        stringAdapter.toJson(writer, value_.playbackUrl)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        writer.name("streamVariants")
        // A null streamVariants follows the writer's null handling, while an empty list is written
        // as []. The two cases stay different when read back.
        nullableListOfStreamVariantAdapter.toJson(writer, value_.streamVariants)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("totalAdLength")
        nullableIntAdapter.toJson(writer, value_.totalAdLength)
        writer.name("totalPodCount")
        nullableIntAdapter.toJson(writer, value_.totalPodCount)
        writer.name("totalSlotCount")
        nullableIntAdapter.toJson(writer, value_.totalSlotCount)
        // Closes the object opened above. The writer needs beginObject and endObject to pair up
        // before the document can be completed.
        writer.endObject()
    }
}
