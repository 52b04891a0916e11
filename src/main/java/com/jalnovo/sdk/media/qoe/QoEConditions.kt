package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackContext

object QoEConditions {
    /**
     * Returns null outside the ad and player contexts, so the value is left out instead of being
     * reported as false.
     */
    fun hasSlugApplicationContextCondition(hasSlugsChecked: Boolean, applicationContext: ApplicationContext): Boolean? {
        return if ((applicationContext == ApplicationContext.ad || applicationContext == ApplicationContext.player)) {
            hasSlugsChecked
        } else {
            null
        }
    }

    /**
     * True only for ad presentations using server-side or server-guided insertion; a null
     * insertion type gives false.
     */
    private fun playbackAndHeartbeatAdDataCondition(presentationType: PresentationType?, adInsertionType: AdInsertionType?): Boolean {
        return presentationType == PresentationType.ad &&
            listOf(AdInsertionType.ssai, AdInsertionType.sgai).contains(adInsertionType)
    }

    fun playbackAdDataCondition(presentationType: PresentationType?, adInsertionType: AdInsertionType?): Boolean {
        return playbackAndHeartbeatAdDataCondition(presentationType, adInsertionType)
    }

    fun heartbeatAdDataCondition(presentationType: PresentationType?, adInsertionType: AdInsertionType?): Boolean {
        return playbackAndHeartbeatAdDataCondition(presentationType, adInsertionType)
    }

    fun errorAdDataCondition(applicationContext: ApplicationContext, adInsertionType: AdInsertionType): Boolean {
        return applicationContext == ApplicationContext.ad && adInsertionType != AdInsertionType.none
    }

    fun errorSubscriptionTypeCondition(applicationContext: ApplicationContext, adInsertionType: AdInsertionType): Boolean {
        // Requires the ad or player context and any insertion type other than none.
        return listOf(ApplicationContext.ad, ApplicationContext.player).contains(applicationContext) && adInsertionType != AdInsertionType.none
    }

    fun liveContentCondition(applicationContext: ApplicationContext, productType: ProductType?): Boolean {
        return applicationContext == ApplicationContext.player && productType == ProductType.live
    }

    /**
     * Offline QoE is blocked only when offlineQoeEnabled is explicitly false; a null value does
     * not block.
     */
    fun blockOfflinePQoECondition(playbackContext: PlaybackContext?): Boolean {
        return playbackContext != null && playbackContext.offline && playbackContext.offlineQoeEnabled == false
    }
}

/**
 * Checks the current playback data to validate that QOE events should be dispatched.
 *
 * @param mediaItem The mediaItem associated with the QoE events.
 * @param dispatchFunction the code to execute that will queue up the event request to be dispatched.
 */
fun dispatchQoXEventWhenAllowed(mediaItem: MediaItem?, dispatchFunction: () -> Unit) {
    // If playing a downloaded asset and qoE is not enabled, we can abandon this
    // event without taking any further action.
    if (mediaItem is OfflineMediaItem && mediaItem.playbackContext?.offlineQoeEnabled != true) {
        // A null offline context counts as disabled, so downloaded playback reports nothing unless
        // the flag is explicitly true.
        return
    }

    // If there is no session id, that means we are not in a valid state to dispatch events.
    if (mediaItem?.playbackContext?.playbackSessionId?.isEmpty() != false) {
        // A null item, null context or null id all make this check pass, the same as an empty id,
        // so events are dropped in each case.
        return
    }

    // Only dispatch when primary QoE events are not disabled for this session.
    if (mediaItem.playbackContext?.disablePQoEEvents == false) {
        // A null flag does not dispatch; only an explicit false lets the event through.
        dispatchFunction()
    }
}
