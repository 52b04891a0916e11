/*
 * Holds the data of one playback startup event as read-only constructor properties, covering
 * device and network readings, session and experiment identifiers, player initialization timing
 * and the audio, subtitle and video tracks in use. Moshi's generated adapter creates and writes
 * instances from these properties. The class passes two fixed strings to the MessageData
 * constructor, so every instance carries the same pair, and it also implements BasePqoeEvent. The
 * hand-written equals, hashCode and toString each go through every constructor property in
 * declaration order, so a new property must be added to the constructor and to all three methods
 * together.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi builds a JSON adapter for this class at compile time from the
 * constructor. When it reads JSON, a non-null property with no default that is missing or null
 * makes the adapter throw instead of returning an instance. Nullable properties such as cdnName
 * can be absent and come back as null.
 */
@JsonClass(generateAdapter = true)
class InitializedEvent(
    val actionInfoBlock: String?,
    val cdnName: String?,
    val cdnVendor: String?,
    val cdnWithOrigin: String?,
    val clientGroupIds: String?,
    val cpuPercentage: Int?,
    val freeMemory: Int?,
    val hasSlugs: Boolean?,
    val localMedia: Boolean,
    val mediaFetchSucceeded: Boolean?,
    val mediaTitle: String,
    val periodType: PeriodType?,
    val playbackConfigVersions: List<PlaybackConfigVersion>,
    val serverGroupIds: String?,
    val startupActivity: StartupActivity,
    val videoAverageBitrate: Long,
    val videoBitrate: Long,

    val activitySessionId: String?,
    val contentKeys: Map<String, String>,
    val cpSessionId: String,
    val cpVideoIndex: Int,
    val experimentKeys: List<String>,
    val experiments: List<ExperimentsDetails>,
    val interactionId: String?,
    val monotonicTimestamp: Int?,
    val networkType: NetworkType,
    val pageViewId: String,
    val partner: Partner,
    val playbackSessionId: String,
    val productType: ProductType,
    val programBoundaryInfoBlock: String?,
    val qoe: Map<String, Any>?,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String?,

    val playbackIntent: PlaybackIntent,
    val preloaded: Boolean,
    val initializePlayerDuration: Int,
    val initializePlayerStartTime: Long,

    val playheadPosition: Long,
    val playlistAudioChannels: Int,
    val playlistAudioCodec: String,
    val playlistAudioLanguage: String,
    val playlistAudioName: String,
    val playlistAudioTrackType: AudioTrackType,
    val playlistSubtitleLanguage: String?,
    val playlistSubtitleName: String?,
    val playlistTimedTextTrackType: TimedTextTrackType?,
    val playlistVideoCodec: String,
    val playlistVideoRange: String,
    val streamUrl: String,
    val subtitleVisibility: Boolean
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://github.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent {
    // Compares two events by value over all of this class's constructor properties. It does not
    // call the superclass equals, so only the properties declared here decide equality. It must
    // agree with hashCode below: any property compared here must also be hashed there.
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns true straight away and skips the long chain of
        // field comparisons.
        if (this === other) return true
        // Anything that is not an InitializedEvent, including null, is unequal. Once this check
        // passes, the compiler treats other as InitializedEvent, so its properties can be read
        // directly below.
        if (other == null || other !is InitializedEvent) return false
        // The && chain stops at the first property that differs. Kotlin's == is null-safe, so two
        // null values compare equal and a null against a non-null value compares unequal. Lists
        // such as experimentKeys match only with the same elements in the same order. Maps such as
        // contentKeys and qoe match when they hold the same entries, whatever their iteration
        // order.
        return actionInfoBlock == other.actionInfoBlock &&
            cdnName == other.cdnName &&
            cdnVendor == other.cdnVendor &&
            cdnWithOrigin == other.cdnWithOrigin &&
            clientGroupIds == other.clientGroupIds &&
            cpuPercentage == other.cpuPercentage &&
            freeMemory == other.freeMemory &&
            hasSlugs == other.hasSlugs &&
            localMedia == other.localMedia &&
            mediaFetchSucceeded == other.mediaFetchSucceeded &&
            mediaTitle == other.mediaTitle &&
            periodType == other.periodType &&
            playbackConfigVersions == other.playbackConfigVersions &&
            serverGroupIds == other.serverGroupIds &&
            startupActivity == other.startupActivity &&
            videoAverageBitrate == other.videoAverageBitrate &&
            videoBitrate == other.videoBitrate &&
            activitySessionId == other.activitySessionId &&
            contentKeys == other.contentKeys &&
            cpSessionId == other.cpSessionId &&
            cpVideoIndex == other.cpVideoIndex &&
            experimentKeys == other.experimentKeys &&
            experiments == other.experiments &&
            interactionId == other.interactionId &&
            monotonicTimestamp == other.monotonicTimestamp &&
            networkType == other.networkType &&
            pageViewId == other.pageViewId &&
            partner == other.partner &&
            playbackSessionId == other.playbackSessionId &&
            productType == other.productType &&
            programBoundaryInfoBlock == other.programBoundaryInfoBlock &&
            qoe == other.qoe &&
            subscriptionId == other.subscriptionId &&
            videoPlayerName == other.videoPlayerName &&
            videoPlayerVersion == other.videoPlayerVersion &&
            viewingEnvironment == other.viewingEnvironment &&
            playbackIntent == other.playbackIntent &&
            preloaded == other.preloaded &&
            initializePlayerDuration == other.initializePlayerDuration &&
            initializePlayerStartTime == other.initializePlayerStartTime &&
            playheadPosition == other.playheadPosition &&
            playlistAudioChannels == other.playlistAudioChannels &&
            playlistAudioCodec == other.playlistAudioCodec &&
            playlistAudioLanguage == other.playlistAudioLanguage &&
            playlistAudioName == other.playlistAudioName &&
            playlistAudioTrackType == other.playlistAudioTrackType &&
            playlistSubtitleLanguage == other.playlistSubtitleLanguage &&
            playlistSubtitleName == other.playlistSubtitleName &&
            playlistTimedTextTrackType == other.playlistTimedTextTrackType &&
            playlistVideoCodec == other.playlistVideoCodec &&
            playlistVideoRange == other.playlistVideoRange &&
            streamUrl == other.streamUrl &&
            subtitleVisibility == other.subtitleVisibility
    }

    // Combines property hashes in the same order that equals compares them, so equal events always
    // give equal hashes. The value is computed again on every call and is not cached.
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing
        // actionInfoBlock starts the hash at 0 rather than throwing.
        var hash = actionInfoBlock.hashCode()
        // Each step multiplies the running hash by 31 and then adds the next hash, so field order
        // matters. For example, if actionInfoBlock is null (0) and cdnName hashes to 5, hash
        // becomes 31 * 0 + 5 = 5. If the two values were swapped, the result would be 31 * 5 + 0 =
        // 155.
        hash = 31 * hash + cdnName.hashCode()
        hash = 31 * hash + cdnVendor.hashCode()
        hash = 31 * hash + cdnWithOrigin.hashCode()
        hash = 31 * hash + clientGroupIds.hashCode()
        // cpuPercentage is an Int?, so it contributes its own value when present and 0 when null.
        // A reading of 0 and a missing reading therefore add the same amount at this step,
        // although equals still tells them apart.
        hash = 31 * hash + cpuPercentage.hashCode()
        hash = 31 * hash + freeMemory.hashCode()
        hash = 31 * hash + hasSlugs.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        hash = 31 * hash + localMedia.hashCode()
        hash = 31 * hash + mediaFetchSucceeded.hashCode()
        hash = 31 * hash + mediaTitle.hashCode()
        hash = 31 * hash + periodType.hashCode()
        hash = 31 * hash + playbackConfigVersions.hashCode()
        hash = 31 * hash + serverGroupIds.hashCode()
        hash = 31 * hash + startupActivity.hashCode()
        // A Long hashes as its low 32 bits XOR its high 32 bits. A bitrate of 5000000 fits in 32
        // bits, so it contributes 5000000 unchanged.
        hash = 31 * hash + videoAverageBitrate.hashCode()
        hash = 31 * hash + videoBitrate.hashCode()
        hash = 31 * hash + activitySessionId.hashCode()
        // A map's hash is the sum of its entry hashes, so two maps with the same entries hash
        // alike in any order, which matches how equals treats them.
        hash = 31 * hash + contentKeys.hashCode()
        hash = 31 * hash + cpSessionId.hashCode()
        hash = 31 * hash + cpVideoIndex.hashCode()
        hash = 31 * hash + experimentKeys.hashCode()
        hash = 31 * hash + experiments.hashCode()
        hash = 31 * hash + interactionId.hashCode()
        hash = 31 * hash + monotonicTimestamp.hashCode()
        hash = 31 * hash + networkType.hashCode()
        hash = 31 * hash + pageViewId.hashCode()
        hash = 31 * hash + partner.hashCode()
        hash = 31 * hash + playbackSessionId.hashCode()
        hash = 31 * hash + productType.hashCode()
        hash = 31 * hash + programBoundaryInfoBlock.hashCode()
        // qoe may be null, and then it contributes 0. When present, its hash depends on the
        // hashCode of each value it holds.
        hash = 31 * hash + qoe.hashCode()
        hash = 31 * hash + subscriptionId.hashCode()
        hash = 31 * hash + videoPlayerName.hashCode()
        hash = 31 * hash + videoPlayerVersion.hashCode()
        hash = 31 * hash + viewingEnvironment.hashCode()
        hash = 31 * hash + playbackIntent.hashCode()
        hash = 31 * hash + preloaded.hashCode()
        hash = 31 * hash + initializePlayerDuration.hashCode()
        hash = 31 * hash + initializePlayerStartTime.hashCode()
        hash = 31 * hash + playheadPosition.hashCode()
        hash = 31 * hash + playlistAudioChannels.hashCode()
        hash = 31 * hash + playlistAudioCodec.hashCode()
        hash = 31 * hash + playlistAudioLanguage.hashCode()
        hash = 31 * hash + playlistAudioName.hashCode()
        hash = 31 * hash + playlistAudioTrackType.hashCode()
        hash = 31 * hash + playlistSubtitleLanguage.hashCode()
        hash = 31 * hash + playlistSubtitleName.hashCode()
        hash = 31 * hash + playlistTimedTextTrackType.hashCode()
        hash = 31 * hash + playlistVideoCodec.hashCode()
        hash = 31 * hash + playlistVideoRange.hashCode()
        hash = 31 * hash + streamUrl.hashCode()
        hash = 31 * hash + subtitleVisibility.hashCode()
        // The Int arithmetic above wraps on overflow without throwing, so the result can be any
        // Int, including negative values.
        return hash
    }

    // Builds a readable dump of every constructor property in declaration order, in the form
    // name=value separated by commas.
    override fun toString(): String {
        // String templates print null properties as the text null. Lists and maps are shown
        // through their own toString, and enum-like model values are shown through whatever
        // toString those types define.
        return "InitializedEvent(" +
                "actionInfoBlock=$actionInfoBlock, " +
                "cdnName=$cdnName, " +
                "cdnVendor=$cdnVendor, " +
                "cdnWithOrigin=$cdnWithOrigin, " +
                "clientGroupIds=$clientGroupIds, " +
                "cpuPercentage=$cpuPercentage, " +
                "freeMemory=$freeMemory, " +
                "hasSlugs=$hasSlugs, " +
                "localMedia=$localMedia, " +
                "mediaFetchSucceeded=$mediaFetchSucceeded, " +
                "mediaTitle=$mediaTitle, " +
                "periodType=$periodType, " +
                "playbackConfigVersions=$playbackConfigVersions, " +
                "serverGroupIds=$serverGroupIds, " +
                "startupActivity=$startupActivity, " +
                "videoAverageBitrate=$videoAverageBitrate, " +
                "videoBitrate=$videoBitrate, " +
                "activitySessionId=$activitySessionId, " +
                "contentKeys=$contentKeys, " +
                "cpSessionId=$cpSessionId, " +
                "cpVideoIndex=$cpVideoIndex, " +
                "experimentKeys=$experimentKeys, " +
                "experiments=$experiments, " +
                "interactionId=$interactionId, " +
                "monotonicTimestamp=$monotonicTimestamp, " +
                "networkType=$networkType, " +
                "pageViewId=$pageViewId, " +
                "partner=$partner, " +
                "playbackSessionId=$playbackSessionId, " +
                "productType=$productType, " +
                "programBoundaryInfoBlock=$programBoundaryInfoBlock, " +
                "qoe=$qoe, " +
                "subscriptionId=$subscriptionId, " +
                "videoPlayerName=$videoPlayerName, " +
                "videoPlayerVersion=$videoPlayerVersion, " +
                "viewingEnvironment=$viewingEnvironment, " +
                "playbackIntent=$playbackIntent, " +
                "preloaded=$preloaded, " +
                "initializePlayerDuration=$initializePlayerDuration, " +
                "initializePlayerStartTime=$initializePlayerStartTime, " +
                "playheadPosition=$playheadPosition, " +
                "playlistAudioChannels=$playlistAudioChannels, " +
                "playlistAudioCodec=$playlistAudioCodec, " +
                "playlistAudioLanguage=$playlistAudioLanguage, " +
                "playlistAudioName=$playlistAudioName, " +
                "playlistAudioTrackType=$playlistAudioTrackType, " +
                "playlistSubtitleLanguage=$playlistSubtitleLanguage, " +
                "playlistSubtitleName=$playlistSubtitleName, " +
                "playlistTimedTextTrackType=$playlistTimedTextTrackType, " +
                "playlistVideoCodec=$playlistVideoCodec, " +
                "playlistVideoRange=$playlistVideoRange, " +
                "streamUrl=$streamUrl, " +
                "subtitleVisibility=$subtitleVisibility" +
                ")"
    }
}
