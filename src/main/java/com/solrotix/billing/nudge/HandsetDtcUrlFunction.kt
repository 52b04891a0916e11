/*
 * Maps an activity code to a URL by delegating to the provider's getDtcUrlWithDimension.
 */
package com.solrotix.billing.nudge

import com.evtetec.paywall.paywall.nudge.MediaUrlProvider

class HandsetDtcUrlFunction(private val config: MediaUrlProvider) : (String) -> String {
    
    override fun invoke(activityCode: String): String {

        return config.getDtcUrlWithDimension(activityCode)
    }

}
