/*
 * Supplies a stream of Nielsen consent values that NielsenReceiver watches to restart tracking.
 */
package com.evtetec.nielsen

import io.reactivex.Observable

interface MarketingPrivacy {
    val nielsenConsentChanges: Observable<Boolean>
}
