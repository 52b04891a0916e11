/*
 * Exposes a stream of Boolean values carrying Braze marketing consent changes.
 */
package com.evtetec.braze

import io.reactivex.Observable

interface MarketingPrivacy {
    val brazeConsentChanges: Observable<Boolean>
}
