/*
 * Contract for asynchronously reporting whether a consent override is active.
 */
package com.evtetec.marketingprivacy

import io.reactivex.Single

interface ConsentOverride {
    fun isActive(): Single<Boolean>
}
