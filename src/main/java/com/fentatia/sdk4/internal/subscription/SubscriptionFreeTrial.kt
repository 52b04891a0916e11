/*
 * Pairs a free-trial status with the date the trial ends, and either value may be null.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

import org.joda.time.DateTime

@DontObfuscate
@Beta
internal data class SubscriptionFreeTrial(
    val status: SubscriptionFreeTrialStatus?,
    val endDate: DateTime?
)
