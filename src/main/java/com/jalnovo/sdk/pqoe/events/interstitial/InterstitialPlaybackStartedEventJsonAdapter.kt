/*
 * Converts InterstitialPlaybackStartedEvent objects to and from a flat JSON object with 31 named
 * members, using Moshi. At construction the adapter asks the Moshi instance for one child adapter
 * per value type and keeps each in a field. fromJson and toJson hand every member to those
 * children. fromJson accepts members in any order and stores them in nullable locals. It rejects
 * explicit nulls and missing keys for non-null properties, then builds the event directly, or
 * through the Kotlin default-arguments constructor when mediaFetchSucceeded was absent. toJson
 * writes the members back in the fixed order of the options list.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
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
 * Holds no per-call state except the cached constructor, so one instance can serve many reads and
 * writes; fromJson keeps everything it parses in local variables.
 */
class InterstitialPlaybackStartedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialPlaybackStartedEvent>() {
    @Volatile
    private var constructorRef: Constructor<InterstitialPlaybackStartedEvent>? = null

    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * when branches 0 to 30 in fromJson; moving or inserting a name shifts every later index, and
     * a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
        "hasSlugs", "interstitialActivity", "interstitialId", "interstitialInsertionType",
        "interstitialPlacement", "interstitialPlannedLength", "interstitialPlayhead",
        "interstitialType", "mediaFetchSucceeded", "subscriptionType", "activitySessionId",
        "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments",
        "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
        "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
        "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent")

    /**
     * Serves the six properties that accept null: actionInfoBlock, interstitialId,
     * activitySessionId, interactionId, programBoundaryInfoBlock and viewingEnvironment. The last
     * argument of each moshi.adapter call here only names the property for Moshi's error message
     * if no adapter can be built.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")

    /**
     * Used for hasSlugs and mediaFetchSucceeded; Boolean::class.java is the primitive boolean
     * class here, and the callers turn a null result into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSlugs")

    /**
     * This adapter and the ones below for insertion type, placement, interstitial type, network
     * type, partner, product type and playback intent are looked up once here, so how each value
     * is spelled in JSON depends on whatever Moshi returns for that class.
     */
    private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> =
        moshi.adapter(InterstitialActivity::class.java, emptySet(), "interstitialActivity")

    private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> =
        moshi.adapter(InterstitialInsertionType::class.java, emptySet(),
            "interstitialInsertionType")

    private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> =
        moshi.adapter(InterstitialPlacement::class.java, emptySet(), "interstitialPlacement")

    /**
     * Shared by interstitialPlannedLength, interstitialPlayhead and cpVideoIndex, all non-null Int
     * properties; a fractional number such as 1.5 fails in the reader instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "interstitialPlannedLength")

    private val interstitialTypeAdapter: JsonAdapter<InterstitialType> =
        moshi.adapter(InterstitialType::class.java, emptySet(), "interstitialType")

    /**
     * Requested for the same String type as nullableStringAdapter; the difference lies in its
     * seven callers, which throw on a null result for subscriptionType, cpSessionId, pageViewId,
     * playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "subscriptionType")

    /**
     * Built for the parameterized type Map<String, String>, so a nested object or array as a value
     * inside contentKeys fails the read.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "experimentKeys")

    /**
     * Each element of experiments goes through the adapter Moshi supplies for ExperimentsDetails,
     * so that adapter's rules for missing or null members apply to each element.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * javaObjectType asks for the boxed Integer adapter, which lets monotonicTimestamp hold null;
     * the primitive intAdapter above stays in use for the non-null Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
        "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    /**
     * With Any as the value type, Moshi's generic adapter reads nested objects as maps, arrays as
     * lists and numbers as Double, so {"bitrate": 3000} comes back holding 3000.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")



    /**
     * The opening text has 21 characters, the class name 32 and the closing parenthesis one, so
     * the result is 54 characters long and fits the builder's starting capacity exactly.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("InterstitialPlaybackStartedEvent").append(')')
        }

    /**
     * Fills one local per property in a single pass, then checks the required ones and builds the
     * event. A key given twice keeps its last value, because each branch overwrites its local. An
     * explicit JSON null for a required property fails at once via unexpectedNull, while a key
     * that never appears fails after the loop via missingProperty.
     */
    override fun fromJson(reader: JsonReader): InterstitialPlaybackStartedEvent {
        // Locals start as null to mean "not yet seen", so after the loop a null local means the
        // key was absent, or was an explicit null for a nullable property.
        var actionInfoBlock: String? = null
        var hasSlugs: Boolean? = null
        var interstitialActivity: InterstitialActivity? = null
        var interstitialId: String? = null
        var interstitialInsertionType: InterstitialInsertionType? = null
        var interstitialPlacement: InterstitialPlacement? = null
        var interstitialPlannedLength: Int? = null
        var interstitialPlayhead: Int? = null
        var interstitialType: InterstitialType? = null
        // Starts at false, not null: the reflective path passes this value even when the key is
        // absent, and Constructor.newInstance rejects null for a primitive boolean parameter with
        // IllegalArgumentException.
        var mediaFetchSucceeded: Boolean? = false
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
        // Bit 9 stays set while mediaFetchSucceeded should take its constructor default
        var mask0 = -1

        // The input must be a JSON object; any other token makes beginObject throw before a member
        // is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches; on -1 the name is still pending,
            // which is why the unknown branch skips it before skipping its value.
            when (reader.selectName(options)) {
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)

                1 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)

                2 -> interstitialActivity = interstitialActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialActivity", "interstitialActivity", reader)

                3 -> interstitialId = nullableStringAdapter.fromJson(reader)

                4 -> interstitialInsertionType = interstitialInsertionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialInsertionType", "interstitialInsertionType", reader)

                5 -> interstitialPlacement = interstitialPlacementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialPlacement", "interstitialPlacement", reader)

                // interstitialPlannedLength and interstitialPlayhead share intAdapter, and either
                // one given as JSON null throws at once rather than falling back to a value.
                6 -> interstitialPlannedLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialPlannedLength", "interstitialPlannedLength", reader)

                7 -> interstitialPlayhead = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialPlayhead", "interstitialPlayhead", reader)

                8 -> interstitialType = interstitialTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialType", "interstitialType", reader)

                // mediaFetchSucceeded is the only non-null property that updates mask0, and so the
                // only one that may be absent without an error.
                9 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                    // Clearing bit 9 records that the key was present: -1 has all 32 bits set, 1
                    // shl 9 is 512, and -1 and -513 gives -513.
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> subscriptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)

                11 -> activitySessionId = nullableStringAdapter.fromJson(reader)

                12 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)

                13 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId","cpSessionId", reader)

                14 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex","cpVideoIndex", reader)

                15 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)

                16 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments", "experiments", reader)

                17 -> interactionId = nullableStringAdapter.fromJson(reader)

                // Unlike the other Int properties, an explicit JSON null and a missing key both
                // leave monotonicTimestamp null, and it is passed on unchecked.
                18 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)

                19 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType", "networkType", reader)

                20 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)

                21 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)

                22 -> playbackSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)

                23 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)

                24 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)

                // qoe accepts null and absence alike, and both reach the constructor as null.
                25 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)

                26 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)

                27 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)

                28 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)

                29 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)

                30 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // unknown keys are ignored rather than rejected and the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader just past this event, so an
        // enclosing adapter, such as one reading a list of events, can keep going.
        reader.endObject()

        // mask0 equals -513 exactly when the mediaFetchSucceeded key was read; then every argument
        // is known and the public constructor is called with no reflection.
        if (mask0 == (1 shl 9).inv()) {
            // Arguments are evaluated in parameter order, so if several required keys are missing,
            // the error names the first in this order; for example, hasSlugs is reported before
            // partner.
            return InterstitialPlaybackStartedEvent( // NOSONAR
                actionInfoBlock,
                hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
                interstitialActivity ?: throw Util.missingProperty("interstitialActivity", "interstitialActivity", reader),
                interstitialId,
                interstitialInsertionType ?: throw Util.missingProperty("interstitialInsertionType", "interstitialInsertionType", reader),
                interstitialPlacement ?: throw Util.missingProperty("interstitialPlacement", "interstitialPlacement", reader),
                interstitialPlannedLength ?: throw Util.missingProperty("interstitialPlannedLength", "interstitialPlannedLength", reader),
                interstitialPlayhead ?: throw Util.missingProperty("interstitialPlayhead", "interstitialPlayhead", reader),
                interstitialType ?: throw Util.missingProperty("interstitialType", "interstitialType", reader),
                mediaFetchSucceeded ?: false,
                subscriptionType ?: throw Util.missingProperty("subscriptionType", "subscriptionType", reader),
                activitySessionId,
                contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
                experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
                interactionId,
                monotonicTimestamp,
                networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
                pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
                partner ?: throw Util.missingProperty("partner", "partner", reader),
                playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType ?: throw Util.missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock,
                qoe,
                subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment,
                playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            )
        }

        // Some defaults are unset: go through the synthetic defaults constructor
        val localConstructor: Constructor<InterstitialPlaybackStartedEvent> = this.constructorRef
            ?: InterstitialPlaybackStartedEvent::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                InterstitialActivity::class.java,
                String::class.java,
                InterstitialInsertionType::class.java,
                InterstitialPlacement::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                InterstitialType::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                NetworkType::class.java,
                String::class.java,
                Partner::class.java,
                String::class.java,
                ProductType::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                PlaybackIntent::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Reached only when mediaFetchSucceeded was absent, so mask0 is still -1 with bit 9 set,
        // and the constructor uses the declared default at position 9 instead of the false
        // placeholder. The trailing null fills the marker parameter, whose type
        // Util.DEFAULT_CONSTRUCTOR_MARKER only sets this constructor's signature apart. The lookup
        // above must list each parameter type exactly: primitive for non-null Int and Boolean,
        // Integer for monotonicTimestamp. Otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        return localConstructor.newInstance(
            actionInfoBlock,
            hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader),
            interstitialActivity ?: throw Util.missingProperty("interstitialActivity", "interstitialActivity", reader),
            interstitialId,
            interstitialInsertionType ?: throw Util.missingProperty("interstitialInsertionType", "interstitialInsertionType", reader),
            interstitialPlacement ?: throw Util.missingProperty("interstitialPlacement", "interstitialPlacement", reader),
            interstitialPlannedLength ?: throw Util.missingProperty("interstitialPlannedLength", "interstitialPlannedLength", reader),
            interstitialPlayhead ?: throw Util.missingProperty("interstitialPlayhead", "interstitialPlayhead", reader),
            interstitialType ?: throw Util.missingProperty("interstitialType", "interstitialType", reader),
            mediaFetchSucceeded,
            subscriptionType ?: throw Util.missingProperty("subscriptionType", "subscriptionType", reader),
            activitySessionId,
            contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
            cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
            experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
            experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
            interactionId,
            monotonicTimestamp,
            networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
            pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
            partner ?: throw Util.missingProperty("partner", "partner", reader),
            playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
            productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock,
            qoe,
            subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
            viewingEnvironment,
            playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            mask0,
            null
        )
    }

    /**
     * Writes all 31 names in the order of options, each through the same child adapter that
     * fromJson uses for that name.
     */
    override fun toJson(writer: JsonWriter, value_: InterstitialPlaybackStartedEvent?) {
        if (value_ == null) {
            // The event itself may not be null here; only its nullable properties may be.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionInfoBlock")
        // For a null property the child adapter writes a JSON null; with Moshi's default of
        // serializeNulls off, the writer then drops that name as well, so null properties are left
        // out of the output.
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
        // Always written, whether or not it came from the default, so output read back later takes
        // the direct constructor branch in fromJson.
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
        // qoe values are written as they are held in the map; numbers that were read through this
        // adapter come out in their Double form.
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
        // Closes the object; toJson neither flushes nor closes the writer, which stays with the
        // caller.
        writer.endObject()
    }
}
