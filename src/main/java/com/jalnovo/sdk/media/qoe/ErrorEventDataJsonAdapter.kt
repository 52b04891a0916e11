/*
 * Converts ErrorEventData to and from a JSON object with Moshi, one property at a time. The
 * constructor builds one key table and one delegate adapter per value type, and both fromJson and
 * toJson reuse them on every call. fromJson reads the object's keys in any order and matches each
 * against the key table by index. It holds the values in nullable locals and builds the event only
 * after the closing brace, failing if any of the nine non-null properties is absent. toJson writes
 * all 43 keys in the same fixed order as the table.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON Serialization for [ErrorEventData] class.
 */
internal class ErrorEventDataJsonAdapter(moshi: Moshi): JsonAdapter<ErrorEventData>() {
    /**
     * Key table for selectName. Each key's position is the index that the when branches in
     * fromJson match, so "errorId" is 4 and "playbackIntent" is 42. Adding, removing or reordering
     * a key means renumbering those branches to match, or values land in the wrong property.
     * toJson writes the keys as literal strings in the same order, so a renamed key must be
     * changed in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationContext", "productType",
        "isFatal", "source", "errorId", "errorLevel", "errorName", "playbackSessionId", "playheadPosition",
        "videoBitrate", "videoAverageBitrate", "audioBitrate", "maxAllowedVideoBitrate", "segmentPosition",
        "cdnName", "periodType", "presentationType", "networkType", "liveLatencyAmount",
        "errorLocalizationKey", "dictionaryVersion", "underlyingSdkError", "errorMessage",
        "contentKeys", "clientGroupIds", "serverGroupIds", "adInsertionType", "hasSlugs",
        "subscriptionType", "adSessionId", "adPodPlacement", "adPodData", "adSlotData",
        "monotonicTimestamp", "videoPlayerName", "videoPlayerVersion", "localMedia", "interactionId",
        "mediaFetchSucceeded", "maxAttainedBitrate", "programBoundaryInfoBlock", "preloaded",
        "playbackIntent")

    /**
     * Delegate adapters are looked up once, when this adapter is built. The third argument only
     * names a property for Moshi's messages. One adapter serves every property of its type, so the
     * name given here does not limit which fields use it.
     */
    private val applicationContextAdapter: JsonAdapter<ApplicationContext> = moshi.adapter(ApplicationContext::class.java, emptySet(), "applicationContext")
    private val nullableProductTypeAdapter: JsonAdapter<ProductType?> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    /**
     * Shared by isFatal, mediaFetchSucceeded and preloaded, which are all non-null Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFatal")
    private val errorSourceAdapter: JsonAdapter<ErrorSource> = moshi.adapter(ErrorSource::class.java, emptySet(), "source")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorId")
    private val errorLevelAdapter: JsonAdapter<ErrorLevel> = moshi.adapter(ErrorLevel::class.java, emptySet(), "errorLevel")
    private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> = moshi.adapter(QoePlaybackError::class.java, emptySet(), "errorName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")
    /**
     * javaObjectType asks for the boxed java.lang.Long rather than the primitive long, so null can
     * pass through. This one adapter serves all seven Long? properties, from playheadPosition to
     * liveLatencyAmount.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "playheadPosition")
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")
    private val nullablePresentationTypeAdapter: JsonAdapter<PresentationType?> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")
    private val nullableNetworkTypeAdapter: JsonAdapter<NetworkType?> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> = moshi.adapter(ErrorReason::class.java, emptySet(), "underlyingSdkError")
    /**
     * On the JVM, MutableMap and Map both stand for java.util.Map. This parameterized type
     * therefore gets Moshi's map adapter with String keys and String values, which matches the
     * Map<String, String>? declared for contentKeys.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    private val nullableAdInsertionTypeAdapter: JsonAdapter<AdInsertionType?> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    /**
     * Boxed Boolean shared by the optional hasSlugs and localMedia. The required flags use
     * booleanAdapter instead.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "hasSlugs")
    private val nullableAdPodPlacementAdapter = moshi.adapter<AdPodPlacement>(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdPodDataAdapter = moshi.adapter<AdPodData>(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdSlotDataAdapter = moshi.adapter<AdSlotData>(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * Boxed Integer shared by monotonicTimestamp and maxAttainedBitrate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Fixed label returned when this adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ErrorEventData)"

    /**
     * Reads one JSON object into an ErrorEventData. Keys may come in any order, and unknown keys
     * are ignored. A required key that is present with a JSON null fails at once through
     * unexpectedNull. A required key that never appears fails through missingProperty, but only
     * after the object closes. For example, an object without "preloaded" reads every other key
     * and closes, then throws for "preloaded" while the result is being built.
     */
    override fun fromJson(reader: JsonReader): ErrorEventData {
        reader.beginObject()
        // Every local starts as null, even for non-null properties, so after the loop null means
        // the key never appeared (or, for an optional key, held JSON null). If a key appears
        // twice, its last value wins.
        var applicationContext: ApplicationContext? = null
        var productType: ProductType? = null
        var isFatal: Boolean? = null
        var source: ErrorSource? = null
        var errorId: String? = null
        var errorLevel: ErrorLevel? = null
        var errorName: QoePlaybackError? = null
        var playbackSessionId: String? = null
        var playheadPosition: Long? = null
        var videoBitrate: Long? = null
        var videoAverageBitrate: Long? = null
        var audioBitrate: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var segmentPosition: Long? = null
        var cdnName: String? = null
        var periodType: PeriodType? = null
        var presentationType: PresentationType? = null
        var networkType: NetworkType? = null
        var liveLatencyAmount: Long? = null
        var errorLocalizationKey: String? = null
        var dictionaryVersion: String? = null
        var underlyingSdkError: ErrorReason? = null
        var errorMessage: String? = null
        var contentKeys: Map<String, String>? = null
        var clientGroupIds: String? = null
        var serverGroupIds: String? = null
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var subscriptionType: String? = null
        var adSessionId: String? = null
        var adPodPlacement: AdPodPlacement? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var monotonicTimestamp: Int? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var localMedia: Boolean? = null
        var interactionId: String? = null
        var mediaFetchSucceeded: Boolean? = null
        var maxAttainedBitrate: Int? = null
        var programBoundaryInfoBlock: String? = null
        var preloaded: Boolean? = null
        var playbackIntent: PlaybackIntent? = null

        // Loops until the object's closing brace, and each pass consumes exactly one name and its
        // value.
        while (reader.hasNext()) {
            // selectName consumes a key found in options and returns its index. For a key not in
            // options it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                // A required property rejects an explicit null right away, so the error points at
                // the bad value instead of showing up later as a missing property.
                0 -> applicationContext = applicationContextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationContext", "applicationContext", reader)
                // An optional property stores whatever the delegate returns, including null.
                1 -> productType = nullableProductTypeAdapter.fromJson(reader)
                2 -> isFatal = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFatal", "isFatal", reader)
                3 -> source = errorSourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                4 -> errorId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorId", "errorId", reader)
                5 -> errorLevel = errorLevelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorLevel", "errorLevel", reader)
                6 -> errorName = qoePlaybackErrorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorName", "errorName", reader)
                7 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                8 -> playheadPosition = nullableLongAdapter.fromJson(reader)
                9 -> videoBitrate = nullableLongAdapter.fromJson(reader)
                10 -> videoAverageBitrate = nullableLongAdapter.fromJson(reader)
                11 -> audioBitrate = nullableLongAdapter.fromJson(reader)
                12 -> maxAllowedVideoBitrate = nullableLongAdapter.fromJson(reader)
                13 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                14 -> cdnName = nullableStringAdapter.fromJson(reader)
                15 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                16 -> presentationType = nullablePresentationTypeAdapter.fromJson(reader)
                17 -> networkType = nullableNetworkTypeAdapter.fromJson(reader)
                18 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                19 -> errorLocalizationKey = nullableStringAdapter.fromJson(reader)
                20 -> dictionaryVersion = nullableStringAdapter.fromJson(reader)
                21 -> underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
                22 -> errorMessage = nullableStringAdapter.fromJson(reader)
                23 -> contentKeys = nullableMapOfStringStringAdapter.fromJson(reader)
                24 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                25 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                26 -> adInsertionType = nullableAdInsertionTypeAdapter.fromJson(reader)
                27 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                28 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                29 -> adSessionId = nullableStringAdapter.fromJson(reader)
                30 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                31 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                32 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                33 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                34 -> videoPlayerName = nullableStringAdapter.fromJson(reader)
                35 -> videoPlayerVersion = nullableStringAdapter.fromJson(reader)
                36 -> localMedia = nullableBooleanAdapter.fromJson(reader)
                37 -> interactionId = nullableStringAdapter.fromJson(reader)
                // mediaFetchSucceeded, preloaded and playbackIntent are required, even though they
                // sit among optional keys.
                38 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                39 -> maxAttainedBitrate = nullableIntAdapter.fromJson(reader)
                40 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                41 -> preloaded = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                42 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                -1 -> {
                    // For an unknown key, skipName drops the unmatched name and skipValue drops
                    // its whole value, including any nested object or array. This keeps the reader
                    // lined up on the next name, so {"extra": [1, 2]} is passed over entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so trailing unknown keys are already
        // skipped and a malformed end is reported before any missing-property check.
        reader.endObject()
        // Builds the event with named arguments, and each required property falls back to throwing
        // missingProperty. Arguments are evaluated in the order listed, so if several required
        // keys are missing, the first one listed is reported (applicationContext before isFatal,
        // and so on).
        return ErrorEventData(
            applicationContext = applicationContext ?: throw Util.missingProperty("applicationContext", "applicationContext", reader),
            productType = productType,
            isFatal = isFatal ?: throw Util.missingProperty("isFatal", "isFatal", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            errorId = errorId ?: throw Util.missingProperty("errorId", "errorId", reader),
            errorLevel = errorLevel ?: throw Util.missingProperty("errorLevel", "errorLevel", reader),
            errorName = errorName ?: throw Util.missingProperty("errorName", "errorName", reader),
            playbackSessionId = playbackSessionId,
            playheadPosition = playheadPosition,
            videoBitrate = videoBitrate,
            videoAverageBitrate = videoAverageBitrate,
            audioBitrate = audioBitrate,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            segmentPosition = segmentPosition,
            cdnName = cdnName,
            periodType = periodType,
            presentationType = presentationType,
            networkType = networkType,
            liveLatencyAmount = liveLatencyAmount,
            errorLocalizationKey = errorLocalizationKey,
            dictionaryVersion = dictionaryVersion,
            underlyingSdkError = underlyingSdkError,
            errorMessage = errorMessage,
            contentKeys = contentKeys,
            clientGroupIds = clientGroupIds,
            serverGroupIds = serverGroupIds,
            adInsertionType = adInsertionType,
            hasSlugs = hasSlugs,
            subscriptionType = subscriptionType,
            adSessionId = adSessionId,
            adPodPlacement = adPodPlacement,
            adPodData = adPodData,
            adSlotData = adSlotData,
            monotonicTimestamp = monotonicTimestamp,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            localMedia = localMedia,
            interactionId = interactionId,
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
            maxAttainedBitrate = maxAttainedBitrate,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
        )
    }

    /**
     * Writes every property under its key, in the same order as options, and hands each value to
     * the adapter for its type. An optional property holding null is still named. Whether the
     * writer emits it as null or drops it depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ErrorEventData?) {
        // A null event is rejected instead of being written as JSON null. Wrapping this adapter
        // with nullSafe() handles null events.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value, which the delegate adapter writes.
        // Dropping a value line would leave a name with no value, and the writer would then fail
        // on the next name.
        writer.name("applicationContext")
        applicationContextAdapter.toJson(writer, value.applicationContext)
        writer.name("productType")
        nullableProductTypeAdapter.toJson(writer, value.productType)
        writer.name("isFatal")
        booleanAdapter.toJson(writer, value.isFatal)
        writer.name("source")
        errorSourceAdapter.toJson(writer, value.source)
        writer.name("errorId")
        stringAdapter.toJson(writer, value.errorId)
        writer.name("errorLevel")
        errorLevelAdapter.toJson(writer, value.errorLevel)
        writer.name("errorName")
        qoePlaybackErrorAdapter.toJson(writer, value.errorName)
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("playheadPosition")
        nullableLongAdapter.toJson(writer, value.playheadPosition)
        writer.name("videoBitrate")
        nullableLongAdapter.toJson(writer, value.videoBitrate)
        writer.name("videoAverageBitrate")
        nullableLongAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("audioBitrate")
        nullableLongAdapter.toJson(writer, value.audioBitrate)
        writer.name("maxAllowedVideoBitrate")
        nullableLongAdapter.toJson(writer, value.maxAllowedVideoBitrate)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value.segmentPosition)
        writer.name("cdnName")
        nullableStringAdapter.toJson(writer, value.cdnName)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value.periodType)
        writer.name("presentationType")
        nullablePresentationTypeAdapter.toJson(writer, value.presentationType)
        writer.name("networkType")
        nullableNetworkTypeAdapter.toJson(writer, value.networkType)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value.liveLatencyAmount)
        writer.name("errorLocalizationKey")
        nullableStringAdapter.toJson(writer, value.errorLocalizationKey)
        writer.name("dictionaryVersion")
        nullableStringAdapter.toJson(writer, value.dictionaryVersion)
        writer.name("underlyingSdkError")
        nullableErrorReasonAdapter.toJson(writer, value.underlyingSdkError)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("contentKeys")
        nullableMapOfStringStringAdapter.toJson(writer, value.contentKeys)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("adInsertionType")
        nullableAdInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value.adSessionId)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adPodData")
        nullableAdPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
        writer.name("videoPlayerName")
        nullableStringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        nullableStringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("localMedia")
        nullableBooleanAdapter.toJson(writer, value.localMedia)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value.interactionId)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("maxAttainedBitrate")
        nullableIntAdapter.toJson(writer, value.maxAttainedBitrate)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        // Closes the object opened by beginObject, so the writer can accept further output.
        writer.endObject()
    }

}
