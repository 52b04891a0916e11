/*
 * Stream of consent values that ComscoreReceiver turns into a persistent label.
 */
package com.evtetec.comscore

import io.reactivex.Observable

interface MarketingPrivacy {
    val comscoreConsentChanges: Observable<Boolean>
}
