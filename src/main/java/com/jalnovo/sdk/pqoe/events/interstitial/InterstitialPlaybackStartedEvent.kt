/*
 * Holds the data of one interstitial playback-started event, and Moshi turns it to and from JSON
 * through a generated adapter. The class extends MessageData, passing it two fixed strings, and
 * implements BasePqoeEvent. It is a plain class, not a data class, so toString, equals and
 * hashCode are written by hand. All three walk the same 31 properties in constructor order. A
 * property added to the constructor must be added to all three, or two events that differ only in
 * that property will compare equal, hash alike and print alike.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter at compile time from this constructor. When the JSON
 * has no mediaFetchSucceeded key, the Kotlin default of true is used. A non-null property with no
 * default that is missing from the JSON makes the generated adapter fail instead of building a
 * partial event.
 */
@JsonClass(generateAdapter = true)
class InterstitialPlaybackStartedEvent(
    val actionInfoBlock: String?,
    val hasSlugs: Boolean,
    val interstitialActivity: InterstitialActivity,
    val interstitialId: String?,
    val interstitialInsertionType: InterstitialInsertionType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType,
    val mediaFetchSucceeded: Boolean = true,
    val subscriptionType: String,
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
    val playbackIntent: PlaybackIntent
) : MessageData("urn:dss:event:client:playback:interstitial:v1", "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playbackInterstitial.smithy"),
    BasePqoeEvent {

    /**
     * Lists properties in constructor order, the same order used by equals and hashCode. Null
     * values appear as the text null, and maps and lists use their own toString. For example, a
     * null interstitialId shows up as "interstitialId=null".
     */
    override fun toString(): String {
        return "InterstitialPlaybackStartedEvent(" +
            "actionInfoBlock=" + actionInfoBlock +
            ", hasSlugs=" + hasSlugs +
            ", interstitialActivity=" + interstitialActivity +
            ", interstitialId=" + interstitialId +
            ", interstitialInsertionType=" + interstitialInsertionType +
            ", interstitialPlacement=" + interstitialPlacement +
            ", interstitialPlannedLength=" + interstitialPlannedLength +
            ", interstitialPlayhead=" + interstitialPlayhead +
            ", interstitialType=" + interstitialType +
            ", mediaFetchSucceeded=" + mediaFetchSucceeded +
            ", subscriptionType=" + subscriptionType +
            ", activitySessionId=" + activitySessionId +
            ", contentKeys=" + contentKeys +
            ", cpSessionId=" + cpSessionId +
            ", cpVideoIndex=" + cpVideoIndex +
            ", experimentKeys=" + experimentKeys +
            ", experiments=" + experiments +
            ", interactionId=" + interactionId +
            ", monotonicTimestamp=" + monotonicTimestamp +
            ", networkType=" + networkType +
            ", pageViewId=" + pageViewId +
            ", partner=" + partner +
            ", playbackSessionId=" + playbackSessionId +
            ", productType=" + productType +
            ", programBoundaryInfoBlock=" + programBoundaryInfoBlock +
            ", qoe=" + qoe +
            ", subscriptionId=" + subscriptionId +
            ", videoPlayerName=" + videoPlayerName +
            ", videoPlayerVersion=" + videoPlayerVersion +
            ", viewingEnvironment=" + viewingEnvironment +
            ", playbackIntent=" + playbackIntent +
            ')'
    }

    /**
     * Two events are equal only if all 31 properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this `is` check accepts only this exact
        // class. That keeps equals symmetric.
        if (other !is InterstitialPlaybackStartedEvent) return false

        // The == operator on nullable properties treats two nulls as equal. contentKeys and qoe
        // compare as maps, so entry order does not matter. experimentKeys and experiments compare
        // as lists, so element order does matter.
        if (actionInfoBlock != other.actionInfoBlock) return false
        if (hasSlugs != other.hasSlugs) return false
        if (interstitialActivity != other.interstitialActivity) return false
        if (interstitialId != other.interstitialId) return false
        if (interstitialInsertionType != other.interstitialInsertionType) return false
        if (interstitialPlacement != other.interstitialPlacement) return false
        if (interstitialPlannedLength != other.interstitialPlannedLength) return false
        if (interstitialPlayhead != other.interstitialPlayhead) return false
        if (interstitialType != other.interstitialType) return false
        if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (subscriptionType != other.subscriptionType) return false
        if (activitySessionId != other.activitySessionId) return false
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
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        // The last property is returned directly instead of through another early exit. The result
        // is true only when every earlier check has passed.
        return playbackIntent == other.playbackIntent
    }

    /**
     * Folds each property into a running value by multiplying by 31 and adding the property's
     * hash. Equal events always get equal hashes because the same properties feed equals. Int
     * arithmetic wraps silently on overflow, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null. With a null actionInfoBlock
        // and hasSlugs = true, the next line gives 31 × 0 + 1231 = 1231, since the JVM hashes true
        // as 1231.
        var result = actionInfoBlock.hashCode()
        result = 31 * result + hasSlugs.hashCode()
        result = 31 * result + interstitialActivity.hashCode()
        result = 31 * result + interstitialId.hashCode()
        result = 31 * result + interstitialInsertionType.hashCode()
        result = 31 * result + interstitialPlacement.hashCode()
        // An Int's hash is its own value, so plannedLength, playhead and cpVideoIndex are added as
        // they are. For example, a running value of 10 with plannedLength 30 becomes 31 × 10 + 30
        // = 340.
        result = 31 * result + interstitialPlannedLength
        result = 31 * result + interstitialPlayhead
        result = 31 * result + interstitialType.hashCode()
        result = 31 * result + mediaFetchSucceeded.hashCode()
        result = 31 * result + subscriptionType.hashCode()
        result = 31 * result + activitySessionId.hashCode()
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        result = 31 * result + cpVideoIndex
        result = 31 * result + experimentKeys.hashCode()
        result = 31 * result + experiments.hashCode()
        result = 31 * result + interactionId.hashCode()
        // monotonicTimestamp is nullable, so a null timestamp adds 0 here, the same as a timestamp
        // of 0. The two events are still unequal, because equals tells them apart.
        result = 31 * result + monotonicTimestamp.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + partner.hashCode()
        result = 31 * result + playbackSessionId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + programBoundaryInfoBlock.hashCode()
        result = 31 * result + qoe.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + videoPlayerName.hashCode()
        result = 31 * result + videoPlayerVersion.hashCode()
        result = 31 * result + viewingEnvironment.hashCode()
        // playbackIntent is folded in last, matching its place in the constructor and in equals.
        result = 31 * result + playbackIntent.hashCode()
        return result
    }
}
