package com.solrotix.billing.nudge

import unnamed.DtcUrlConfig

class HandsetDtcUrlFunction(private val config: DtcUrlConfig) : (String) -> String {
    
    /**
     * The activity code is passed through unchanged; only the config decides the resulting URL.
     */
    override fun invoke(activityCode: String): String {

        return config.getDtcUrlWithDimension(activityCode)
    }

}
