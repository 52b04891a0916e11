/*
 * Defines a Moshi-serialized event record that reports a multivariant playlist fetch for an ad
 * asset. It carries ad, session, experiment, device and request details alongside a QoE map. The
 * class passes a fixed event URN and schema URL to its MessageData superclass and also implements
 * BasePqoeEvent. It is not a data class, so equality, hashing and the string form are written out
 * by hand. All three walk the same 32 constructor properties in declaration order, so a new
 * constructor property has to be added to each of them to keep equals and hashCode consistent.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * The AdMultivariantFetchedEvent signifies that the client has retrieved a multivariant playlist for
 * an ad asset within a pod.
 */
@JsonClass(generateAdapter = true)
class AdMultivariantFetchedEvent(
    val actionInfoBlock: String?,
    val adActivity: AdActivity,
    val adInsertionType: AdInsertionType,
    val adPodPlacement: AdPodPlacement,
    val adSessionId: String,
    val hasSlugs: Boolean,
    val mediaFetchSucceeded: Boolean,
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
    var qoe: Map<String, Any>?,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String?,
    val playbackIntent: PlaybackIntent,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adStartupData: AdStartupData,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://schema-registry.example/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent {

    /**
     * Two events are equal only when every one of the 32 properties matches. The first property
     * that differs returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        // The reference check skips the field walk when an instance is compared with itself.
        if (this === other) return true
        // The class is final, so this rejects null and every other type, including other event
        // classes, even when their shared fields match.
        if (other == null || other !is AdMultivariantFetchedEvent) return false

        // Nullable strings compare by value, and two nulls count as equal.
        if (this.actionInfoBlock != other.actionInfoBlock) return false
        if (this.adActivity != other.adActivity) return false
        if (this.adInsertionType != other.adInsertionType) return false
        if (this.adPodPlacement != other.adPodPlacement) return false
        if (this.adSessionId != other.adSessionId) return false
        if (this.hasSlugs != other.hasSlugs) return false
        if (this.mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (this.subscriptionType != other.subscriptionType) return false
        if (this.activitySessionId != other.activitySessionId) return false
        // contentKeys, experimentKeys and experiments compare by content under the standard List
        // and Map contracts, so separately built collections with the same entries match. List
        // order matters here, but map order does not.
        if (this.contentKeys != other.contentKeys) return false
        if (this.cpSessionId != other.cpSessionId) return false
        if (this.cpVideoIndex != other.cpVideoIndex) return false
        if (this.experimentKeys != other.experimentKeys) return false
        if (this.experiments != other.experiments) return false
        if (this.interactionId != other.interactionId) return false
        if (this.monotonicTimestamp != other.monotonicTimestamp) return false
        if (this.networkType != other.networkType) return false
        if (this.pageViewId != other.pageViewId) return false
        if (this.partner != other.partner) return false
        if (this.playbackSessionId != other.playbackSessionId) return false
        if (this.productType != other.productType) return false
        if (this.programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        // qoe is the only var property. Because it takes part in equality and hashing, reassigning
        // it changes the instance's hash code, including while the instance sits in a hash-based
        // collection.
        if (this.qoe != other.qoe) return false
        if (this.subscriptionId != other.subscriptionId) return false
        if (this.videoPlayerName != other.videoPlayerName) return false
        if (this.videoPlayerVersion != other.videoPlayerVersion) return false
        if (this.viewingEnvironment != other.viewingEnvironment) return false
        if (this.playbackIntent != other.playbackIntent) return false
        // adPodData, adSlotData, adStartupData and serverRequest compare through their own equals
        // implementations.
        if (this.adPodData != other.adPodData) return false
        if (this.adSlotData != other.adSlotData) return false
        if (this.adStartupData != other.adStartupData) return false
        if (this.serverRequest != other.serverRequest) return false

        // Reached only when all 32 checks pass.
        return true
    }

    /**
     * Builds a polynomial hash: each step multiplies the running value by 31 and adds the next
     * property's hash. It uses the same properties as equals, so equal events always hash equally.
     * Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        // A null actionInfoBlock seeds result with 0, so the next line yields 31 * 0 +
        // adActivity.hashCode(), which is just adActivity's hash.
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + adActivity.hashCode()
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + adPodPlacement.hashCode()
        result = 31 * result + adSessionId.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false. With
        // hasSlugs true and a running value of 2, this step gives 31 * 2 + 1231 = 1293.
        result = 31 * result + (if (hasSlugs) 1231 else 1237)
        result = 31 * result + (if (mediaFetchSucceeded) 1231 else 1237)
        result = 31 * result + subscriptionType.hashCode()
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        // An Int contributes itself, so a cpVideoIndex of 3 adds exactly 3.
        result = 31 * result + cpVideoIndex
        result = 31 * result + experimentKeys.hashCode()
        result = 31 * result + experiments.hashCode()
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        // A null monotonicTimestamp and a value of 0 both add 0 here. equals still tells them
        // apart, so this can only cause a hash collision.
        result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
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
        result = 31 * result + adPodData.hashCode()
        result = 31 * result + adSlotData.hashCode()
        result = 31 * result + adStartupData.hashCode()
        result = 31 * result + serverRequest.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order using string templates, where a null prints as
     * "null" and collections print their entries. Identifiers and the qoe map appear in full in
     * the output.
     */
    override fun toString(): String {
        return "AdMultivariantFetchedEvent(actionInfoBlock=$actionInfoBlock, adActivity=$adActivity, adInsertionType=$adInsertionType, adPodPlacement=$adPodPlacement, adSessionId=$adSessionId, hasSlugs=$hasSlugs, mediaFetchSucceeded=$mediaFetchSucceeded, subscriptionType=$subscriptionType, activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent, adPodData=$adPodData, adSlotData=$adSlotData, adStartupData=$adStartupData, serverRequest=$serverRequest)"
    }
}
