/*
 * Supplies PaywallClient with the host Application, a preference file name and an SDK environment
 * flag, taken either from constructor values or from fixed results.
 */
package com.evtetec.paywall.implementation

import android.app.Application
import unnamed.PaywallClient

class PaywallClientContract(
    private val clientApplication: Application,
    private val applicationPreferenceName: String
) : PaywallClient {

    override val application: Application
        get() = clientApplication

    fun getOnboardingHelper() = Unit

    val sharedPrefName: String
        get() = applicationPreferenceName

    // 1 selects the QA environment, 0 the default one
    override val bamSdkEnvironment: Int
        get() =
           if (isQa) {
               1
           } else {
               0
           }

    /**
     * Fixed to false, which makes bamSdkEnvironment yield 0.
     */
    val isQa: Boolean
        get() = false
}
