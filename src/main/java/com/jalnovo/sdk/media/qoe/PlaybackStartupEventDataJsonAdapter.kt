/*
 * Converts PlaybackStartupEventData to and from a JSON object with Moshi, mapping each of 79 JSON
 * keys to the constructor parameter of the same name. The constructor asks the Moshi instance for
 * one delegate adapter per distinct value type, and fromJson and toJson share these delegates, so
 * each type is read and written the same way in both directions. fromJson walks the object one key
 * at a time, matches names against a prebuilt options table by index, and collects values in
 * locals. It builds the object only after the object is closed, and fails if any of seven required
 * keys is null or absent. toJson writes every key in the same fixed order through the same
 * delegates.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaFetchError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only here, to resolve the delegates. After construction the adapter holds only
 * these final fields and keeps no per-call state of its own.
 */
public class PlaybackStartupEventDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackStartupEventData>() {
    /**
     * Position in this list is the contract with fromJson. selectName returns the index of the
     * matched name and each when branch is keyed by that index, so "playbackSessionId" at index 2
     * lands in branch 2, and "playbackIntent" at index 78 lands in the last branch. Inserting or
     * reordering a name here without renumbering the branches sends values into the wrong locals.
     * Building the table once lets the reader match names against pre-encoded bytes instead of
     * comparing strings on each call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startupActivity",
            "productType", "playbackSessionId", "playheadPosition", "networkType", "mediaPreBuffer",
            "bufferSegmentDuration", "videoPlayerName", "videoPlayerVersion", "playbackUrl",
            "playbackScenario", "localMedia", "serverRequest", "cpuPercentage", "freeMemory",
            "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage",
            "playlistAudioName", "playlistAudioTrackType", "playlistSubtitleLanguage",
            "playlistSubtitleName", "playlistTimedTextTrackType", "subtitleVisibility",
            "playlistVideoCodec", "playlistVideoRange", "streamUrl", "attributes", "streamVariants",
            "mediaFetchError", "drmKeyId", "videoBitrate", "videoAverageBitrate", "playlistChannels",
            "playlistName", "playlistLanguage", "mediaSegmentType", "playlistResolution",
            "playlistFrameRate", "contentKeys", "playbackError", "playbackErrorDetail",
            "cdnRequestedTrail", "cdnFailedTrail", "cdnFallbackCount", "isCdnFallback",
            "clientGroupIds", "serverGroupIds", "monotonicTimestamp", "adInsertionType", "hasSlugs",
            "subscriptionType", "totalPodCount", "adSessionId", "totalSlotCount", "totalAdLength",
            "createAdSessionResponseCode", "getPodsResponseCode", "requestedStartTime",
            "playlistFetchedStartTime", "playlistFetchedDuration", "fetchCertificateStartTime",
            "fetchCertificateDuration", "fetchLicenseStartTime", "fetchLicenseDuration",
            "multivariantFetchedStartTime", "multivariantFetchedDuration", "variantFetchedStartTime",
            "variantFetchedDuration", "initializePlayerStartTime", "initializePlayerDuration",
            "readyPlayerStartTime", "readyPlayerDuration", "applicationProtocol", "interactionId",
            "mediaFetchSucceeded", "programBoundaryInfoBlock", "preloaded", "playbackIntent")
    /**
     * Delegate for a required value. The third argument is only the field name Moshi puts in its
     * error message if the lookup fails. It does not tie the adapter to that field.
     */
    private val startupActivityAdapter: JsonAdapter<StartupActivity> =
            moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")
    /**
     * Another required-value delegate. A null it returns during reading is rejected in fromJson.
     */
    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter(ProductType::class.java, emptySet(), "productType")
    /**
     * Used only for the required playbackSessionId. Optional strings go through
     * nullableStringAdapter instead. Both lookups request the same String type; the split only
     * decides whether fromJson rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "playbackSessionId")
    /**
     * Shared by every optional Long key: playheadPosition, bufferSegmentDuration, both bitrates,
     * and each *StartTime value. Asking for the boxed javaObjectType gets Moshi's null-tolerant
     * adapter, so a JSON null reads back as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "playheadPosition")
    /**
     * Required delegate. A null result for networkType is rejected in fromJson, as it is for the
     * other required keys.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    /**
     * Shared by every optional Boolean key. preloaded is required, so it uses booleanAdapter
     * instead.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mediaPreBuffer")
    /**
     * Shared by every optional String key, from videoPlayerName through programBoundaryInfoBlock.
     * A JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "videoPlayerName")
    /**
     * serverRequest is read as a nested value by whatever adapter Moshi supplies for
     * ServerRequest. This class sees only the finished result.
     */
    private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
            moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")
    /**
     * Shared by every optional Int key, including each *Duration value, the counts and the two
     * response codes. Values go through the reader's int parsing, so a number outside Int range,
     * such as 3000000000, or one with a fraction, such as 12.5, makes the read throw instead of
     * wrapping or truncating.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")
    /**
     * Delegate for playlistAudioTrackType only. Its accepted JSON shape is set by the
     * AudioTrackType adapter Moshi resolves.
     */
    private val nullableAudioTrackTypeAdapter: JsonAdapter<AudioTrackType?> =
            moshi.adapter(AudioTrackType::class.java, emptySet(), "playlistAudioTrackType")
    /**
     * Delegate for playlistTimedTextTrackType only.
     */
    private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
            moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")
    /**
     * attributes is read as a nested value through the PlaybackAttributes adapter. Null is
     * allowed.
     */
    private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
            moshi.adapter(PlaybackAttributes::class.java, emptySet(), "attributes")
    /**
     * Requested as a parameterized List of PlaybackVariant, so Moshi picks its collection adapter
     * and reads each array element with the PlaybackVariant adapter. A raw List type would lose
     * the element type.
     */
    private val nullableListOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlaybackVariant::class.java),
                    emptySet(), "streamVariants")
    /**
     * Optional error detail. A JSON null or an absent key both leave it null.
     */
    private val nullableMediaFetchErrorAdapter: JsonAdapter<MediaFetchError?> =
            moshi.adapter(MediaFetchError::class.java, emptySet(), "mediaFetchError")
    /**
     * MediaSegmentType comes from another package. Its JSON form depends only on the adapter Moshi
     * returns for it.
     */
    private val nullableMediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType?> =
            moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")
    /**
     * Used only by playlistFrameRate. A whole JSON number such as 30 reads as 30.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "playlistFrameRate")
    /**
     * Not nullable because contentKeys is required: a JSON null or an absent key fails the read.
     * It is requested as Map of String to String, so each entry's value is read with the String
     * adapter.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "contentKeys")
    /**
     * playbackError is optional. When it is absent the constructor receives null.
     */
    private val nullableQoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError?> =
            moshi.adapter(QoePlaybackError::class.java, emptySet(), "playbackError")
    /**
     * Shared by cdnRequestedTrail and cdnFailedTrail. Each is read as a JSON array of strings, and
     * array order is kept in the resulting list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
                    "cdnRequestedTrail")
    /**
     * Delegate for adInsertionType only. Null is allowed.
     */
    private val nullableAdInsertionTypeAdapter: JsonAdapter<AdInsertionType?> =
            moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    /**
     * Delegate for applicationProtocol only. Null is allowed.
     */
    private val nullableApplicationProtocolAdapter: JsonAdapter<ApplicationProtocol?> =
            moshi.adapter(ApplicationProtocol::class.java, emptySet(), "applicationProtocol")
    /**
     * Looked up for the primitive boolean type, unlike the boxed type behind
     * nullableBooleanAdapter. Only preloaded, a required key, uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "preloaded")
    /**
     * Last of the seven required delegates. Reading and writing playbackIntent both go through it.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
            moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Returns a fixed label naming the handled type, so printing the adapter identifies which type
     * it converts.
     */
    public override fun toString(): String {
        return "GeneratedJsonAdapter(PlaybackStartupEventData)"
    }

    /**
     * Reads one JSON object into a PlaybackStartupEventData. Keys may come in any order, and
     * unknown keys are skipped. A required key whose value is JSON null fails at once with
     * Util.unexpectedNull. A required key that never appears fails only after the object is
     * closed, with Util.missingProperty. Both errors name the property and the reader's path. An
     * absent optional key and one given as null both end up as null. When a key repeats, the last
     * occurrence wins, and that includes a later null for an optional key.
     */
    public override fun fromJson(reader: JsonReader): PlaybackStartupEventData {
        // Every local starts as null, even for required fields. After the loop, null therefore
        // means "never supplied", which is how the constructor call tells a missing required key
        // from a present one.
        var startupActivity: StartupActivity? = null
        var productType: ProductType? = null
        var playbackSessionId: String? = null
        var playheadPosition: Long? = null
        var networkType: NetworkType? = null
        var mediaPreBuffer: Boolean? = null
        var bufferSegmentDuration: Long? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var playbackUrl: String? = null
        var playbackScenario: String? = null
        var localMedia: Boolean? = null
        var serverRequest: ServerRequest? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        var subtitleVisibility: Boolean? = null
        var playlistVideoCodec: String? = null
        var playlistVideoRange: String? = null
        var streamUrl: String? = null
        var attributes: PlaybackAttributes? = null
        var streamVariants: List<PlaybackVariant>? = null
        var mediaFetchError: MediaFetchError? = null
        var drmKeyId: String? = null
        var videoBitrate: Long? = null
        var videoAverageBitrate: Long? = null
        var playlistChannels: String? = null
        var playlistName: String? = null
        var playlistLanguage: String? = null
        var mediaSegmentType: MediaSegmentType? = null
        var playlistResolution: String? = null
        var playlistFrameRate: Double? = null
        var contentKeys: Map<String, String>? = null
        var playbackError: QoePlaybackError? = null
        var playbackErrorDetail: String? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var isCdnFallback: Boolean? = null
        var clientGroupIds: String? = null
        var serverGroupIds: String? = null
        var monotonicTimestamp: Int? = null
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var subscriptionType: String? = null
        var totalPodCount: Int? = null
        var adSessionId: String? = null
        var totalSlotCount: Int? = null
        var totalAdLength: Int? = null
        var createAdSessionResponseCode: Int? = null
        var getPodsResponseCode: Int? = null
        var requestedStartTime: Long? = null
        var playlistFetchedStartTime: Long? = null
        var playlistFetchedDuration: Int? = null
        var fetchCertificateStartTime: Long? = null
        var fetchCertificateDuration: Int? = null
        var fetchLicenseStartTime: Long? = null
        var fetchLicenseDuration: Int? = null
        var multivariantFetchedStartTime: Long? = null
        var multivariantFetchedDuration: Int? = null
        var variantFetchedStartTime: Long? = null
        var variantFetchedDuration: Int? = null
        var initializePlayerStartTime: Long? = null
        var initializePlayerDuration: Int? = null
        var readyPlayerStartTime: Long? = null
        var readyPlayerDuration: Int? = null
        var applicationProtocol: ApplicationProtocol? = null
        var interactionId: String? = null
        var mediaFetchSucceeded: Boolean? = null
        var programBoundaryInfoBlock: String? = null
        var preloaded: Boolean? = null
        var playbackIntent: PlaybackIntent? = null
        // Holds the options index of the current name, or -1 for a name not in the table.
        var select: Int
        // Pairs with endObject below. If the top-level value is not an object, the read fails here
        // before any field is touched.
        reader.beginObject()
        // Runs once per name/value pair. Each branch consumes exactly one value, which keeps the
        // reader positioned on the next name.
        while (reader.hasNext()) {
            // The name is consumed only when it matches. On -1 it is still pending, which is why
            // the unknown branch skips the name before the value.
            select = reader.selectName(options)
            when (select) {
                -1 -> {
                    // Skipping the name and then the whole value, nested content included, ignores
                    // a key this adapter doesn't know. The exception is a reader configured to
                    // fail on unknown names, where these skips throw.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // Index 0 is "startupActivity", the first entry in the options table.
                0 -> {
                    // Required field: a null from the delegate, as for a JSON null, is rejected
                    // here with the key name and path instead of waiting for the end-of-object
                    // check.
                    startupActivity =
                            startupActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startupActivity",
                                    "startupActivity", reader)
                    continue
                }
                1 -> {
                    // Required: a JSON null for productType fails immediately.
                    productType =
                            productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                                    "productType", reader)
                    continue
                }
                2 -> {
                    // Required: stringAdapter may return null for a JSON null, and the elvis turns
                    // that into an error naming playbackSessionId.
                    playbackSessionId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId",
                                    "playbackSessionId", reader)
                    continue
                }
                3 -> {
                    // Optional: a JSON null is stored as null and overwrites any earlier value
                    // from a repeated key.
                    playheadPosition = nullableLongAdapter.fromJson(reader)
                    continue
                }
                4 -> {
                    // Index 4, for example, is "networkType". Like the other required keys, it
                    // cannot be null here.
                    networkType =
                            networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
                                    "networkType", reader)
                    continue
                }
                5 -> {
                    mediaPreBuffer = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                6 -> {
                    bufferSegmentDuration = nullableLongAdapter.fromJson(reader)
                    continue
                }
                7 -> {
                    videoPlayerName = nullableStringAdapter.fromJson(reader)
                    continue
                }
                8 -> {
                    videoPlayerVersion = nullableStringAdapter.fromJson(reader)
                    continue
                }
                9 -> {
                    playbackUrl = nullableStringAdapter.fromJson(reader)
                    continue
                }
                10 -> {
                    playbackScenario = nullableStringAdapter.fromJson(reader)
                    continue
                }
                11 -> {
                    localMedia = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                12 -> {
                    // The nested serverRequest value is handed whole to its delegate, which must
                    // consume it completely so the loop resumes on the next name.
                    serverRequest = nullableServerRequestAdapter.fromJson(reader)
                    continue
                }
                13 -> {
                    cpuPercentage = nullableIntAdapter.fromJson(reader)
                    continue
                }
                14 -> {
                    freeMemory = nullableIntAdapter.fromJson(reader)
                    continue
                }
                15 -> {
                    playlistAudioChannels = nullableIntAdapter.fromJson(reader)
                    continue
                }
                16 -> {
                    playlistAudioCodec = nullableStringAdapter.fromJson(reader)
                    continue
                }
                17 -> {
                    playlistAudioLanguage = nullableStringAdapter.fromJson(reader)
                    continue
                }
                18 -> {
                    playlistAudioName = nullableStringAdapter.fromJson(reader)
                    continue
                }
                19 -> {
                    playlistAudioTrackType = nullableAudioTrackTypeAdapter.fromJson(reader)
                    continue
                }
                20 -> {
                    playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
                    continue
                }
                21 -> {
                    playlistSubtitleName = nullableStringAdapter.fromJson(reader)
                    continue
                }
                22 -> {
                    playlistTimedTextTrackType =
                            nullableTimedTextTrackTypeAdapter.fromJson(reader)
                    continue
                }
                23 -> {
                    subtitleVisibility = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                24 -> {
                    playlistVideoCodec = nullableStringAdapter.fromJson(reader)
                    continue
                }
                25 -> {
                    playlistVideoRange = nullableStringAdapter.fromJson(reader)
                    continue
                }
                26 -> {
                    streamUrl = nullableStringAdapter.fromJson(reader)
                    continue
                }
                27 -> {
                    attributes = nullablePlaybackAttributesAdapter.fromJson(reader)
                    continue
                }
                28 -> {
                    // Reads the whole array in one call. An empty JSON array gives an empty list,
                    // not null.
                    streamVariants = nullableListOfPlaybackVariantAdapter.fromJson(reader)
                    continue
                }
                29 -> {
                    mediaFetchError = nullableMediaFetchErrorAdapter.fromJson(reader)
                    continue
                }
                30 -> {
                    drmKeyId = nullableStringAdapter.fromJson(reader)
                    continue
                }
                31 -> {
                    videoBitrate = nullableLongAdapter.fromJson(reader)
                    continue
                }
                32 -> {
                    videoAverageBitrate = nullableLongAdapter.fromJson(reader)
                    continue
                }
                33 -> {
                    playlistChannels = nullableStringAdapter.fromJson(reader)
                    continue
                }
                34 -> {
                    playlistName = nullableStringAdapter.fromJson(reader)
                    continue
                }
                35 -> {
                    playlistLanguage = nullableStringAdapter.fromJson(reader)
                    continue
                }
                36 -> {
                    mediaSegmentType = nullableMediaSegmentTypeAdapter.fromJson(reader)
                    continue
                }
                37 -> {
                    playlistResolution = nullableStringAdapter.fromJson(reader)
                    continue
                }
                38 -> {
                    playlistFrameRate = nullableDoubleAdapter.fromJson(reader)
                    continue
                }
                39 -> {
                    // contentKeys is the only required collection. An empty JSON object {} is
                    // accepted as an empty map, but null is not.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
                            "contentKeys", reader)
                    continue
                }
                40 -> {
                    playbackError = nullableQoePlaybackErrorAdapter.fromJson(reader)
                    continue
                }
                41 -> {
                    playbackErrorDetail = nullableStringAdapter.fromJson(reader)
                    continue
                }
                42 -> {
                    // The requested and failed trails are read independently. Nothing here checks
                    // that one relates to the other.
                    cdnRequestedTrail = nullableListOfStringAdapter.fromJson(reader)
                    continue
                }
                43 -> {
                    cdnFailedTrail = nullableListOfStringAdapter.fromJson(reader)
                    continue
                }
                44 -> {
                    cdnFallbackCount = nullableIntAdapter.fromJson(reader)
                    continue
                }
                45 -> {
                    isCdnFallback = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                46 -> {
                    clientGroupIds = nullableStringAdapter.fromJson(reader)
                    continue
                }
                47 -> {
                    serverGroupIds = nullableStringAdapter.fromJson(reader)
                    continue
                }
                48 -> {
                    // Goes through nullableIntAdapter, so the Int range limit described at that
                    // field applies.
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                    continue
                }
                49 -> {
                    adInsertionType = nullableAdInsertionTypeAdapter.fromJson(reader)
                    continue
                }
                50 -> {
                    hasSlugs = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                51 -> {
                    subscriptionType = nullableStringAdapter.fromJson(reader)
                    continue
                }
                52 -> {
                    totalPodCount = nullableIntAdapter.fromJson(reader)
                    continue
                }
                53 -> {
                    adSessionId = nullableStringAdapter.fromJson(reader)
                    continue
                }
                54 -> {
                    totalSlotCount = nullableIntAdapter.fromJson(reader)
                    continue
                }
                55 -> {
                    totalAdLength = nullableIntAdapter.fromJson(reader)
                    continue
                }
                56 -> {
                    createAdSessionResponseCode = nullableIntAdapter.fromJson(reader)
                    continue
                }
                57 -> {
                    getPodsResponseCode = nullableIntAdapter.fromJson(reader)
                    continue
                }
                58 -> {
                    requestedStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                59 -> {
                    playlistFetchedStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                60 -> {
                    playlistFetchedDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                61 -> {
                    fetchCertificateStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                62 -> {
                    fetchCertificateDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                63 -> {
                    fetchLicenseStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                64 -> {
                    fetchLicenseDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                65 -> {
                    multivariantFetchedStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                66 -> {
                    multivariantFetchedDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                67 -> {
                    variantFetchedStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                68 -> {
                    variantFetchedDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                69 -> {
                    initializePlayerStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                70 -> {
                    initializePlayerDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                71 -> {
                    readyPlayerStartTime = nullableLongAdapter.fromJson(reader)
                    continue
                }
                72 -> {
                    readyPlayerDuration = nullableIntAdapter.fromJson(reader)
                    continue
                }
                73 -> {
                    applicationProtocol = nullableApplicationProtocolAdapter.fromJson(reader)
                    continue
                }
                74 -> {
                    interactionId = nullableStringAdapter.fromJson(reader)
                    continue
                }
                75 -> {
                    mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                    continue
                }
                76 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                    continue
                }
                77 -> {
                    // A null result is rejected even though the delegate serves a primitive type,
                    // because the local must be non-null for the constructor.
                    preloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preloaded",
                            "preloaded", reader)
                    continue
                }
                78 -> {
                    // Last branch, index 78. Any index the table can return has a branch above, so
                    // the else arm only satisfies the when.
                    playbackIntent =
                            playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent",
                                    "playbackIntent", reader)
                    continue
                }
                else -> continue
            }
        }
        // Consumes the closing brace so the reader is left just past this object. The
        // required-field checks run only after this.
        reader.endObject()
        // Every argument is passed by name, so no constructor default values apply: an absent
        // optional key becomes null. The elvis checks on the required locals run in argument
        // order, so if both startupActivity and networkType are absent, the error names
        // startupActivity.
        return PlaybackStartupEventData(
                startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity",
                        "startupActivity", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
                playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
                        "playbackSessionId", reader),
                playheadPosition = playheadPosition,
                networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
                mediaPreBuffer = mediaPreBuffer,
                bufferSegmentDuration = bufferSegmentDuration,
                videoPlayerName = videoPlayerName,
                videoPlayerVersion = videoPlayerVersion,
                playbackUrl = playbackUrl,
                playbackScenario = playbackScenario,
                localMedia = localMedia,
                serverRequest = serverRequest,
                cpuPercentage = cpuPercentage,
                freeMemory = freeMemory,
                playlistAudioChannels = playlistAudioChannels,
                playlistAudioCodec = playlistAudioCodec,
                playlistAudioLanguage = playlistAudioLanguage,
                playlistAudioName = playlistAudioName,
                playlistAudioTrackType = playlistAudioTrackType,
                playlistSubtitleLanguage = playlistSubtitleLanguage,
                playlistSubtitleName = playlistSubtitleName,
                playlistTimedTextTrackType = playlistTimedTextTrackType,
                subtitleVisibility = subtitleVisibility,
                playlistVideoCodec = playlistVideoCodec,
                playlistVideoRange = playlistVideoRange,
                streamUrl = streamUrl,
                attributes = attributes,
                streamVariants = streamVariants,
                mediaFetchError = mediaFetchError,
                drmKeyId = drmKeyId,
                videoBitrate = videoBitrate,
                videoAverageBitrate = videoAverageBitrate,
                playlistChannels = playlistChannels,
                playlistName = playlistName,
                playlistLanguage = playlistLanguage,
                mediaSegmentType = mediaSegmentType,
                playlistResolution = playlistResolution,
                playlistFrameRate = playlistFrameRate,
                contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
                playbackError = playbackError,
                playbackErrorDetail = playbackErrorDetail,
                cdnRequestedTrail = cdnRequestedTrail,
                cdnFailedTrail = cdnFailedTrail,
                cdnFallbackCount = cdnFallbackCount,
                isCdnFallback = isCdnFallback,
                clientGroupIds = clientGroupIds,
                serverGroupIds = serverGroupIds,
                monotonicTimestamp = monotonicTimestamp,
                adInsertionType = adInsertionType,
                hasSlugs = hasSlugs,
                subscriptionType = subscriptionType,
                totalPodCount = totalPodCount,
                adSessionId = adSessionId,
                totalSlotCount = totalSlotCount,
                totalAdLength = totalAdLength,
                createAdSessionResponseCode = createAdSessionResponseCode,
                getPodsResponseCode = getPodsResponseCode,
                requestedStartTime = requestedStartTime,
                playlistFetchedStartTime = playlistFetchedStartTime,
                playlistFetchedDuration = playlistFetchedDuration,
                fetchCertificateStartTime = fetchCertificateStartTime,
                fetchCertificateDuration = fetchCertificateDuration,
                fetchLicenseStartTime = fetchLicenseStartTime,
                fetchLicenseDuration = fetchLicenseDuration,
                multivariantFetchedStartTime = multivariantFetchedStartTime,
                multivariantFetchedDuration = multivariantFetchedDuration,
                variantFetchedStartTime = variantFetchedStartTime,
                variantFetchedDuration = variantFetchedDuration,
                initializePlayerStartTime = initializePlayerStartTime,
                initializePlayerDuration = initializePlayerDuration,
                readyPlayerStartTime = readyPlayerStartTime,
                readyPlayerDuration = readyPlayerDuration,
                applicationProtocol = applicationProtocol,
                interactionId = interactionId,
                mediaFetchSucceeded = mediaFetchSucceeded,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
                playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent",
                        reader))
    }

    /**
     * Writes all 79 keys in the same order as the options table. The names here are separate
     * string literals, so renaming a key means changing both places, or fromJson will no longer
     * read what this method writes. Optional values go through the nullable delegates, which write
     * JSON null. Moshi's writer then drops both name and null unless serializeNulls is set, so by
     * default only non-null optional fields appear.
     */
    public override fun toJson(writer: JsonWriter, `value`: PlaybackStartupEventData?): Unit {
        // A null root is not written as JSON null. Callers that need that wrap this adapter with
        // nullSafe(), which handles null before this method is reached.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Pairs with endObject at the end. Every name call below must be followed by exactly one
        // value write, or the writer throws on the next name.
        writer.beginObject()
        writer.name("startupActivity")
        // Required values use the same delegates that read them, so their JSON form matches what
        // fromJson expects.
        startupActivityAdapter.toJson(writer, `value`.startupActivity)
        writer.name("productType")
        productTypeAdapter.toJson(writer, `value`.productType)
        writer.name("playbackSessionId")
        // Writes playbackSessionId as a JSON string through the same adapter used for reading.
        stringAdapter.toJson(writer, `value`.playbackSessionId)
        writer.name("playheadPosition")
        // For a null playheadPosition this writes a null value. Whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, `value`.playheadPosition)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, `value`.networkType)
        writer.name("mediaPreBuffer")
        nullableBooleanAdapter.toJson(writer, `value`.mediaPreBuffer)
        writer.name("bufferSegmentDuration")
        nullableLongAdapter.toJson(writer, `value`.bufferSegmentDuration)
        writer.name("videoPlayerName")
        nullableStringAdapter.toJson(writer, `value`.videoPlayerName)
        writer.name("videoPlayerVersion")
        nullableStringAdapter.toJson(writer, `value`.videoPlayerVersion)
        writer.name("playbackUrl")
        nullableStringAdapter.toJson(writer, `value`.playbackUrl)
        writer.name("playbackScenario")
        nullableStringAdapter.toJson(writer, `value`.playbackScenario)
        writer.name("localMedia")
        nullableBooleanAdapter.toJson(writer, `value`.localMedia)
        writer.name("serverRequest")
        // The nested serverRequest object's layout is decided entirely by its own delegate.
        nullableServerRequestAdapter.toJson(writer, `value`.serverRequest)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, `value`.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, `value`.freeMemory)
        writer.name("playlistAudioChannels")
        nullableIntAdapter.toJson(writer, `value`.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        nullableStringAdapter.toJson(writer, `value`.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        nullableStringAdapter.toJson(writer, `value`.playlistAudioLanguage)
        writer.name("playlistAudioName")
        nullableStringAdapter.toJson(writer, `value`.playlistAudioName)
        writer.name("playlistAudioTrackType")
        nullableAudioTrackTypeAdapter.toJson(writer, `value`.playlistAudioTrackType)
        writer.name("playlistSubtitleLanguage")
        nullableStringAdapter.toJson(writer, `value`.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        nullableStringAdapter.toJson(writer, `value`.playlistSubtitleName)
        writer.name("playlistTimedTextTrackType")
        nullableTimedTextTrackTypeAdapter.toJson(writer,
                `value`.playlistTimedTextTrackType)
        writer.name("subtitleVisibility")
        nullableBooleanAdapter.toJson(writer, `value`.subtitleVisibility)
        writer.name("playlistVideoCodec")
        nullableStringAdapter.toJson(writer, `value`.playlistVideoCodec)
        writer.name("playlistVideoRange")
        nullableStringAdapter.toJson(writer, `value`.playlistVideoRange)
        writer.name("streamUrl")
        nullableStringAdapter.toJson(writer, `value`.streamUrl)
        writer.name("attributes")
        // attributes is written as whatever nested form the PlaybackAttributes delegate produces,
        // or null.
        nullablePlaybackAttributesAdapter.toJson(writer, `value`.attributes)
        writer.name("streamVariants")
        // Written as a JSON array, with each element passed through the PlaybackVariant adapter in
        // list order.
        nullableListOfPlaybackVariantAdapter.toJson(writer, `value`.streamVariants)
        writer.name("mediaFetchError")
        nullableMediaFetchErrorAdapter.toJson(writer, `value`.mediaFetchError)
        writer.name("drmKeyId")
        nullableStringAdapter.toJson(writer, `value`.drmKeyId)
        writer.name("videoBitrate")
        nullableLongAdapter.toJson(writer, `value`.videoBitrate)
        writer.name("videoAverageBitrate")
        nullableLongAdapter.toJson(writer, `value`.videoAverageBitrate)
        writer.name("playlistChannels")
        nullableStringAdapter.toJson(writer, `value`.playlistChannels)
        writer.name("playlistName")
        nullableStringAdapter.toJson(writer, `value`.playlistName)
        writer.name("playlistLanguage")
        nullableStringAdapter.toJson(writer, `value`.playlistLanguage)
        writer.name("mediaSegmentType")
        nullableMediaSegmentTypeAdapter.toJson(writer, `value`.mediaSegmentType)
        writer.name("playlistResolution")
        nullableStringAdapter.toJson(writer, `value`.playlistResolution)
        writer.name("playlistFrameRate")
        nullableDoubleAdapter.toJson(writer, `value`.playlistFrameRate)
        writer.name("contentKeys")
        // Written as a JSON object with one member per map entry.
        mapOfStringStringAdapter.toJson(writer, `value`.contentKeys)
        writer.name("playbackError")
        nullableQoePlaybackErrorAdapter.toJson(writer, `value`.playbackError)
        writer.name("playbackErrorDetail")
        nullableStringAdapter.toJson(writer, `value`.playbackErrorDetail)
        writer.name("cdnRequestedTrail")
        // The two trails share one delegate and are written as arrays of strings in list order.
        nullableListOfStringAdapter.toJson(writer, `value`.cdnRequestedTrail)
        writer.name("cdnFailedTrail")
        nullableListOfStringAdapter.toJson(writer, `value`.cdnFailedTrail)
        writer.name("cdnFallbackCount")
        nullableIntAdapter.toJson(writer, `value`.cdnFallbackCount)
        writer.name("isCdnFallback")
        nullableBooleanAdapter.toJson(writer, `value`.isCdnFallback)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, `value`.clientGroupIds)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, `value`.serverGroupIds)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, `value`.monotonicTimestamp)
        writer.name("adInsertionType")
        nullableAdInsertionTypeAdapter.toJson(writer, `value`.adInsertionType)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, `value`.hasSlugs)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, `value`.subscriptionType)
        writer.name("totalPodCount")
        nullableIntAdapter.toJson(writer, `value`.totalPodCount)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, `value`.adSessionId)
        writer.name("totalSlotCount")
        nullableIntAdapter.toJson(writer, `value`.totalSlotCount)
        writer.name("totalAdLength")
        nullableIntAdapter.toJson(writer, `value`.totalAdLength)
        writer.name("createAdSessionResponseCode")
        nullableIntAdapter.toJson(writer, `value`.createAdSessionResponseCode)
        writer.name("getPodsResponseCode")
        nullableIntAdapter.toJson(writer, `value`.getPodsResponseCode)
        writer.name("requestedStartTime")
        nullableLongAdapter.toJson(writer, `value`.requestedStartTime)
        writer.name("playlistFetchedStartTime")
        nullableLongAdapter.toJson(writer, `value`.playlistFetchedStartTime)
        writer.name("playlistFetchedDuration")
        nullableIntAdapter.toJson(writer, `value`.playlistFetchedDuration)
        writer.name("fetchCertificateStartTime")
        nullableLongAdapter.toJson(writer, `value`.fetchCertificateStartTime)
        writer.name("fetchCertificateDuration")
        nullableIntAdapter.toJson(writer, `value`.fetchCertificateDuration)
        writer.name("fetchLicenseStartTime")
        nullableLongAdapter.toJson(writer, `value`.fetchLicenseStartTime)
        writer.name("fetchLicenseDuration")
        nullableIntAdapter.toJson(writer, `value`.fetchLicenseDuration)
        writer.name("multivariantFetchedStartTime")
        nullableLongAdapter.toJson(writer, `value`.multivariantFetchedStartTime)
        writer.name("multivariantFetchedDuration")
        nullableIntAdapter.toJson(writer, `value`.multivariantFetchedDuration)
        writer.name("variantFetchedStartTime")
        nullableLongAdapter.toJson(writer, `value`.variantFetchedStartTime)
        writer.name("variantFetchedDuration")
        nullableIntAdapter.toJson(writer, `value`.variantFetchedDuration)
        writer.name("initializePlayerStartTime")
        nullableLongAdapter.toJson(writer, `value`.initializePlayerStartTime)
        writer.name("initializePlayerDuration")
        nullableIntAdapter.toJson(writer, `value`.initializePlayerDuration)
        writer.name("readyPlayerStartTime")
        nullableLongAdapter.toJson(writer, `value`.readyPlayerStartTime)
        writer.name("readyPlayerDuration")
        nullableIntAdapter.toJson(writer, `value`.readyPlayerDuration)
        writer.name("applicationProtocol")
        nullableApplicationProtocolAdapter.toJson(writer, `value`.applicationProtocol)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, `value`.interactionId)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, `value`.mediaFetchSucceeded)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, `value`.programBoundaryInfoBlock)
        writer.name("preloaded")
        // Written as a bare JSON true or false through the delegate resolved for the primitive
        // type.
        booleanAdapter.toJson(writer, `value`.preloaded)
        writer.name("playbackIntent")
        // The last value written. Its key is the last entry in the options table, keeping read and
        // write order aligned.
        playbackIntentAdapter.toJson(writer, `value`.playbackIntent)
        // Closes the object. After this the writer can accept the next sibling value or finish the
        // document.
        writer.endObject()
    }
}
