/*
 * Converts an AdMultivariantFetchedEvent to and from one flat JSON object with 32 keys, one per
 * constructor property. Each value goes through a per-type adapter that is taken once from the
 * Moshi instance when this adapter is built. Reading stores every recognized key in a nullable
 * local and skips unknown keys, then builds the event once the object closes. Twenty-five keys are
 * required. Seven (actionInfoBlock, activitySessionId, interactionId, monotonicTimestamp,
 * programBoundaryInfoBlock, qoe, viewingEnvironment) may be absent or null. Writing emits all 32
 * names in the options-table order, and that table shares its index positions with the numbered
 * branches in fromJson, so the two must change together.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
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
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

/**
 * Keeps no per-call state: the options table and sub-adapters are fixed at construction, so one
 * instance serves any number of reads and writes. The Moshi passed in must supply an adapter for
 * every model class listed below, because moshi.adapter throws during construction when it cannot.
 */
class AdMultivariantFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdMultivariantFetchedEvent>() {

    /**
     * Gives the adapter a descriptive name built from the readable label text. It plays no part in
     * reading or writing JSON.
     */
    override fun toString(): String {
        return Strings.buildString(48, "GeneratedJsonAdapter(AdMultivariantFetchedEvent)")
    }

    /**
     * Key names in the exact order of the when branches in fromJson, because selectName returns a
     * name's zero-based position: "adActivity" yields 1 and "serverRequest" yields 31. Inserting a
     * name anywhere but the end shifts every later index, and values land in the wrong slots
     * unless each branch number shifts too. Matching is exact and case-sensitive, so "AdActivity"
     * gets -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("actionInfoBlock",
            "adActivity",
            "adInsertionType",
            "adPodPlacement",
            "adSessionId",
            "hasSlugs",
            "mediaFetchSucceeded",
            "subscriptionType",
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
            "adPodData",
            "adSlotData",
            "adStartupData",
            "serverRequest"
        )

    /**
     * Also used for activitySessionId, interactionId, programBoundaryInfoBlock and
     * viewingEnvironment. The trailing string is only a field name Moshi puts in its error message
     * if the lookup fails; it is not a JSON key being read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "actionInfoBlock")

    /**
     * Each model-type adapter is whatever the Moshi instance supplies for that class. How it
     * treats a JSON null decides whether the explicit null checks in fromJson are ever reached.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> =
        moshi.adapter(AdActivity::class.java, emptySet(),
            "adActivity")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(),
            "adInsertionType")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(),
            "adPodPlacement")

    /**
     * Same String lookup as nullableStringAdapter; only the declared non-null type differs, and
     * each use in fromJson is followed by an explicit null check. Shared by adSessionId,
     * subscriptionType, cpSessionId, pageViewId, playbackSessionId, subscriptionId,
     * videoPlayerName and videoPlayerVersion.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "adSessionId")

    /**
     * Looked up by the primitive boolean type, whose built-in Moshi adapter reads with nextBoolean
     * and is not null-safe. A JSON null for hasSlugs or mediaFetchSucceeded therefore fails inside
     * the reader before the explicit null check runs.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "hasSlugs")

    /**
     * The parameterized Map type makes Moshi build a map adapter. It reads a JSON object and
     * passes each value to its String adapter, so a JSON array in this position fails instead of
     * being converted.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    /**
     * Primitive int lookup, reading with nextInt, which rejects values outside the 32-bit range or
     * with a fractional part. For cpVideoIndex, 2147483648 or 1.5 throws a JsonDataException,
     * while 3.0 is accepted as 3. As with booleans, a JSON null fails in the reader itself.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "cpVideoIndex")

    /**
     * For experimentKeys, a JSON null for the whole list is caught by the check in fromJson, while
     * an empty array yields an empty list and passes.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "experimentKeys")

    /**
     * Each array element is read with the adapter Moshi holds for ExperimentsDetails, so that
     * type's own rules apply per element.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Boxed Integer lookup, which Moshi makes null-safe, so monotonicTimestamp may be JSON null.
     * Non-null values have the same 32-bit limit as intAdapter, so a timestamp above 2147483647
     * cannot be read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(),
            "networkType")

    private val partnerAdapter: JsonAdapter<Partner> =
        moshi.adapter(Partner::class.java, emptySet(),
            "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(),
            "productType")

    /**
     * Values are read with Moshi's adapter for Any: nested objects become maps, arrays become
     * lists and every JSON number becomes a Double, so {"bitrate": 3} reads back as 3.0. When
     * writing, an adapter is looked up from each value's runtime class.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(),
            "playbackIntent")

    private val adPodDataAdapter: JsonAdapter<AdPodData> =
        moshi.adapter(AdPodData::class.java, emptySet(),
            "adPodData")

    private val adSlotDataAdapter: JsonAdapter<AdSlotData> =
        moshi.adapter(AdSlotData::class.java, emptySet(),
            "adSlotData")

    private val adStartupDataAdapter: JsonAdapter<AdStartupData> =
        moshi.adapter(AdStartupData::class.java, emptySet(),
            "adStartupData")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> =
        moshi.adapter(ServerRequest::class.java, emptySet(),
            "serverRequest")

    /**
     * Reads one JSON object in a single pass; keys may come in any order. A repeated key
     * overwrites the earlier value, so {"cpVideoIndex":1,"cpVideoIndex":2} yields 2. A required
     * key with an explicit JSON null fails at that key. A required key that never appears fails
     * only after the whole object is read, with a missing-property error.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AdMultivariantFetchedEvent {
        // One nullable slot per key, where null means not seen yet, so the end-of-object checks
        // can tell absent required keys apart. For optional keys, an explicit null and an absent
        // key end up the same.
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
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adStartupData: AdStartupData? = null
        var serverRequest: ServerRequest? = null

        // The next token must open an object, so a top-level array or JSON null fails here with a
        // JsonDataException.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prebuilt options table and returns its
            // index, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, including nested
                    // objects or arrays, so payloads carrying extra fields still read.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional: a JSON null and an absent key both leave actionInfoBlock null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    adActivity = adActivityAdapter.fromJson(reader)
                    // Rejects an explicit null at once, reporting the JSON path of the offending
                    // value, instead of waiting for the end-of-object check. The same pattern
                    // repeats for every required key.
                    if (adActivity == null) {
                        throw unexpectedNull("adActivity",
                            "adActivity", reader)
                    }
                }
                2 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw unexpectedNull("adInsertionType",
                            "adInsertionType", reader)
                    }
                }
                3 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader)
                    if (adPodPlacement == null) {
                        throw unexpectedNull("adPodPlacement",
                            "adPodPlacement", reader)
                    }
                }
                4 -> {
                    adSessionId = stringAdapter.fromJson(reader)
                    if (adSessionId == null) {
                        throw unexpectedNull("adSessionId",
                            "adSessionId", reader)
                    }
                }
                5 -> {
                    // hasSlugs and mediaFetchSucceeded share booleanAdapter, and each is checked
                    // on its own.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw unexpectedNull("hasSlugs", "hasSlugs",
                            reader)
                    }
                }
                6 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw unexpectedNull("mediaFetchSucceeded",
                            "mediaFetchSucceeded", reader)
                    }
                }
                7 -> {
                    subscriptionType = stringAdapter.fromJson(reader)
                    if (subscriptionType == null) {
                        throw unexpectedNull("subscriptionType",
                            "subscriptionType", reader)
                    }
                }
                8 -> {
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw unexpectedNull("contentKeys", "contentKeys",
                            reader)
                    }
                }
                10 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw unexpectedNull("cpSessionId", "cpSessionId",
                            reader)
                    }
                }
                11 -> {
                    // A required index of 0 is valid; only a null counts as failure here.
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw unexpectedNull("cpVideoIndex", "cpVideoIndex",
                            reader)
                    }
                }
                12 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw unexpectedNull("experimentKeys",
                            "experimentKeys", reader)
                    }
                }
                13 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw unexpectedNull("experiments", "experiments",
                            reader)
                    }
                }
                14 -> {
                    interactionId = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    // No null check, because monotonicTimestamp is optional and goes to the
                    // constructor exactly as read.
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw unexpectedNull("networkType", "networkType",
                            reader)
                    }
                }
                17 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw unexpectedNull("pageViewId", "pageViewId",
                            reader)
                    }
                }
                18 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw unexpectedNull("partner", "partner", reader)
                    }
                }
                19 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw unexpectedNull("playbackSessionId",
                            "playbackSessionId", reader)
                    }
                }
                20 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw unexpectedNull("productType", "productType",
                            reader)
                    }
                }
                21 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    // qoe is optional. An empty object yields an empty map, which stays distinct
                    // from null.
                    qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                23 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw unexpectedNull("subscriptionId",
                            "subscriptionId", reader)
                    }
                }
                24 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw unexpectedNull("videoPlayerName",
                            "videoPlayerName", reader)
                    }
                }
                25 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw unexpectedNull("videoPlayerVersion",
                            "videoPlayerVersion", reader)
                    }
                }
                26 -> {
                    viewingEnvironment = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw unexpectedNull("playbackIntent",
                            "playbackIntent", reader)
                    }
                }
                28 -> {
                    adPodData = adPodDataAdapter.fromJson(reader)
                    if (adPodData == null) {
                        throw unexpectedNull("adPodData", "adPodData",
                            reader)
                    }
                }
                29 -> {
                    adSlotData = adSlotDataAdapter.fromJson(reader)
                    if (adSlotData == null) {
                        throw unexpectedNull("adSlotData", "adSlotData",
                            reader)
                    }
                }
                30 -> {
                    adStartupData = adStartupDataAdapter.fromJson(reader)
                    if (adStartupData == null) {
                        throw unexpectedNull("adStartupData",
                            "adStartupData", reader)
                    }
                }
                31 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    if (serverRequest == null) {
                        throw unexpectedNull("serverRequest",
                            "serverRequest", reader)
                    }
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any enclosing
        // read.
        reader.endObject()
        // Every argument is passed by name, including the seven optional ones, so defaults
        // declared on the event's constructor are never used here and an absent optional key
        // becomes null. Each required slot still null throws a missing-property error, and Kotlin
        // evaluates these arguments left to right. So if both adActivity and serverRequest are
        // absent, the error names adActivity.
        return AdMultivariantFetchedEvent(actionInfoBlock = actionInfoBlock,
            adActivity = adActivity ?:
            throw missingProperty("adActivity", "adActivity", reader),
            adInsertionType = adInsertionType ?:
            throw missingProperty("adInsertionType", "adInsertionType", reader),
            adPodPlacement = adPodPlacement ?:
            throw missingProperty("adPodPlacement", "adPodPlacement", reader),
            adSessionId = adSessionId ?:
            throw missingProperty("adSessionId", "adSessionId", reader),
            hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?:
            throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
            subscriptionType = subscriptionType ?:
            throw missingProperty("subscriptionType", "subscriptionType", reader),
            activitySessionId = activitySessionId,
            contentKeys = contentKeys ?:
            throw missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId = cpSessionId ?:
            throw missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex = cpVideoIndex ?:
            throw missingProperty("cpVideoIndex", "cpVideoIndex", reader),
            experimentKeys = experimentKeys ?:
            throw missingProperty("experimentKeys", "experimentKeys", reader),
            experiments = experiments ?:
            throw missingProperty("experiments", "experiments", reader),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
            pageViewId = pageViewId ?:
            throw missingProperty("pageViewId", "pageViewId", reader),
            partner = partner ?: throw missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
                "playbackSessionId", reader),
            productType = productType ?:
            throw missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe, subscriptionId = subscriptionId ?:
            throw missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?:
            throw missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
                "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent ?:
            throw missingProperty("playbackIntent", "playbackIntent", reader),
            adPodData = adPodData ?: throw missingProperty("adPodData", "adPodData", reader),
            adSlotData = adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader),
            adStartupData = adStartupData ?:
            throw missingProperty("adStartupData", "adStartupData", reader),
            serverRequest = serverRequest ?:
            throw missingProperty("serverRequest", "serverRequest", reader))
    }

    /**
     * Writes every property under its key in the options order. For the seven optional properties,
     * a null goes through the writer's null handling. With Moshi's default serializeNulls of false
     * that key is dropped entirely, and reading the output back still yields null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AdMultivariantFetchedEvent?) {
        // Only a non-null event is accepted. A nullSafe() wrapper writes the JSON null itself and
        // never calls into this method.
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order here matches the options table but does not matter for reading, since fromJson
        // accepts keys in any order.
        writer.beginObject()
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("adActivity")
        adActivityAdapter.toJson(writer, value.adActivity)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adSessionId")
        stringAdapter.toJson(writer, value.adSessionId)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value.subscriptionType)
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
        // qoe values are written by runtime type, so a number read as 3.0 is written back as 3.0,
        // not 3.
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
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("adStartupData")
        adStartupDataAdapter.toJson(writer, value.adStartupData)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value.serverRequest)
        // Closes the object. beginObject already required the writer to sit where a value is
        // allowed, such as at top level or after a name.
        writer.endObject()
    }
}
