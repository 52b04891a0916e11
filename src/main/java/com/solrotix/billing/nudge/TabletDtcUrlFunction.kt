package com.solrotix.billing.nudge

import unnamed.DtcUrlConfig

class TabletDtcUrlFunction(private val config: DtcUrlConfig) : (String) -> String {

    /**
     * Same mapping as the handset version, kept as a separate type.
     */
    override fun invoke(activityCode: String) = config.getDtcUrlWithDimension(activityCode)

}
