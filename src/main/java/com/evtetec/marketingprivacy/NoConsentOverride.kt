/*
 * Consent override that always reports inactive, emitting false immediately.
 */
package com.evtetec.marketingprivacy

import io.reactivex.Single

object NoConsentOverride : ConsentOverride {
    override fun isActive(): Single<Boolean> = Single.just(false)
}
