/*
 * Converts InterstitialPlaybackEndedEvent to and from JSON objects with Moshi, using one child
 * adapter per property type. All child adapters are fetched once in the constructor and shared by
 * fromJson and toJson. fromJson reads keys in any order into local variables, matching each key
 * against the options table by index, then checks the required ones and builds the event. If
 * mediaFetchSucceeded was present it calls the primary constructor. Otherwise it calls, through
 * reflection, the constructor that applies the declared default, and caches that Constructor in
 * constructorRef. toJson writes every property under a fixed key, in the same order as the options
 * table.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi passed in is used only here, to resolve the child adapters. After construction the
 * adapter keeps no per-call state apart from the cached constructor, so one instance can serve
 * repeated reads and writes.
 */
class InterstitialPlaybackEndedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialPlaybackEndedEvent>() {
    /**
     * selectName returns a key's position in this list, and the numbered branches in fromJson
     * depend on those positions. For example, "cause" is position 31 and "errorData" is 32.
     * Inserting or removing a name anywhere but the end shifts every later index, so the when
     * branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
        "hasSlugs", "interstitialActivity", "interstitialId", "interstitialInsertionType",
        "interstitialPlacement", "interstitialPlannedLength", "interstitialPlayhead",
        "interstitialType", "mediaFetchSucceeded", "subscriptionType", "activitySessionId",
        "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments",
        "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
        "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
        "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
        "cause", "errorData")

    /**
     * This one adapter serves actionInfoBlock, interstitialId, activitySessionId, interactionId
     * and programBoundaryInfoBlock. These are the string properties whose JSON null is stored as
     * null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")

    /**
     * This adapter is shared by hasSlugs and mediaFetchSucceeded. Boolean::class.java is the
     * primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hasSlugs")

    private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> =
        moshi.adapter(InterstitialActivity::class.java, emptySet(), "interstitialActivity")

    private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> =
        moshi.adapter(InterstitialInsertionType::class.java, emptySet(),
            "interstitialInsertionType")

    private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> =
        moshi.adapter(InterstitialPlacement::class.java, emptySet(), "interstitialPlacement")

    /**
     * This adapter is shared by interstitialPlannedLength, interstitialPlayhead and cpVideoIndex.
     * Int::class.java is the primitive int type, unlike nullableIntAdapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "interstitialPlannedLength")

    private val interstitialTypeAdapter: JsonAdapter<InterstitialType> =
        moshi.adapter(InterstitialType::class.java, emptySet(), "interstitialType")

    /**
     * It is resolved for the same String type as nullableStringAdapter. The non-null rule for
     * subscriptionType, cpSessionId, pageViewId and the other required strings is enforced by the
     * unexpectedNull throws in fromJson, not by the adapter itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "subscriptionType")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, String::class.java), emptySet(), "contentKeys")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null for monotonicTimestamp reads as
     * null instead of failing. It is the only Int property that may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
        "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * qoe values go through Moshi's adapter for Any, so JSON numbers come back as Double, nested
     * objects as maps and arrays as lists. A JSON null for the whole field stores null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> =
        moshi.adapter(PlaybackEndedCause::class.java, emptySet(), "cause")

    private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> =
        moshi.adapter(AdErrorData::class.java, emptySet(), "errorData")

    @Volatile
    private var constructorRef: Constructor<InterstitialPlaybackEndedEvent>? = null

    /**
     * The capacity of 52 only presizes the builder. The result is the fixed label for this
     * adapter, whatever the instance holds.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("InterstitialPlaybackEndedEvent")
                .append(')')
        }

    /**
     * Reads one JSON object into the event. A required key whose value is JSON null throws at that
     * key through unexpectedNull. A required key that never appears throws afterwards through
     * missingProperty. Both throws name the property. If a key occurs twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): InterstitialPlaybackEndedEvent {
        var hasSlugs: Boolean? = null
        var interstitialActivity: InterstitialActivity? = null
        var interstitialInsertionType: InterstitialInsertionType? = null
        var interstitialPlacement: InterstitialPlacement? = null
        var interstitialPlannedLength: Int? = null
        var interstitialPlayhead: Int? = null
        var interstitialType: InterstitialType? = null
        // false is only a placeholder so that the value is never null when passed on. When the key
        // is absent, mask keeps bit 9 set and the constructor replaces this placeholder with the
        // declared default.
        var mediaFetchSucceeded: Boolean? = false
        var subscriptionType: String? = null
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
        var qoe: Map<String, Any?>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var cause: PlaybackEndedCause? = null
        // -1 has all 32 bits set, meaning "use the default" for every parameter position in the
        // first mask word. Only bit 9, the position of mediaFetchSucceeded, is ever cleared,
        // because it is the one property read here that has a default.
        var mask = -1
        var actionInfoBlock: String? = null
        var interstitialId: String? = null
        var activitySessionId: String? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var programBoundaryInfoBlock: String? = null
        var errorData: AdErrorData? = null
        // The input must be a JSON object. Any other top-level token makes the reader throw before
        // any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // Each key is matched against the options table. A JSON null for optional fields is
            // stored as-is, while non-null fields reject it immediately.
            when (reader.selectName(options)) {
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasSlugs", "hasSlugs", reader
                )

                2 -> interstitialActivity = interstitialActivityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialActivity", "interstitialActivity",
                        reader)

                3 -> interstitialId = nullableStringAdapter.fromJson(reader)
                4 -> interstitialInsertionType = interstitialInsertionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialInsertionType",
                        "interstitialInsertionType", reader)

                5 -> interstitialPlacement = interstitialPlacementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialPlacement", "interstitialPlacement",
                        reader)

                6 -> interstitialPlannedLength = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialPlannedLength",
                        "interstitialPlannedLength", reader)

                7 -> interstitialPlayhead = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialPlayhead", "interstitialPlayhead",
                        reader)

                8 -> interstitialType = interstitialTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialType", "interstitialType", reader)

                9 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded",
                            reader)
                    // 512 is 2^9, and -513 is its complement, so the AND clears only bit 9 and
                    // marks mediaFetchSucceeded as supplied. For example, -1 and -513 gives -513.
                    // Repeating the key leaves the mask unchanged.
                    mask = mask and -513
                }

                10 -> subscriptionType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)

                11 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                12 -> contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)

                13 -> cpSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)

                14 -> cpVideoIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)

                15 -> experimentKeys = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)

                16 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("experiments", "experiments", reader)

                17 -> interactionId = nullableStringAdapter.fromJson(reader)
                // A JSON null here is stored as null, because nullableIntAdapter accepts it.
                18 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)

                19 -> networkType = networkTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("networkType", "networkType", reader)

                20 -> pageViewId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)

                21 -> partner = partnerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partner", "partner", reader)

                22 -> playbackSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)

                23 -> productType = productTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productType", "productType", reader)

                24 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)

                25 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)

                26 -> subscriptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)

                27 -> videoPlayerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)

                28 -> videoPlayerVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)

                29 -> viewingEnvironment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewingEnvironment", "viewingEnvironment", reader)

                30 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)

                31 -> cause = playbackEndedCauseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cause", "cause", reader)

                32 -> errorData = nullableAdErrorDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // This consumes the closing brace. After it, the required checks below run on whatever the
        // loop collected.
        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used directly
        if (mask == -513) {
            // mask equals -513 only when branch 9 ran, so mediaFetchSucceeded holds a value read
            // from JSON and the cast cannot fail. Every remaining required local is checked here,
            // in argument order, so the first absent one is the one reported.
            @Suppress("UNCHECKED_CAST")
            return InterstitialPlaybackEndedEvent(
                actionInfoBlock = actionInfoBlock,
                hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs",
                    reader),
                interstitialActivity = interstitialActivity ?: throw
                        Util.missingProperty("interstitialActivity", "interstitialActivity",
                            reader),
                interstitialId = interstitialId,
                interstitialInsertionType = interstitialInsertionType ?: throw
                        Util.missingProperty("interstitialInsertionType",
                            "interstitialInsertionType", reader),
                interstitialPlacement = interstitialPlacement ?: throw
                        Util.missingProperty("interstitialPlacement", "interstitialPlacement",
                            reader),
                interstitialPlannedLength = interstitialPlannedLength ?: throw
                        Util.missingProperty("interstitialPlannedLength",
                            "interstitialPlannedLength", reader),
                interstitialPlayhead = interstitialPlayhead ?: throw
                        Util.missingProperty("interstitialPlayhead", "interstitialPlayhead", reader),
                interstitialType = interstitialType ?: throw
                        Util.missingProperty("interstitialType", "interstitialType", reader),
                mediaFetchSucceeded = mediaFetchSucceeded as Boolean,
                subscriptionType = subscriptionType ?: throw
                        Util.missingProperty("subscriptionType", "subscriptionType", reader),
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw
                        Util.missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw
                        Util.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw
                        Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw
                        Util.missingProperty("experimentKeys", "experimentKeys", reader),
                experiments = experiments ?: throw
                        Util.missingProperty("experiments", "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw
                        Util.missingProperty("networkType", "networkType", reader),
                pageViewId = pageViewId ?: throw
                        Util.missingProperty("pageViewId", "pageViewId", reader),
                partner = partner ?: throw
                        Util.missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw
                        Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType = productType ?: throw
                        Util.missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw
                        Util.missingProperty("subscriptionId", "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw
                        Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw
                        Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment ?: throw
                        Util.missingProperty("viewingEnvironment", "viewingEnvironment", reader),
                playbackIntent = playbackIntent ?: throw
                        Util.missingProperty("playbackIntent", "playbackIntent", reader),
                cause = cause ?: throw
                        Util.missingProperty("cause", "cause", reader),
                errorData = errorData
            )
        } else {
            // This path runs when mediaFetchSucceeded was absent. The parameter list is the
            // event's 33 property types in declaration order, followed by two Int slots and the
            // DefaultConstructorMarker. If the event's constructor changes, this list must change
            // with it or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InterstitialPlaybackEndedEvent> =
                this.constructorRef ?:
                    InterstitialPlaybackEndedEvent::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, InterstitialActivity::class.java,
                        String::class.java, InterstitialInsertionType::class.java,
                        InterstitialPlacement::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, InterstitialType::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                        List::class.java, List::class.java, String::class.java,
                        Int::class.javaObjectType, NetworkType::class.java, String::class.java,
                        Partner::class.java, String::class.java, ProductType::class.java,
                        String::class.java, Map::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, PlaybackIntent::class.java,
                        PlaybackEndedCause::class.java, AdErrorData::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter list exactly, with the same required checks as the
            // primary path. Passing mask with bit 9 set makes the constructor ignore the
            // placeholder false and use the declared default for mediaFetchSucceeded. The trailing
            // -1 and null fill the remaining Int slot and the marker slot.
            return localConstructor.newInstance(actionInfoBlock,
             hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs",
                reader), interstitialActivity ?: throw
                Util.missingProperty("interstitialActivity", "interstitialActivity", reader),
             interstitialId, interstitialInsertionType ?: throw
                Util.missingProperty("interstitialInsertionType", "interstitialInsertionType",
                 reader), interstitialPlacement ?: throw
                Util.missingProperty("interstitialPlacement", "interstitialPlacement", reader),
             interstitialPlannedLength ?: throw
                Util.missingProperty("interstitialPlannedLength", "interstitialPlannedLength",
                 reader), interstitialPlayhead ?: throw
                Util.missingProperty("interstitialPlayhead", "interstitialPlayhead", reader),
             interstitialType ?: throw
                Util.missingProperty("interstitialType", "interstitialType", reader),
             mediaFetchSucceeded, subscriptionType ?: throw
                Util.missingProperty("subscriptionType", "subscriptionType", reader),
             activitySessionId, contentKeys ?: throw
                Util.missingProperty("contentKeys", "contentKeys", reader), cpSessionId ?: throw
                Util.missingProperty("cpSessionId", "cpSessionId", reader), cpVideoIndex ?: throw
                Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
             experimentKeys ?: throw
                Util.missingProperty("experimentKeys", "experimentKeys", reader), experiments ?:
                throw Util.missingProperty("experiments", "experiments", reader), interactionId,
             monotonicTimestamp, networkType ?: throw
                Util.missingProperty("networkType", "networkType", reader), pageViewId ?: throw
                Util.missingProperty("pageViewId", "pageViewId", reader), partner ?: throw
                Util.missingProperty("partner", "partner", reader), playbackSessionId ?: throw
                Util.missingProperty("playbackSessionId", "playbackSessionId", reader), productType
             ?: throw Util.missingProperty("productType", "productType", reader),
             programBoundaryInfoBlock, qoe, subscriptionId ?: throw
                Util.missingProperty("subscriptionId", "subscriptionId", reader), videoPlayerName ?:
                throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
             videoPlayerVersion ?: throw
                Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
             viewingEnvironment ?: throw
                Util.missingProperty("viewingEnvironment", "viewingEnvironment", reader),
             playbackIntent ?: throw
                Util.missingProperty("playbackIntent", "playbackIntent", reader), cause ?: throw
                Util.missingProperty("cause", "cause", reader), errorData, mask, -1, null)
        }
    }

    /**
     * Writes the event as one JSON object with all 33 keys in the same order as the options table.
     * Each value is written through the same child adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: InterstitialPlaybackEndedEvent?) {
        // This adapter itself never writes a JSON null for the whole event. A null value stops
        // here before anything is written to the writer.
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("actionInfoBlock")
        // Nullable properties such as this one go through their nullable adapters. Whether a null
        // value appears in the output or is dropped along with its name depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("interstitialActivity")
        interstitialActivityAdapter.toJson(writer, value_.interstitialActivity)
        writer.name("interstitialId")
        nullableStringAdapter.toJson(writer, value_.interstitialId)
        writer.name("interstitialInsertionType")
        interstitialInsertionTypeAdapter.toJson(writer, value_.interstitialInsertionType)
        writer.name("interstitialPlacement")
        interstitialPlacementAdapter.toJson(writer, value_.interstitialPlacement)
        writer.name("interstitialPlannedLength")
        intAdapter.toJson(writer, value_.interstitialPlannedLength)
        writer.name("interstitialPlayhead")
        intAdapter.toJson(writer, value_.interstitialPlayhead)
        writer.name("interstitialType")
        interstitialTypeAdapter.toJson(writer, value_.interstitialType)
        writer.name("mediaFetchSucceeded")
        // mediaFetchSucceeded is always written, including when it holds the default. A round trip
        // therefore takes the primary-constructor path in fromJson.
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value_.subscriptionType)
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
        // A null timestamp is passed to the boxed-Integer adapter, which can write it as JSON
        // null.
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
        // qoe values are written through the adapter for Any, so Double values read earlier are
        // written back as JSON numbers.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        stringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("cause")
        playbackEndedCauseAdapter.toJson(writer, value_.cause)
        writer.name("errorData")
        // errorData is written through its nullable adapter, so a missing error is handled the
        // same way as the other nullable fields.
        nullableAdErrorDataAdapter.toJson(writer, value_.errorData)
        // This closes the object opened by beginObject. Every name written above has exactly one
        // value, as JsonWriter requires.
        writer.endObject()
    }
}
