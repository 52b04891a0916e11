/*
 * Converts AdPodFetchedEvent to and from a JSON object with 31 named properties. Each property is
 * handled by a Moshi adapter for its type, obtained from the Moshi instance when this adapter is
 * built. Reading walks the object once, matching each key to its position in the options table and
 * keeping each decoded value in a local variable. It then builds the event and fails if any
 * non-null property never appeared. Writing emits every property in the same fixed order as the
 * options table, and properties of the same type share one adapter, such as eight required strings
 * through stringAdapter.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [AdPodFetchedEvent] as JSON.
 */
class AdPodFetchedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPodFetchedEvent>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * in fromJson are numbered to match. Adding, removing or reordering a name therefore means
     * renumbering those branches. For example "hasSlugs" is position 5 and handled by branch 5,
     * while "serverRequest" is the last, position 30.
     */
    private val options = JsonReader.Options.of("actionInfoBlock", "adActivity",
            "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
            "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
            "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
            "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
            "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
            "playbackIntent", "adPodData", "adStartupData", "serverRequest")

    /**
     * Shared by the five optional string properties (actionInfoBlock, activitySessionId,
     * interactionId, programBoundaryInfoBlock, viewingEnvironment). The last argument names only
     * the first property that uses it, for Moshi's lookup error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "actionInfoBlock")

    private val adActivityAdapter = moshi.adapter<AdActivity>(AdActivity::class.java, emptySet(), "adActivity")

    private val adInsertionTypeAdapter = moshi.adapter<AdInsertionType>(AdInsertionType::class.java, emptySet(), "adInsertionType")

    private val adPodPlacementAdapter = moshi.adapter<AdPodPlacement>(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    /**
     * Shared by the eight required string properties. When this returns null for a JSON null,
     * fromJson treats that as an error rather than storing it.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "adSessionId")

    /**
     * Built on the primitive boolean type and shared by both required flags, hasSlugs and
     * mediaFetchSucceeded.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSlugs")

    /**
     * Decodes contentKeys as an object whose values are strings; the map itself is required,
     * though it may be empty.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Primitive int adapter, used only for the required cpVideoIndex.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "cpVideoIndex")

    /**
     * Required list of strings; an empty JSON array is accepted and is distinct from a missing
     * key.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter = moshi.adapter<List<ExperimentsDetails>>(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Uses the boxed Int type, unlike intAdapter, so a JSON null for monotonicTimestamp comes back
     * as null instead of failing the read.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter = moshi.adapter<NetworkType>(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter = moshi.adapter<Partner>(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter = moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "productType")

    /**
     * Values are typed Any?, so Moshi's generic object adapter decodes them. A JSON number such as
     * 3 therefore arrives as the Double 3.0, and nested objects arrive as maps.
     */
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter = moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val adPodDataAdapter = moshi.adapter<AdPodData>(AdPodData::class.java, emptySet(), "adPodData")

    private val adStartupDataAdapter = moshi.adapter<AdStartupData>(AdStartupData::class.java, emptySet(), "adStartupData")

    private val serverRequestAdapter = moshi.adapter<ServerRequest>(ServerRequest::class.java, emptySet(), "serverRequest")

    override fun toString(): String {
        return Strings.buildString(39, "GeneratedJsonAdapter(AdPodFetchedEvent)")
    }

    /**
     * Reads one JSON object into an AdPodFetchedEvent. Required properties can fail in two places.
     * An explicit JSON null is rejected as soon as it is read. An absent key is only detected
     * after the whole object is consumed, when the constructor arguments are built.
     */
    override fun fromJson(reader: JsonReader): AdPodFetchedEvent {
        reader.beginObject()
        // Every property starts as null so that "never seen" can be told apart from a decoded
        // value; the types here are nullable even for required fields.
        var actionInfoBlock: String? = null
        var adActivity: AdActivity? = null
        var adInsertionType: AdInsertionType? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var hasSlugs: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var subscriptionType: String? = null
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
        var qoe: Map<String, Any?>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var adPodData: AdPodData? = null
        var adStartupData: AdStartupData? = null
        var serverRequest: ServerRequest? = null
        // One pass over the object's keys. A key that appears twice is decoded twice, and the
        // later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed. Otherwise
                    // the next selectName call would land on the value instead of the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional property: a JSON null and an absent key both leave the local as null,
                // and the event receives null either way.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                // Required property: the elvis throws immediately on an explicit JSON null, naming
                // the property and using the reader's current position. It does not wait for the
                // missing-property check after the loop.
                1 -> adActivity = adActivityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adActivity", "adActivity", reader)
                2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adInsertionType", "adInsertionType",
                                reader)
                3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                4 -> adSessionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adSessionId", "adSessionId", reader)
                // hasSlugs and mediaFetchSucceeded go through the same boolean adapter; only the
                // branch index decides which local receives the value.
                5 -> hasSlugs = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                7 -> subscriptionType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)
                // Optional despite sitting among required neighbours; no null check, so null or
                // absent both pass through.
                8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                10 -> cpSessionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                // The required index must be a JSON number readable as an int; it is stored
                // without any range check.
                11 -> cpVideoIndex = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                12 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("experiments", "experiments", reader)
                14 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional timestamp read through the boxed adapter, so null is stored as-is.
                15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                16 -> networkType = networkTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("networkType", "networkType", reader)
                17 -> pageViewId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                18 -> partner = partnerAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("partner", "partner", reader)
                19 -> playbackSessionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                20 -> productType = productTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productType", "productType", reader)
                21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe is optional; an explicit null and a missing key both give null rather than
                // an empty map.
                22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                23 -> subscriptionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                24 -> videoPlayerName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                25 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                27 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                28 -> adPodData = adPodDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adPodData", "adPodData", reader)
                29 -> adStartupData = adStartupDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adStartupData", "adStartupData", reader)
                // The last branch, index 30, matching the last name in options; a new property
                // needs both a new option and a branch here.
                30 -> serverRequest = serverRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serverRequest", "serverRequest", reader)
            }
        }
        // Closes the object after hasNext reports its end; the reader must sit at the closing
        // brace for this to succeed.
        reader.endObject()
        // Any required local still null here was never present in the input. The elvis checks run
        // in argument order, so the first missing one raises the error. For example, with both
        // adActivity and hasSlugs absent, the error names adActivity. The seven optional
        // properties pass through unchanged.
        return AdPodFetchedEvent(
                actionInfoBlock = actionInfoBlock,
                adActivity = adActivity ?: throw Util.missingProperty("adActivity",
                        "adActivity", reader),
                adInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType",
                        "adInsertionType", reader),
                adPodPlacement = adPodPlacement ?: throw Util.missingProperty("adPodPlacement",
                        "adPodPlacement", reader),
                adSessionId = adSessionId ?: throw Util.missingProperty("adSessionId",
                        "adSessionId", reader),
                hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs",
                        reader),
                mediaFetchSucceeded = mediaFetchSucceeded ?: throw
                        Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                subscriptionType = subscriptionType ?: throw
                        Util.missingProperty("subscriptionType", "subscriptionType", reader),
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys",
                        "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId",
                        "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex",
                        "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys",
                        "experimentKeys", reader),
                experiments = experiments ?: throw Util.missingProperty("experiments",
                        "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw Util.missingProperty("networkType",
                        "networkType", reader),
                pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId",
                        "pageViewId", reader),
                partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw
                        Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType = productType ?: throw Util.missingProperty("productType",
                        "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                        "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName",
                        "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw
                        Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment,
                playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent",
                        "playbackIntent", reader),
                adPodData = adPodData ?: throw Util.missingProperty("adPodData",
                        "adPodData", reader),
                adStartupData = adStartupData ?: throw Util.missingProperty("adStartupData",
                        "adStartupData", reader),
                serverRequest = serverRequest ?: throw Util.missingProperty("serverRequest",
                        "serverRequest", reader)
        )
    }

    /**
     * Writes every one of the 31 names in options order, including optional properties whose value
     * is null. Whether such a null pair appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AdPodFetchedEvent?) {
        // A null event is refused with an exception. Callers that need to write null must wrap
        // this adapter with nullSafe(), as the message states.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object is opened once, and each following name call is paired with exactly one value
        // write. Dropping either half would leave the writer in an invalid state.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional string; a null value is written as a JSON null or omitted, depending on the
        // writer.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("adActivity")
        adActivityAdapter.toJson(writer, value_.adActivity)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        stringAdapter.toJson(writer, value_.adSessionId)
        writer.name("hasSlugs")
        // Written from the non-null Boolean property through the primitive boolean adapter.
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Required map written with string values, matching what mapOfStringStringAdapter reads
        // back.
        mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        // Written as a plain JSON number from the non-null Int.
        intAdapter.toJson(writer, value_.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value_.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("monotonicTimestamp")
        // May be null; the boxed adapter writes null instead of failing.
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
        // Map values are written according to their runtime types. A map produced by fromJson may
        // hold Doubles where the source had whole numbers, so writing it again emits them as
        // decimals, for example 3.0.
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
        writer.name("adPodData")
        // Nested value objects are delegated to their own adapters, which decide their inner
        // layout.
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adStartupData")
        adStartupDataAdapter.toJson(writer, value_.adStartupData)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        // Closes the object opened at the start; with all 31 names written, the output can be read
        // back by fromJson without any missing-property error.
        writer.endObject()
    }
}
