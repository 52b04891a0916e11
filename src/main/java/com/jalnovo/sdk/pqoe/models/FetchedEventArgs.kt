/*
 * Carries, as one immutable value, the outcome of a media playlist fetch along with its ad
 * insertion details, CDN identity, ad session and pod request results, stream variants and
 * tracking maps.
 */
package com.jalnovo.sdk.pqoe.models

/**
 * Both error message properties are private, so outside code cannot read them, yet as constructor
 * properties of a data class they still count in equals, hashCode, toString and copy.
 */
data class FetchedEventArgs(
        val adInsertionType: AdInsertionType,
        val adSessionId: String?,
        val attributes: StreamAttributes?,
        val cdnName: String,
        val cdnVendor: String,
        val cdnWithOrigin: String,
        val clientGroupIds: String?,
        private val createAdSessionErrorMessage:String?,
        val createAdSessionResponseCode: Int?,
        private val getPodsErrorMessage: String?,
        val getPodsResponseCode: Int?,
        val hasSlugs: Boolean,
        val mediaFetchError: MediaFetchError?,
        val mediaFetchErrorReason: ErrorReason?,
        val mediaFetchSucceeded: Boolean,
        val playbackScenario: String,
        val playbackUrl: String,
        val playlistFetchedDuration: Int,
        val playlistFetchedStartTime: Long,
        val serverGroupIds: String?,
        val serverRequest: ServerRequest,
        val streamVariants: List<StreamVariant>?,
        val subscriptionType: String?,
        val totalAdLength: Int?,
        val totalPodCount: Int?,
        val totalSlotCount: Int?,
        val trackingQoe: Map<String, Any>,
        val trackingQos: Map<String, Any>
        )
