/*
 * Same delegation as the handset function: activity code in, getDtcUrlWithDimension result out.
 */
package com.solrotix.billing.nudge

import com.evtetec.paywall.paywall.nudge.MediaUrlProvider

class TabletDtcUrlFunction(private val config: MediaUrlProvider) : (String) -> String {

    override fun invoke(activityCode: String) = config.getDtcUrlWithDimension(activityCode)

}
