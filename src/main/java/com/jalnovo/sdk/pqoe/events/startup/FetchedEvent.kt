/*
 * Holds one playback startup record (fetch outcome, CDN, device load, ad pod counts, session
 * identifiers and stream details) as a fixed set of constructor properties that Moshi reads and
 * writes through a generated adapter. The class extends MessageData with two constant strings and
 * implements BasePqoeEvent, so every instance passes the same values to MessageData. Value
 * semantics are written by hand. equals, hashCode and toString each walk all 54 properties in
 * declared order, so a property added to or removed from the constructor must be added to or
 * removed from all three methods to keep them consistent.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generator builds an adapter from this constructor at
 * compile time. Properties typed without a question mark are required by that adapter: a JSON
 * document that omits one of them or sets it to null fails with a JsonDataException instead of
 * producing an instance. Nullable properties become null when absent. No property has a default
 * value, so Kotlin callers must pass all 54 arguments.
 */
@JsonClass(generateAdapter = true)
class FetchedEvent(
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
    val adInsertionType: AdInsertionType,
    val adSessionId: String?,
    val attributes: StreamAttributes? ,
    val createAdSessionResponseCode: Int?,
    val getPodsResponseCode: Int?,
    val mediaFetchError: MediaFetchError?,
    val playlistFetchedDuration: Int,
    val playlistFetchedStartTime: Long,
    val playbackScenario: String,
    val playbackUrl: String,
    val serverRequest: ServerRequest,
    val streamVariants: List<StreamVariant>?,
    val subscriptionType: String?,
    val totalAdLength: Int?,
    val totalPodCount: Int?,
    val totalSlotCount: Int?
) : MessageData("urn:dss:event:client:playback:startup:v1", "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"), BasePqoeEvent {
    // Compares every constructor property with ==, which treats two nulls as equal and a null
    // against a value as unequal. It returns false at the first mismatch, so the order of checks
    // only changes how early a difference is found.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // FetchedEvent is final, so this type test admits only this exact class and no subclass
        // can break symmetry. Nothing from MessageData is compared, since every instance passes it
        // the same two constants.
        if (other !is FetchedEvent) return false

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
        // Lists compare element by element in order, so the same versions in a different order
        // make two events unequal.
        if (playbackConfigVersions != other.playbackConfigVersions) return false
        if (serverGroupIds != other.serverGroupIds) return false
        if (startupActivity != other.startupActivity) return false
        if (videoAverageBitrate != other.videoAverageBitrate) return false
        if (videoBitrate != other.videoBitrate) return false
        if (activitySessionId != other.activitySessionId) return false
        // Maps compare by their entries regardless of insertion order, and an empty map equals any
        // other empty map.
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
        // Values in qoe are typed Any, so each is compared with its own equals. An Int 1 and a
        // Double 1.0 under the same key make the maps unequal, and a null map differs from an
        // empty one.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        if (playbackIntent != other.playbackIntent) return false
        if (preloaded != other.preloaded) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adSessionId != other.adSessionId) return false
        if (attributes != other.attributes) return false
        if (createAdSessionResponseCode != other.createAdSessionResponseCode) return false
        if (getPodsResponseCode != other.getPodsResponseCode) return false
        if (mediaFetchError != other.mediaFetchError) return false
        if (playlistFetchedDuration != other.playlistFetchedDuration) return false
        if (playlistFetchedStartTime != other.playlistFetchedStartTime) return false
        if (playbackScenario != other.playbackScenario) return false
        if (playbackUrl != other.playbackUrl) return false
        if (serverRequest != other.serverRequest) return false
        // A null streamVariants and an empty list are different values here, so an event that
        // omits the field never equals one that sends an empty array.
        if (streamVariants != other.streamVariants) return false
        if (subscriptionType != other.subscriptionType) return false
        if (totalAdLength != other.totalAdLength) return false
        if (totalPodCount != other.totalPodCount) return false
        if (totalSlotCount != other.totalSlotCount) return false

        // Reached only when all 54 properties matched.
        return true
    }

    // Folds each property into a running Int with the multiply-by-31 step, in the same order
    // equals checks them, so equal events always produce equal hashes. Int arithmetic wraps
    // silently on overflow, and the result can be negative.
    override fun hashCode(): Int {
        // A null property contributes 0. For example, if actionInfoBlock and cdnName are both
        // null, result starts at 0 and then becomes 31 * 0 + 0 = 0, so leading nulls keep the hash
        // at zero until a non-null value arrives.
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + (cdnName?.hashCode() ?: 0)
        result = 31 * result + (cdnVendor?.hashCode() ?: 0)
        result = 31 * result + (cdnWithOrigin?.hashCode() ?: 0)
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        result = 31 * result + (cpuPercentage?.hashCode() ?: 0)
        result = 31 * result + (freeMemory?.hashCode() ?: 0)
        result = 31 * result + (hasSlugs?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with a running result of 0
        // this step yields 1231 or 1237.
        result = 31 * result + localMedia.hashCode()
        result = 31 * result + (mediaFetchSucceeded?.hashCode() ?: 0)
        result = 31 * result + mediaTitle.hashCode()
        result = 31 * result + (periodType?.hashCode() ?: 0)
        result = 31 * result + playbackConfigVersions.hashCode()
        result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
        result = 31 * result + startupActivity.hashCode()
        // Long hashCode xors the upper and lower 32 bits, so bitrates beyond Int range still
        // change the hash.
        result = 31 * result + videoAverageBitrate.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        // An Int's hash is the value itself, so the index is added directly. With result 10 and
        // cpVideoIndex 3, this step gives 31 * 10 + 3 = 313.
        result = 31 * result + cpVideoIndex
        result = 31 * result + experimentKeys.hashCode()
        result = 31 * result + experiments.hashCode()
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + partner.hashCode()
        result = 31 * result + playbackSessionId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
        // Map hashCode sums the hashes of its entries, which matches the order-independent map
        // equality used in equals.
        result = 31 * result + (qoe?.hashCode() ?: 0)
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + videoPlayerName.hashCode()
        result = 31 * result + videoPlayerVersion.hashCode()
        result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
        result = 31 * result + playbackIntent.hashCode()
        result = 31 * result + preloaded.hashCode()
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + (adSessionId?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (createAdSessionResponseCode?.hashCode() ?: 0)
        result = 31 * result + (getPodsResponseCode?.hashCode() ?: 0)
        result = 31 * result + (mediaFetchError?.hashCode() ?: 0)
        // Added directly like cpVideoIndex, because an Int hashes to its own value.
        result = 31 * result + playlistFetchedDuration
        result = 31 * result + playlistFetchedStartTime.hashCode()
        result = 31 * result + playbackScenario.hashCode()
        result = 31 * result + playbackUrl.hashCode()
        result = 31 * result + serverRequest.hashCode()
        result = 31 * result + (streamVariants?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + (totalAdLength?.hashCode() ?: 0)
        result = 31 * result + (totalPodCount?.hashCode() ?: 0)
        result = 31 * result + (totalSlotCount?.hashCode() ?: 0)
        return result
    }


    // Builds a readable dump of every property in declaration order. Nulls print as the text null,
    // and nested models, lists and maps use their own toString. All fields are included, among
    // them playbackUrl and the session identifiers, so the output carries those values wherever it
    // is printed or logged.
    override fun toString(): String {
        return "FetchedEvent(" +
                "actionInfoBlock=$actionInfoBlock" +
                ", cdnName=$cdnName" +
                ", cdnVendor=$cdnVendor" +
                ", cdnWithOrigin=$cdnWithOrigin" +
                ", clientGroupIds=$clientGroupIds" +
                ", cpuPercentage=$cpuPercentage" +
                ", freeMemory=$freeMemory" +
                ", hasSlugs=$hasSlugs" +
                ", localMedia=$localMedia" +
                ", mediaFetchSucceeded=$mediaFetchSucceeded" +
                ", mediaTitle=$mediaTitle" +
                ", periodType=$periodType" +
                ", playbackConfigVersions=$playbackConfigVersions" +
                ", serverGroupIds=$serverGroupIds" +
                ", startupActivity=$startupActivity" +
                ", videoAverageBitrate=$videoAverageBitrate" +
                ", videoBitrate=$videoBitrate" +
                ", activitySessionId=$activitySessionId" +
                ", contentKeys=$contentKeys" +
                ", cpSessionId=$cpSessionId" +
                ", cpVideoIndex=$cpVideoIndex" +
                ", experimentKeys=$experimentKeys" +
                ", experiments=$experiments" +
                ", interactionId=$interactionId" +
                ", monotonicTimestamp=$monotonicTimestamp" +
                ", networkType=$networkType" +
                ", pageViewId=$pageViewId" +
                ", partner=$partner" +
                ", playbackSessionId=$playbackSessionId" +
                ", productType=$productType" +
                ", programBoundaryInfoBlock=$programBoundaryInfoBlock" +
                ", qoe=$qoe" +
                ", subscriptionId=$subscriptionId" +
                ", videoPlayerName=$videoPlayerName" +
                ", videoPlayerVersion=$videoPlayerVersion" +
                ", viewingEnvironment=$viewingEnvironment" +
                ", playbackIntent=$playbackIntent" +
                ", preloaded=$preloaded" +
                ", adInsertionType=$adInsertionType" +
                ", adSessionId=$adSessionId" +
                ", attributes=$attributes" +
                ", createAdSessionResponseCode=$createAdSessionResponseCode" +
                ", getPodsResponseCode=$getPodsResponseCode" +
                ", mediaFetchError=$mediaFetchError" +
                ", playlistFetchedDuration=$playlistFetchedDuration" +
                ", playlistFetchedStartTime=$playlistFetchedStartTime" +
                ", playbackScenario=$playbackScenario" +
                ", playbackUrl=$playbackUrl" +
                ", serverRequest=$serverRequest" +
                ", streamVariants=$streamVariants" +
                ", subscriptionType=$subscriptionType" +
                ", totalAdLength=$totalAdLength" +
                ", totalPodCount=$totalPodCount" +
                ", totalSlotCount=$totalSlotCount" +
                ")"
    }


}
