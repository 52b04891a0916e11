/*
 * Exposes a stream of Adobe consent status updates to observers.
 */
package com.evtetec.omniture

import io.reactivex.Observable

interface MarketingPrivacy {
    val adobeConsentChanges: Observable<AdobeConsentStatus>
}
