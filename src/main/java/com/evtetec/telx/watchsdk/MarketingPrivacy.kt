package com.evtetec.telx.watchsdk

import io.reactivex.Observable

/**
 * Adapter interface to MarketingPrivacy for the purposes of
 * injecting it into our TelX receiver.
 */
interface MarketingPrivacy {
    /**
     * Value for the comScore "cs_ucfr" persistent label
     */
    fun comScoreUcfr(): String

    /**
     * Notifies of changes
     */
    fun getOnConsentChanged(): Observable<Unit>
}
