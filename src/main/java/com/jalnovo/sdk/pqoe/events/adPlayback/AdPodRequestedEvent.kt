/*
 * Defines a Moshi-serializable event record for an ad pod request during playback. It carries 28
 * constructor properties: session and page identifiers, ad placement and insertion details, player
 * and network context, experiment data and an optional qoe map. It passes a fixed schemaId and
 * schemaUrl to MessageData and implements BasePqoeEvent. It is a plain class, so equals, hashCode
 * and toString are written out by hand to give it value semantics over exactly those properties.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi codegen build this class's JSON adapter from the constructor
 * parameters. Adding, renaming or retyping a parameter changes the serialized shape. It also means
 * equals, hashCode and toString must be updated together.
 */
@JsonClass(generateAdapter = true)
class AdPodRequestedEvent(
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
    val qoe: Map<String, Any?>?,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String?,
    val playbackIntent: PlaybackIntent
) : MessageData(
    schemaId = "urn:dss:event:client:playback:ad:v1",
    schemaUrl = "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent {
    /**
     * Compares every constructor property in declaration order and stops at the first mismatch.
     * schemaId and schemaUrl are not compared, but every instance of this class gets the same
     * constants for them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this is check only admits other
        // AdPodRequestedEvent instances.
        if (other !is AdPodRequestedEvent) return false

        if (actionInfoBlock != other.actionInfoBlock) return false
        if (adActivity != other.adActivity) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adPodPlacement != other.adPodPlacement) return false
        if (adSessionId != other.adSessionId) return false
        if (hasSlugs != other.hasSlugs) return false
        if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (subscriptionType != other.subscriptionType) return false
        if (activitySessionId != other.activitySessionId) return false
        // Map equality is content-based, so two contentKeys maps with the same entries in a
        // different iteration order are equal.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        // List equality depends on order, so the same experiment keys or experiments in another
        // order make the events unequal.
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        // The boxed Int? comparison treats null as equal only to null, so a missing timestamp
        // never equals 0.
        if (monotonicTimestamp != other.monotonicTimestamp) return false
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        // Values here are typed Any?, so equality depends on each value's own equals. Moshi
        // decodes untyped JSON numbers as Double, so a qoe value of 1 read back from JSON compares
        // as 1.0.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        return playbackIntent == other.playbackIntent
    }

    /**
     * Uses the same 28 properties as equals, so equal events always produce equal hashes. Null
     * properties contribute 0, and arithmetic that runs past the Int range wraps silently.
     */
    override fun hashCode(): Int {
        // Worked case: with actionInfoBlock null the seed is 0, so the next step yields exactly
        // adActivity.hashCode().
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + adActivity.hashCode()
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + adPodPlacement.hashCode()
        result = 31 * result + adSessionId.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false. Flipping hasSlugs therefore shifts
        // this step by 6, and that difference is then multiplied by 31 for each later property.
        result = 31 * result + hasSlugs.hashCode()
        result = 31 * result + mediaFetchSucceeded.hashCode()
        result = 31 * result + subscriptionType.hashCode()
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        result = 31 * result + cpVideoIndex.hashCode()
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
        result = 31 * result + (qoe?.hashCode() ?: 0)
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + videoPlayerName.hashCode()
        result = 31 * result + videoPlayerVersion.hashCode()
        result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
        // The last property is added without a further multiply. Reordering these steps changes
        // every hash value, although equality itself is unaffected.
        result = 31 * result + playbackIntent.hashCode()
        return result
    }

    /**
     * Lists all properties in declaration order, and nullable ones print as null. Session
     * identifiers and the qoe map appear in full wherever this string is logged.
     */
    override fun toString(): String {
        return "AdPodRequestedEvent(actionInfoBlock=$actionInfoBlock, " +
            "adActivity=$adActivity, " +
            "adInsertionType=$adInsertionType, " +
            "adPodPlacement=$adPodPlacement, " +
            "adSessionId=$adSessionId, " +
            "hasSlugs=$hasSlugs, " +
            "mediaFetchSucceeded=$mediaFetchSucceeded, " +
            "subscriptionType=$subscriptionType, " +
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
            "playbackIntent=$playbackIntent)"
    }
}
