package com.jalnovo.sdk.pqoe.events.startup

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts a ReadyEvent to and from one flat JSON object. fromJson reads keys in any order into
 * local variables and builds the event only after the object closes, so all required fields are
 * checked in one place. toJson writes every field in a fixed order that matches the options list.
 * The per-type adapters are looked up from the Moshi instance once, when this adapter is
 * constructed, and reused on every call.
 */
class ReadyEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadyEvent>() {

    /**
     * Key names matched by selectName in fromJson. A name's position in this list is the number of
     * its branch in the when block, so inserting, removing or reordering a name shifts every later
     * index and must be mirrored there. For example, "totalVst" is at position 42 and feeds branch
     * 42.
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
        "bufferSegmentDuration",
        "playheadPosition",
        "readyPlayerDuration",
        "readyPlayerStartTime",
        "totalVst"
    )

    /**
     * There is one adapter per declared type, shared by every field of that type. The trailing
     * field name is only a label Moshi uses when reporting a failed lookup. So this adapter also
     * serves cdnName, cdnVendor, serverGroupIds and the other nullable string fields, even though
     * it is labelled actionInfoBlock.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Looked up with the boxed Int type, so a JSON null reads as a Kotlin null instead of an
     * error. It is used for cpuPercentage, freeMemory and monotonicTimestamp.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")

    /**
     * Boxed Boolean for the optional flags hasSlugs and mediaFetchSucceeded, which may be absent
     * or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    /**
     * Primitive boolean adapter for the required flags localMedia and preloaded, unlike the boxed
     * nullable one above.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "localMedia")

    /**
     * Used for the non-null string fields mediaTitle, cpSessionId, pageViewId, playbackSessionId,
     * subscriptionId, videoPlayerName and videoPlayerVersion. Any null it returns is turned into
     * an unexpectedNull error at the call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaTitle")

    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    /**
     * Types.newParameterizedType builds the full List<PlaybackConfigVersion> type. Moshi then
     * picks the element adapter for PlaybackConfigVersion instead of reading untyped maps.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java), emptySet(), "playbackConfigVersions")

    private val startupActivityAdapter: JsonAdapter<StartupActivity> = moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

    /**
     * Shared by every required Long field: both bitrates, bufferSegmentDuration, playheadPosition,
     * readyPlayerStartTime and totalVst.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "videoAverageBitrate")

    /**
     * contentKeys must be an object whose values are all strings. A nested object or a number
     * among its values makes the read fail.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Int adapter for cpVideoIndex and readyPlayerDuration. A JSON number outside the 32-bit range
     * cannot be read as an Int, so such input fails instead of being narrowed.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    /**
     * Like the other list adapters, the element type comes from the parameterized type, so each
     * entry of "experiments" is read as an ExperimentsDetails.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * The value type Any makes Moshi read qoe values in their generic JSON forms: maps, lists,
     * strings, booleans, and numbers as Double. The map itself may be null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    override fun toString(): String = Strings.buildString(32, "GeneratedJsonAdapter(ReadyEvent)")

    /**
     * Reads one JSON object into a ReadyEvent. Values are collected in nullable locals, and the
     * constructor call then enforces the required ones. A key seen twice keeps its last value,
     * because each branch simply overwrites its local. For example, "videoBitrate":100 followed by
     * "videoBitrate":200 yields 200.
     */
    override fun fromJson(reader: JsonReader): ReadyEvent {
        // Every local starts as null so that "not seen yet" can be told apart from a read value.
        // Required fields stay nullable here and are only unwrapped when the event is built.
        var localMedia: Boolean? = null
        var videoAverageBitrate: Long? = null
        var mediaTitle: String? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var startupActivity: StartupActivity? = null
        var videoBitrate: Long? = null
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
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var playbackIntent: PlaybackIntent? = null
        var preloaded: Boolean? = null
        var bufferSegmentDuration: Long? = null
        var playheadPosition: Long? = null
        var readyPlayerDuration: Int? = null
        var readyPlayerStartTime: Long? = null
        var totalVst: Long? = null
        // Optional fields. These stay null when their key is absent or holds a JSON null, and they
        // are passed to the constructor as they are.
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
        var activitySessionId: String? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var programBoundaryInfoBlock: String? = null
        var viewingEnvironment: String? = null

        // beginObject fails unless the next token opens an object, so a top-level array, string or
        // null is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 when
            // the key is not in the list.
            when (reader.selectName(options)) {
                // Nullable fields accept a JSON null and simply store it; no error is raised.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                // Required field: if the adapter returns null, reading stops with
                // Util.unexpectedNull, which names the property, the JSON key and the reader's
                // current position.
                8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                // The list itself must be present and non-null, but an empty array is accepted and
                // gives an empty list.
                12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startupActivity", "startupActivity", reader)
                15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                19 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                20 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Read as a nullable Int, so a missing key, a JSON null and a value within Int
                // range are all accepted. A number beyond that range fails.
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType", "networkType", reader)
                26 -> pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                27 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
                28 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                29 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // The only map field allowed to be null. Its contents are not checked beyond
                // having string keys.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                33 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                // The second required Boolean. It shares booleanAdapter with localMedia, so a JSON
                // null here fails just as it does for localMedia.
                37 -> preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                38 -> bufferSegmentDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSegmentDuration", "bufferSegmentDuration", reader)
                39 -> playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                // readyPlayerDuration is an Int, while the neighbouring timing fields are Longs. A
                // value that fits a Long but not an Int fails only here.
                40 -> readyPlayerDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readyPlayerDuration", "readyPlayerDuration", reader)
                41 -> readyPlayerStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readyPlayerStartTime", "readyPlayerStartTime", reader)
                42 -> totalVst = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVst", "totalVst", reader)
                -1 -> {
                    // selectName does not consume an unknown key, so skipName drops the key and
                    // skipValue discards its whole value, including nested objects or arrays.
                    // Without both calls, the next selectName would see the same key again. For
                    // example, {"extra":{"a":1}} is skipped entirely and the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. It runs before any required-field check, so a
        // missing property is reported only after the whole object has been read.
        reader.endObject()

        // Each required value is unwrapped here. One that is still null means its key never
        // appeared, and Util.missingProperty is thrown for the first such field in argument order.
        // For example, an object that lacks only totalVst and bufferSegmentDuration is read to the
        // end, then fails on bufferSegmentDuration because that argument comes first.
        return ReadyEvent(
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
            playbackConfigVersions = playbackConfigVersions ?: throw Util.missingProperty("playbackConfigVersions", "playbackConfigVersions", reader),
            serverGroupIds = serverGroupIds,
            startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity", "startupActivity", reader),
            videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
            videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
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
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            bufferSegmentDuration = bufferSegmentDuration ?: throw Util.missingProperty("bufferSegmentDuration", "bufferSegmentDuration", reader),
            playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
            readyPlayerDuration = readyPlayerDuration ?: throw Util.missingProperty("readyPlayerDuration", "readyPlayerDuration", reader),
            readyPlayerStartTime = readyPlayerStartTime ?: throw Util.missingProperty("readyPlayerStartTime", "readyPlayerStartTime", reader),
            totalVst = totalVst ?: throw Util.missingProperty("totalVst", "totalVst", reader)
        )
    }

    /**
     * Writes a ReadyEvent as one JSON object, with keys in the same order as options. A null event
     * is refused with a NullPointerException. Wrapping this adapter with nullSafe() is the way to
     * write a null event as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ReadyEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the nullable ones. For a null value the adapter calls
        // nullValue, and whether the key then appears as null or is dropped depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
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
        // Each field goes through the same adapter that fromJson uses for its key, so the output
        // here has the shape fromJson expects for that key.
        booleanAdapter.toJson(writer, value.localMedia)
        
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value.periodType)
        
        writer.name("playbackConfigVersions")
        // The list is written element by element through the PlaybackConfigVersion adapter. An
        // empty list becomes [].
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
        // Written as a JSON object of string pairs, matching what mapOfStringStringAdapter
        // requires on the way back in.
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
        // An Int written as a plain number, so any value written here reads back within the range
        // nullableIntAdapter accepts.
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
        // qoe values are written according to their runtime types through the Any adapter. Reading
        // them back yields generic forms, so a Long stored here returns as a Double.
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
        // preloaded is written after the identity fields and before the timing fields, keeping the
        // same position it has in options.
        booleanAdapter.toJson(writer, value.preloaded)
        
        writer.name("bufferSegmentDuration")
        longAdapter.toJson(writer, value.bufferSegmentDuration)
        
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        
        writer.name("readyPlayerDuration")
        intAdapter.toJson(writer, value.readyPlayerDuration)
        
        writer.name("readyPlayerStartTime")
        longAdapter.toJson(writer, value.readyPlayerStartTime)
        
        writer.name("totalVst")
        // totalVst is the last key, at position 42 in options, matching branch 42 in fromJson.
        longAdapter.toJson(writer, value.totalVst)
        
        // Closes the object opened by beginObject above. An exception thrown by any field adapter
        // before this point leaves the writer with the object still open.
        writer.endObject()
    }
}
