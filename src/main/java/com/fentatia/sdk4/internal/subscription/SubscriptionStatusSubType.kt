/*
 * Names finer subscription states: pending or completed cancellations, each voluntary or
 * involuntary, plus LAPSED and UNKNOWN.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal enum class SubscriptionStatusSubType {
    UNKNOWN, PENDING_VOLUNTARY_CANCEL, PENDING_INVOLUNTARY_CANCEL, VOLUNTARY_CANCEL, INVOLUNTARY_CANCEL, LAPSED
}
