package com.jalnovo.sdk.media.qoe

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
