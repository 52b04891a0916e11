/*
 * Converts Video objects to and from JSON with Moshi, one named property at a time. The
 * constructor asks the given Moshi for one delegate adapter per property type, and fromJson and
 * toJson route every value through those delegates, several of which serve many properties of the
 * same type. fromJson matches each name against the options table and records which properties it
 * saw in two bitmasks. It gathers problems with required values into one set, and after the object
 * ends it either throws a single JsonDataException or builds a Video with defaults for the
 * properties it never saw. toJson writes the properties back in the same order as the options
 * table.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h
import androidx.compose.ui.text.font.k0
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every field is a val fixed at construction, and all parsing state lives in locals of fromJson,
 * so calls never share state through this object.
 */
class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * selectName returns the position of a matched name in this list, and that position is the
     * branch number in fromJson: "id" is 0, "isEpisode" is 29 and "displayData" is 53. Reordering,
     * inserting or removing a name shifts every later branch and its mask bit, so the when
     * branches and both masks must change with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "nowId", "ad", "stream", "autoPlaySettingsItem", "aggregationContentSource", "cerebroId", "entityId", "entityName", "entityIconUrl", "source", "headline", "name", "shortHeadline", "caption", "description", "lastModified", "originalPublishDate", "thumbnail", "posterImage", "duration", "feedSource", "link", "links", "adFreeLink", "share", "tracking", "timeRestrictions", "subtitle", "isEpisode", "isAuthenticated", "listMember", "type", "status", "hasDirectAuth", "packages", "buttons", "buttonType", "buttonContentURL", "buttonText", "buttonImage", "buttonAction", "utc", "upsellType", "reactionData", "onVideoEnd", "formattedTime", "supportsAutoplay", "isSharePlayContent", "videoName", "poll", "streams", "analytics", "displayData")

    /**
     * Delegate for the required id. fromJson still checks its result for null and reports a null
     * instead of storing it.
     */
    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * One nullable String delegate shared by every optional text property, from nowId and
     * cerebroId through listMember, the button fields, utc, formattedTime and videoName, in both
     * fromJson and toJson.
     */
    val nowIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "nowId")

    val adAdapter: JsonAdapter<VideoAd?> = moshi.adapter(VideoAd::class.java, kotlin.collections.emptySet(), "ad")

    val streamAdapter: JsonAdapter<VideoStream?> = moshi.adapter(
        VideoStream::class.java,
        kotlin.collections.emptySet(),
        "stream"
    )

    val autoPlaySettingsItemAdapter: JsonAdapter<VideoAutoPlaySettingsItem?> = moshi.adapter(VideoAutoPlaySettingsItem::class.java, kotlin.collections.emptySet(), "autoPlaySettingsItem")

    val aggregationContentSourceAdapter: JsonAdapter<VideoAggregationContentSource?> = moshi.adapter(VideoAggregationContentSource::class.java, kotlin.collections.emptySet(), "aggregationContentSource")

    /**
     * Integer.TYPE asks for the primitive int adapter. A JSON null read through it is reported as
     * a problem with duration rather than stored.
     */
    val durationAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, kotlin.collections.emptySet(), "duration")

    val linksAdapter: JsonAdapter<VideoLink?> = moshi.adapter(VideoLink::class.java, kotlin.collections.emptySet(), "links")

    val shareAdapter: JsonAdapter<VideoShare?> = moshi.adapter(VideoShare::class.java, kotlin.collections.emptySet(), "share")

    val trackingAdapter: JsonAdapter<VideoTracking?> = moshi.adapter(VideoTracking::class.java, kotlin.collections.emptySet(), "tracking")

    val timeRestrictionsAdapter: JsonAdapter<VideoTimeRestrictions?> = moshi.adapter(VideoTimeRestrictions::class.java, kotlin.collections.emptySet(), "timeRestrictions")

    /**
     * Shared by all five non-null booleans: isEpisode, isAuthenticated, hasDirectAuth,
     * supportsAutoplay and isSharePlayContent. The name passed here is only the first of them.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, kotlin.collections.emptySet(), "isEpisode")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi supplies a list adapter
     * that reads each element as a String. packages is non-null, so a JSON null is reported, while
     * an absent key becomes an empty list.
     */
    val packagesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "packages")

    /**
     * Built the same way for MediaButtons elements and kept to the same rules: a null is reported,
     * and an absent key gives an empty list.
     */
    val buttonsAdapter: JsonAdapter<List<MediaButtons>> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaButtons::class.java), kotlin.collections.emptySet(), "buttons")

    val upsellTypeAdapter: JsonAdapter<UpsellType?> = moshi.adapter(UpsellType::class.java, kotlin.collections.emptySet(), "upsellType")

    val reactionDataAdapter: JsonAdapter<ReactionData?> = moshi.adapter(ReactionData::class.java, kotlin.collections.emptySet(), "reactionData")

    val onVideoEndAdapter: JsonAdapter<VideoEndAction?> = moshi.adapter(VideoEndAction::class.java, kotlin.collections.emptySet(), "onVideoEnd")

    val pollAdapter: JsonAdapter<Poll?> = moshi.adapter(Poll::class.java, kotlin.collections.emptySet(), "poll")

    /**
     * Unlike packages and buttons, the streams list is nullable: a JSON null is stored as is, and
     * an absent key also yields null.
     */
    val streamsAdapter: JsonAdapter<List<VideoStream>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VideoStream::class.java), kotlin.collections.emptySet(), "streams")

    val analyticsAdapter: JsonAdapter<AnalyticsDto?> = moshi.adapter(AnalyticsDto::class.java, kotlin.collections.emptySet(), "analytics")

    val displayDataAdapter: JsonAdapter<VideoDisplayDataDto?> = moshi.adapter(VideoDisplayDataDto::class.java, kotlin.collections.emptySet(), "displayData")



    /**
     * Fixed label naming the target type; it carries no per-instance data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Video)"
    }

    /**
     * Needs the reader at the start of a JSON object and consumes it through its closing brace.
     * Values are buffered in locals because Video can only be built once every property is known,
     * so key order in the JSON does not matter. A repeated key overwrites the earlier value, but a
     * null that was already reported stays in the problem set.
     */
    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()
        var videoId: String? = null
        // Set once "id" was present but null, so it is not reported a second time as missing
        var idUnexpectedNull = false
        var nowId: String? = null
        var ad: VideoAd? = null
        var stream: VideoStream? = null
        var autoPlaySettingsItem: VideoAutoPlaySettingsItem? = null
        var aggregationContentSource: VideoAggregationContentSource? = null
        var cerebroId: String? = null
        var entityId: String? = null
        var entityName: String? = null
        var entityIconUrl: String? = null
        var source: String? = null
        var headline: String? = null
        var name: String? = null
        var shortHeadline: String? = null
        var caption: String? = null
        var description: String? = null
        var lastModified: String? = null
        var originalPublishDate: String? = null
        var thumbnail: String? = null
        var posterImage: String? = null
        // Primitive locals such as duration and the booleans start at placeholder values. The
        // final constructor chooses the real defaults from the masks, not from these.
        var duration = 0
        var feedSource: String? = null
        var link: String? = null
        var links: VideoLink? = null
        var adFreeLink: String? = null
        var share: VideoShare? = null
        var tracking: VideoTracking? = null
        var timeRestrictions: VideoTimeRestrictions? = null
        var subtitle: String? = null
        var isEpisode = false
        // A bit still set in mask0/mask1 marks a property absent from the JSON; it then takes its default
        var mask0 = -1
        var isAuthenticated = false
        var listMember: String? = null
        var type: String? = null
        var status: String? = null
        var hasDirectAuth = false
        // Second mask, for option indexes 32 to 53: index 32+k owns bit k, so type (32) is 0x01
        // and displayData (53) is 0x200000. Bits 22 to 31 are never cleared.
        var mask1 = -1
        var packages: List<String>? = null
        var buttons: List<MediaButtons>? = null
        var buttonType: String? = null
        var buttonContentURL: String? = null
        var buttonText: String? = null
        var buttonImage: String? = null
        var buttonAction: String? = null
        var utc: String? = null
        var upsellType: UpsellType? = null
        var reactionData: ReactionData? = null
        var onVideoEnd: VideoEndAction? = null
        var formattedTime: String? = null
        var supportsAutoplay = false
        var isSharePlayContent = false
        var videoName: String? = null
        var poll: Poll? = null
        var streams: List<VideoStream>? = null
        var analytics: AnalyticsDto? = null
        var displayData: VideoDisplayDataDto? = null
        // Problems with required values collect here so that one exception can report all of them.
        // Each branch replaces the set with the result of its helper call.
        var missing: Set<Throwable> = emptySet()

        // Each iteration consumes exactly one name and its value, so every branch must read or
        // skip the value to keep the reader aligned on the next name.
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown name, both the name and its whole value, including any nested
                    // object or array, are skipped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // id owns no mask bit. Its presence is tracked by videoId becoming non-null, and a
                // null value is recorded both in missing and in idUnexpectedNull.
                0 -> {
                    val id = idAdapter.fromJson(reader)
                    if (id == null) {
                        missing = h.a("id", "id", reader, missing)
                        idUnexpectedNull = true
                    } else {
                        videoId = id
                    }
                }
                1 -> {
                    nowId = nowIdAdapter.fromJson(reader)
                    // Option index i from 1 to 31 clears bit i of mask0: here 2 = 1 shl 1, and
                    // duration at index 20 clears 1048576 = 1 shl 20. The bit is cleared even when
                    // the value read is null, so a JSON null counts as present and is kept as
                    // null.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ad = adAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    stream = streamAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    autoPlaySettingsItem = autoPlaySettingsItemAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    aggregationContentSource = aggregationContentSourceAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // Index 6, bit 64 = 1 shl 6. The bit always equals 1 shl the option index,
                    // which is a quick check when editing a branch.
                    cerebroId = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    entityId = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    entityName = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    entityIconUrl = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    source = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    headline = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    name = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    shortHeadline = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    caption = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    description = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    lastModified = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    originalPublishDate = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    // thumbnail clears no bit, so bit 18 (262144) of mask0 stays set in every
                    // parse. Both constructor calls pass thumbnail straight through, which gives
                    // null when the key is absent.
                    thumbnail = nowIdAdapter.fromJson(reader)
                }
                19 -> {
                    posterImage = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    val durationValue = durationAdapter.fromJson(reader)
                    // A JSON null for duration is reported rather than defaulted, and the mask bit
                    // below is still cleared. The parse then ends in the exception rather than
                    // with a default of 0.
                    if (durationValue == null) {
                        missing = h.a("duration", "duration", reader, missing)
                    } else {
                        duration = durationValue
                    }
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    feedSource = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    link = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    adFreeLink = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    share = shareAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    tracking = trackingAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    timeRestrictions = timeRestrictionsAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    subtitle = nowIdAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    // Same rule as duration: a null is a reported problem, while true or false is
                    // stored.
                    val isEpisodeValue = booleanAdapter.fromJson(reader)
                    if (isEpisodeValue == null) {
                        missing = h.a("isEpisode", "isEpisode", reader, missing)
                    } else {
                        isEpisode = isEpisodeValue
                    }
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    val isAuthenticatedValue = booleanAdapter.fromJson(reader)
                    if (isAuthenticatedValue == null) {
                        missing = h.a("isAuthenticated", "isAuthenticated", reader, missing)
                    } else {
                        isAuthenticated = isAuthenticatedValue
                    }
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    listMember = nowIdAdapter.fromJson(reader)
                    // 2147483647 is every bit except bit 31, the sign bit, so this clears the
                    // listMember bit. The final constructor tests that same single bit with
                    // Int.MIN_VALUE.
                    mask0 = mask0 and 2147483647
                }
                32 -> {
                    type = nowIdAdapter.fromJson(reader)
                    // Numbering restarts in mask1: index 32 clears bit 0, index 33 clears bit 1,
                    // and so on.
                    mask1 = mask1 and 0x01.inv()
                }
                33 -> {
                    status = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x02.inv()
                }
                34 -> {
                    val hasDirectAuthValue = booleanAdapter.fromJson(reader)
                    if (hasDirectAuthValue == null) {
                        missing = h.a("hasDirectAuth", "hasDirectAuth", reader, missing)
                    } else {
                        hasDirectAuth = hasDirectAuthValue
                    }
                    mask1 = mask1 and 0x04.inv()
                }
                35 -> {
                    val packagesValue = packagesAdapter.fromJson(reader)
                    // A present but null packages list is reported. This differs from an absent
                    // key, which later yields an empty list.
                    if (packagesValue == null) {
                        missing = h.a("packages", "packages", reader, missing)
                    } else {
                        packages = packagesValue
                    }
                    mask1 = mask1 and 0x08.inv()
                }
                36 -> {
                    val buttonsValue = buttonsAdapter.fromJson(reader)
                    if (buttonsValue == null) {
                        missing = h.a("buttons", "buttons", reader, missing)
                    } else {
                        buttons = buttonsValue
                    }
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    buttonType = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    buttonContentURL = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    buttonText = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    buttonImage = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    buttonAction = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    utc = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    upsellType = upsellTypeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    reactionData = reactionDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    onVideoEnd = onVideoEndAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    formattedTime = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    // Null handling is the same as for the other booleans. Only the absent case
                    // differs, defaulting to true below.
                    val supportsAutoplayValue = booleanAdapter.fromJson(reader)
                    if (supportsAutoplayValue == null) {
                        missing = h.a("supportsAutoplay", "supportsAutoplay", reader, missing)
                    } else {
                        supportsAutoplay = supportsAutoplayValue
                    }
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    val isSharePlayContentValue = booleanAdapter.fromJson(reader)
                    if (isSharePlayContentValue == null) {
                        missing = h.a("isSharePlayContent", "isSharePlayContent", reader, missing)
                    } else {
                        isSharePlayContent = isSharePlayContentValue
                    }
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    videoName = nowIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    poll = pollAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    // A null streams value is accepted and stored, unlike the required lists
                    // above.
                    streams = streamsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    displayData = displayDataAdapter.fromJson(reader)
                    // displayData is the last option index, 53, and clears bit 21 of mask1. The
                    // full-presence test below expects exactly bits 0 to 21 cleared.
                    mask1 = mask1 and 0x200000.inv()
                }
            }
        }
        // The object is closed before validation, so the reader is already past it even when the
        // code below throws.
        reader.endObject()
        // Runs only when no id key appeared at all, that is, when videoId is null and the flag is
        // false. Example: {"headline":"x"} reaches this call, while {"id":null} does not.
        if (!idUnexpectedNull && videoId == null) {
            missing = androidx.compose.ui.graphics.colorspace.g.a(
                "id",
                "id",
                reader,
                missing
            )
        }
        // All problems are joined with newlines into one exception message. For example, JSON with
        // both a null duration and a null isEpisode gets both lines at once, and no Video is built
        // while the set is non-empty.
        if (missing.size != 0) {
            val args = missing.joinToString("\n")
            throw JsonDataException(args)
        }
        // Every property with a default was present in the JSON
        if (mask0 == 262145 && mask1 == -4194304) {
            // Worked numbers: mask0 == 262145 is 262144 + 1, leaving only bit 18 (thumbnail, never
            // cleared) and bit 0 (unused, since id has no bit). mask1 == -4194304 is 0xFFC00000,
            // with bits 0 to 21 all cleared. packages!! and buttons!! hold here because a present
            // null for either would have thrown above.
            return Video(
                id = videoId!!,
                nowId = nowId,
                ad = ad,
                stream = stream,
                autoPlaySettingsItem = autoPlaySettingsItem,
                aggregationContentSource = aggregationContentSource,
                cerebroId = cerebroId,
                entityId = entityId,
                entityName = entityName,
                entityIconUrl = entityIconUrl,
                source = source,
                headline = headline,
                name = name,
                shortHeadline = shortHeadline,
                caption = caption,
                description = description,
                lastModified = lastModified,
                originalPublishDate = originalPublishDate,
                thumbnail = thumbnail,
                posterImage = posterImage,
                duration = duration,
                feedSource = feedSource,
                link = link,
                links = links,
                adFreeLink = adFreeLink,
                share = share,
                tracking = tracking,
                timeRestrictions = timeRestrictions,
                subtitle = subtitle,
                isEpisode = isEpisode,
                isAuthenticated = isAuthenticated,
                listMember = listMember,
                type = type,
                status = status,
                hasDirectAuth = hasDirectAuth,
                packages = packages!!,
                buttons = buttons!!,
                buttonType = buttonType,
                buttonContentURL = buttonContentURL,
                buttonText = buttonText,
                buttonImage = buttonImage,
                buttonAction = buttonAction,
                utc = utc,
                upsellType = upsellType,
                reactionData = reactionData,
                onVideoEnd = onVideoEnd,
                formattedTime = formattedTime,
                supportsAutoplay = supportsAutoplay,
                isSharePlayContent = isSharePlayContent,
                videoName = videoName,
                poll = poll,
                streams = streams,
                analytics = analytics,
                displayData = displayData
            )
        }
        // Some key was absent, so each tracked property whose bit is still set gets its default.
        // That is null for optional values, 0 for duration, false for most booleans, true for
        // supportsAutoplay and empty lists for packages and buttons. The mask matters for the
        // non-null defaults: JSON without supportsAutoplay leaves the local at false, yet the
        // still-set bit 0x8000 selects true.
        return Video(
            id = videoId!!,
            nowId = if ((mask0 and 2) != 0) null else nowId,
            ad = if ((mask0 and 4) != 0) null else ad,
            stream = if ((mask0 and 8) != 0) null else stream,
            autoPlaySettingsItem = if ((mask0 and 16) != 0) null else autoPlaySettingsItem,
            aggregationContentSource = if ((mask0 and 32) != 0) null else aggregationContentSource,
            cerebroId = if ((mask0 and 64) != 0) null else cerebroId,
            entityId = if ((mask0 and 128) != 0) null else entityId,
            entityName = if ((mask0 and 256) != 0) null else entityName,
            entityIconUrl = if ((mask0 and 512) != 0) null else entityIconUrl,
            source = if ((mask0 and 1024) != 0) null else source,
            headline = if ((mask0 and 2048) != 0) null else headline,
            name = if ((mask0 and 4096) != 0) null else name,
            shortHeadline = if ((mask0 and 8192) != 0) null else shortHeadline,
            caption = if ((mask0 and 16384) != 0) null else caption,
            description = if ((mask0 and 32768) != 0) null else description,
            lastModified = if ((mask0 and 65536) != 0) null else lastModified,
            originalPublishDate = if ((mask0 and 131072) != 0) null else originalPublishDate,
            thumbnail = thumbnail,
            posterImage = if ((mask0 and 524288) != 0) null else posterImage,
            duration = if ((mask0 and 1048576) != 0) 0 else duration,
            feedSource = if ((mask0 and 2097152) != 0) null else feedSource,
            link = if ((mask0 and 4194304) != 0) null else link,
            links = if ((mask0 and 8388608) != 0) null else links,
            adFreeLink = if ((mask0 and 16777216) != 0) null else adFreeLink,
            share = if ((mask0 and 33554432) != 0) null else share,
            tracking = if ((mask0 and 67108864) != 0) null else tracking,
            timeRestrictions = if ((mask0 and 134217728) != 0) null else timeRestrictions,
            subtitle = if ((mask0 and 268435456) != 0) null else subtitle,
            isEpisode = if ((mask0 and 536870912) != 0) false else isEpisode,
            isAuthenticated = if ((mask0 and 1073741824) != 0) false else isAuthenticated,
            listMember = if ((mask0 and Int.MIN_VALUE) != 0) null else listMember,
            type = if ((mask1 and 0x01) != 0) null else type,
            status = if ((mask1 and 0x02) != 0) null else status,
            hasDirectAuth = if ((mask1 and 0x04) != 0) false else hasDirectAuth,
            packages = if ((mask1 and 0x08) != 0) emptyList() else packages!!,
            buttons = if ((mask1 and 0x10) != 0) emptyList() else buttons!!,
            buttonType = if ((mask1 and 0x20) != 0) null else buttonType,
            buttonContentURL = if ((mask1 and 0x40) != 0) null else buttonContentURL,
            buttonText = if ((mask1 and 0x80) != 0) null else buttonText,
            buttonImage = if ((mask1 and 0x100) != 0) null else buttonImage,
            buttonAction = if ((mask1 and 0x200) != 0) null else buttonAction,
            utc = if ((mask1 and 0x400) != 0) null else utc,
            upsellType = if ((mask1 and 0x800) != 0) null else upsellType,
            reactionData = if ((mask1 and 0x1000) != 0) null else reactionData,
            onVideoEnd = if ((mask1 and 0x2000) != 0) null else onVideoEnd,
            formattedTime = if ((mask1 and 0x4000) != 0) null else formattedTime,
            supportsAutoplay = if ((mask1 and 0x8000) != 0) true else supportsAutoplay,
            isSharePlayContent = if ((mask1 and 0x10000) != 0) false else isSharePlayContent,
            videoName = if ((mask1 and 0x20000) != 0) null else videoName,
            poll = if ((mask1 and 0x40000) != 0) null else poll,
            streams = if ((mask1 and 0x80000) != 0) null else streams,
            analytics = if ((mask1 and 0x100000) != 0) null else analytics,
            displayData = if ((mask1 and 0x200000) != 0) null else displayData
        )
    }

    /**
     * Writes every property of Video in the same order as the options table, through the same
     * delegates fromJson uses. A null Video is rejected before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        // id is written first, matching option index 0 on the reading side.
        idAdapter.toJson(writer, value.id)
        writer.name("nowId")
        nowIdAdapter.toJson(writer, value.nowId)
        writer.name("ad")
        adAdapter.toJson(writer, value.ad)
        writer.name("stream")
        streamAdapter.toJson(writer, value.stream)
        writer.name("autoPlaySettingsItem")
        autoPlaySettingsItemAdapter.toJson(writer, value.autoPlaySettingsItem)
        writer.name("aggregationContentSource")
        aggregationContentSourceAdapter.toJson(writer, value.aggregationContentSource)
        writer.name("cerebroId")
        nowIdAdapter.toJson(writer, value.cerebroId)
        writer.name("entityId")
        nowIdAdapter.toJson(writer, value.entityId)
        writer.name("entityName")
        nowIdAdapter.toJson(writer, value.entityName)
        writer.name("entityIconUrl")
        nowIdAdapter.toJson(writer, value.entityIconUrl)
        writer.name("source")
        nowIdAdapter.toJson(writer, value.source)
        writer.name("headline")
        nowIdAdapter.toJson(writer, value.headline)
        writer.name("name")
        nowIdAdapter.toJson(writer, value.name)
        writer.name("shortHeadline")
        nowIdAdapter.toJson(writer, value.shortHeadline)
        writer.name("caption")
        nowIdAdapter.toJson(writer, value.caption)
        writer.name("description")
        nowIdAdapter.toJson(writer, value.description)
        writer.name("lastModified")
        nowIdAdapter.toJson(writer, value.lastModified)
        writer.name("originalPublishDate")
        nowIdAdapter.toJson(writer, value.originalPublishDate)
        writer.name("thumbnail")
        // thumbnail is written like any other optional string, even though fromJson tracks no mask
        // bit for it.
        nowIdAdapter.toJson(writer, value.thumbnail)
        writer.name("posterImage")
        nowIdAdapter.toJson(writer, value.posterImage)
        writer.name("duration")
        // Writes the duration value, then the next property name
        durationAdapter.toJson(writer, value.duration)
        writer.name("feedSource")
        nowIdAdapter.toJson(writer, value.feedSource)
        writer.name("link")
        nowIdAdapter.toJson(writer, value.link)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("adFreeLink")
        nowIdAdapter.toJson(writer, value.adFreeLink)
        writer.name("share")
        shareAdapter.toJson(writer, value.share)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("timeRestrictions")
        timeRestrictionsAdapter.toJson(writer, value.timeRestrictions)
        writer.name("subtitle")
        nowIdAdapter.toJson(writer, value.subtitle)
        writer.name("isEpisode")
        // Each call writes a boolean value, then the next property name
        k0.b(value.isEpisode, booleanAdapter, writer, "isAuthenticated")
        // No writer.name call appears before listMember's value; the key "listMember" occurs only
        // as the last argument of the call above, so changing that argument changes the key
        // written.
        k0.b(value.isAuthenticated, booleanAdapter, writer, "listMember")
        nowIdAdapter.toJson(writer, value.listMember)
        writer.name("type")
        nowIdAdapter.toJson(writer, value.type)
        writer.name("status")
        nowIdAdapter.toJson(writer, value.status)
        writer.name("hasDirectAuth")
        k0.b(value.hasDirectAuth, booleanAdapter, writer, "packages")
        // packages has no writer.name of its own either. Its key appears only as the last argument
        // of the hasDirectAuth call above.
        packagesAdapter.toJson(writer, value.packages)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.name("buttonType")
        nowIdAdapter.toJson(writer, value.buttonType)
        writer.name("buttonContentURL")
        nowIdAdapter.toJson(writer, value.buttonContentURL)
        writer.name("buttonText")
        nowIdAdapter.toJson(writer, value.buttonText)
        writer.name("buttonImage")
        nowIdAdapter.toJson(writer, value.buttonImage)
        writer.name("buttonAction")
        nowIdAdapter.toJson(writer, value.buttonAction)
        writer.name("utc")
        nowIdAdapter.toJson(writer, value.utc)
        writer.name("upsellType")
        upsellTypeAdapter.toJson(writer, value.upsellType)
        writer.name("reactionData")
        reactionDataAdapter.toJson(writer, value.reactionData)
        writer.name("onVideoEnd")
        onVideoEndAdapter.toJson(writer, value.onVideoEnd)
        writer.name("formattedTime")
        nowIdAdapter.toJson(writer, value.formattedTime)
        writer.name("supportsAutoplay")
        k0.b(value.supportsAutoplay, booleanAdapter, writer, "isSharePlayContent")
        k0.b(value.isSharePlayContent, booleanAdapter, writer, "videoName")
        // Likewise, videoName's key is the last argument of the isSharePlayContent call above.
        nowIdAdapter.toJson(writer, value.videoName)
        writer.name("poll")
        pollAdapter.toJson(writer, value.poll)
        writer.name("streams")
        streamsAdapter.toJson(writer, value.streams)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("displayData")
        // displayData, option index 53, is the last property, and endObject then closes the object
        // opened at the top.
        displayDataAdapter.toJson(writer, value.displayData)
        writer.endObject()
    }
}
