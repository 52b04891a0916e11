/*
 * Holds one startup telemetry record for a fetched variant, read and written as JSON through a
 * Moshi-generated adapter, and passes a fixed event identifier and schema reference to MessageData
 * while also being typed as BasePqoeEvent. The class has no behaviour beyond value semantics:
 * equals compares every constructor property, hashCode folds the same properties in the same order
 * into a 31-based hash, and toString prints them all. Because these three are written by hand,
 * Kotlin does not generate its own versions, so a new property is ignored by equality, hashing and
 * printing until it is added to each method.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter builds the event from the constructor, so a missing JSON key for a
 * non-null property without a default, such as mediaTitle or serverRequest, fails the read, while
 * a missing nullable key yields null; the super call hands MessageData the same identifier and
 * schema reference for every instance.
 */
@JsonClass(generateAdapter = true)
public data class StartupVariantFetchedEvent(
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
    public val mediaSegmentType: MediaSegmentType,
    public val playheadPosition: Long,
    public val playlistChannels: String?,
    public val playlistFrameRate: Double?,
    public val playlistLanguage: String?,
    public val playlistName: String?,
    public val playlistResolution: String?,
    public val serverRequest: ServerRequest,
    public val variantFetchedDuration: Int,
    public val variantFetchedStartTime: Long,
) : MessageData(
	    "urn:dss:event:client:playback:startup:v1",
	    "https://git.example/schema-registry/schema-registry-qoe/blob/" +
	        "fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy",
	) , BasePqoeEvent
{
	// Compares only the properties declared in this constructor, so any state held by MessageData
	// plays no part in equality; the first mismatch returns false without checking the rest.
	override fun equals(other: Any?): Boolean
	{
		// Identity shortcut, so an instance always equals itself before any field is read.
		if (this === other) return true
		// The data class is final, so this accepts only this exact type; the smart cast lets the
		// following lines read other's properties directly.
		if (other !is StartupVariantFetchedEvent) return false

		// Nullable properties use Kotlin's null-safe equality, so two nulls match and null never
		// matches a value.
		if (actionInfoBlock != other.actionInfoBlock) return false
		if (cdnName != other.cdnName) return false
		if (cdnVendor != other.cdnVendor) return false
		if (cdnWithOrigin != other.cdnWithOrigin) return false
		if (clientGroupIds != other.clientGroupIds) return false
		if (cpuPercentage != other.cpuPercentage) return false
		if (freeMemory != other.freeMemory) return false
		if (hasSlugs != other.hasSlugs) return false
		if (localMedia != other.localMedia) return false
		if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
		if (mediaTitle != other.mediaTitle) return false
		if (periodType != other.periodType) return false
		// List equality is order-sensitive, so the same config versions in a different order make
		// the events unequal.
		if (playbackConfigVersions != other.playbackConfigVersions) return false
		if (serverGroupIds != other.serverGroupIds) return false
		if (startupActivity != other.startupActivity) return false
		if (videoAverageBitrate != other.videoAverageBitrate) return false
		if (videoBitrate != other.videoBitrate) return false
		if (activitySessionId != other.activitySessionId) return false
		// Map equality compares entries rather than insertion order, so two maps built in
		// different orders but with equal keys and values match.
		if (contentKeys != other.contentKeys) return false
		if (cpSessionId != other.cpSessionId) return false
		if (cpVideoIndex != other.cpVideoIndex) return false
		if (experimentKeys != other.experimentKeys) return false
		if (experiments != other.experiments) return false
		if (interactionId != other.interactionId) return false
		if (monotonicTimestamp != other.monotonicTimestamp) return false
		if (networkType != other.networkType) return false
		if (pageViewId != other.pageViewId) return false
		if (partner != other.partner) return false
		if (playbackSessionId != other.playbackSessionId) return false
		if (productType != other.productType) return false
		if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
		// The map's Any values are compared through their own equals, so the outcome depends on
		// what types the qoe payload holds.
		if (qoe != other.qoe) return false
		if (subscriptionId != other.subscriptionId) return false
		if (videoPlayerName != other.videoPlayerName) return false
		if (videoPlayerVersion != other.videoPlayerVersion) return false
		if (viewingEnvironment != other.viewingEnvironment) return false
		if (playbackIntent != other.playbackIntent) return false
		if (preloaded != other.preloaded) return false
		if (mediaSegmentType != other.mediaSegmentType) return false
		if (playheadPosition != other.playheadPosition) return false
		if (playlistChannels != other.playlistChannels) return false
		if (playlistFrameRate != other.playlistFrameRate) return false
		if (playlistLanguage != other.playlistLanguage) return false
		if (playlistName != other.playlistName) return false
		if (playlistResolution != other.playlistResolution) return false
		if (serverRequest != other.serverRequest) return false
		if (variantFetchedDuration != other.variantFetchedDuration) return false
		if (variantFetchedStartTime != other.variantFetchedStartTime) return false

		// Reached only when all constructor properties match.
		return true
	}

	// Follows the usual 31-multiplier scheme over the same properties equals checks, so events
	// that compare equal always produce the same hash; Int arithmetic wraps on overflow without
	// error.
	override fun hashCode(): Int
	{
		// A null first property seeds the hash with 0, so with actionInfoBlock and cdnName both
		// null the result is still 0 after the next line.
		var result = actionInfoBlock?.hashCode() ?: 0
		result = 31 * result + (cdnName?.hashCode() ?: 0)
		result = 31 * result + (cdnVendor?.hashCode() ?: 0)
		result = 31 * result + (cdnWithOrigin?.hashCode() ?: 0)
		result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
		// An Int's hash is its own value, so it is added directly; with result r and cpuPercentage
		// 5 this gives 31 * r + 5, while null adds 0 just as a value of 0 does, yet equals still
		// tells the two apart.
		result = 31 * result + (cpuPercentage ?: 0)
		result = 31 * result + (freeMemory ?: 0)
		result = 31 * result + (hasSlugs?.hashCode() ?: 0)
		// Boolean hashes are fixed constants, so true and false add different but stable amounts.
		result = 31 * result + localMedia.hashCode()
		result = 31 * result + (mediaFetchSucceeded?.hashCode() ?: 0)
		result = 31 * result + mediaTitle.hashCode()
		result = 31 * result + (periodType?.hashCode() ?: 0)
		result = 31 * result + playbackConfigVersions.hashCode()
		result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
		result = 31 * result + startupActivity.hashCode()
		// Long.hashCode folds the upper 32 bits into the lower ones, so a bitrate of 5000000,
		// whose upper bits are zero, contributes 5000000.
		result = 31 * result + videoAverageBitrate.hashCode()
		result = 31 * result + videoBitrate.hashCode()
		result = 31 * result + (activitySessionId?.hashCode() ?: 0)
		result = 31 * result + contentKeys.hashCode()
		result = 31 * result + cpSessionId.hashCode()
		// Non-null Int added as is, the same way as cpuPercentage but without the null fallback.
		result = 31 * result + cpVideoIndex
		result = 31 * result + experimentKeys.hashCode()
		result = 31 * result + experiments.hashCode()
		result = 31 * result + (interactionId?.hashCode() ?: 0)
		result = 31 * result + (monotonicTimestamp ?: 0)
		result = 31 * result + networkType.hashCode()
		result = 31 * result + pageViewId.hashCode()
		result = 31 * result + partner.hashCode()
		result = 31 * result + playbackSessionId.hashCode()
		result = 31 * result + productType.hashCode()
		result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
		result = 31 * result + (qoe?.hashCode() ?: 0)
		result = 31 * result + subscriptionId.hashCode()
		result = 31 * result + videoPlayerName.hashCode()
		result = 31 * result + videoPlayerVersion.hashCode()
		result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
		result = 31 * result + playbackIntent.hashCode()
		result = 31 * result + preloaded.hashCode()
		result = 31 * result + mediaSegmentType.hashCode()
		result = 31 * result + playheadPosition.hashCode()
		result = 31 * result + (playlistChannels?.hashCode() ?: 0)
		// Double.hashCode is derived from the value's bit pattern, so different frame rates almost
		// always change the hash.
		result = 31 * result + (playlistFrameRate?.hashCode() ?: 0)
		result = 31 * result + (playlistLanguage?.hashCode() ?: 0)
		result = 31 * result + (playlistName?.hashCode() ?: 0)
		result = 31 * result + (playlistResolution?.hashCode() ?: 0)
		result = 31 * result + serverRequest.hashCode()
		// Added directly like the other non-null Int properties.
		result = 31 * result + variantFetchedDuration
		result = 31 * result + variantFetchedStartTime.hashCode()
		// The final value depends on property order, so reordering these lines changes every hash
		// even though equality stays the same.
		return result
	}

	// Produces a single string naming every property in constructor order, using each value's own
	// toString, so nulls print as null and lists and maps print their contents.
	override fun toString(): String
	{
		// The text is split into concatenated pieces only for line length; the output is one line
		// with comma-separated name=value pairs.
		return "StartupVariantFetchedEvent(actionInfoBlock=$actionInfoBlock, cdnName=$cdnName, cdnVendor=$cdnVendor, " +
			"cdnWithOrigin=$cdnWithOrigin, clientGroupIds=$clientGroupIds, cpuPercentage=$cpuPercentage, " +
			"freeMemory=$freeMemory, hasSlugs=$hasSlugs, localMedia=$localMedia, mediaFetchSucceeded=$mediaFetchSucceeded, " +
			"mediaTitle=$mediaTitle, periodType=$periodType, playbackConfigVersions=$playbackConfigVersions, " +
			"serverGroupIds=$serverGroupIds, startupActivity=$startupActivity, videoAverageBitrate=$videoAverageBitrate, " +
			"videoBitrate=$videoBitrate, activitySessionId=$activitySessionId, contentKeys=$contentKeys, " +
			"cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, " +
			"experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, " +
			"networkType=$networkType, pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, " +
			"productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, " +
			"subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, " +
			"viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent, preloaded=$preloaded, " +
			"mediaSegmentType=$mediaSegmentType, playheadPosition=$playheadPosition, " +
			"playlistChannels=$playlistChannels, playlistFrameRate=$playlistFrameRate, " +
			"playlistLanguage=$playlistLanguage, playlistName=$playlistName, playlistResolution=$playlistResolution, " +
			"serverRequest=$serverRequest, variantFetchedDuration=$variantFetchedDuration, " +
			"variantFetchedStartTime=$variantFetchedStartTime)"
	}
}
