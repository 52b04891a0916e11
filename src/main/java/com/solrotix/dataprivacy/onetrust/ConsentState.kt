/*
 * Holds a mutable profile id and consent status, starting with no profile and
 * PrivacyRegulation.OFF.
 */
package com.solrotix.dataprivacy.onetrust

import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConsentState{
    var profileId: String? = null
    var consentStatus = PrivacyRegulation.OFF
    companion object{
        internal val TAG = ConsentState::class.simpleName
    }
}
