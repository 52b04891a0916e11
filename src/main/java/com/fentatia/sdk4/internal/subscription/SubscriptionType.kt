/*
 * Lists four subscription kinds: two identity-based, bearer, and OTHER.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Beta

@DontObfuscate
@Beta
internal enum class SubscriptionType {
    BAM_IDENTITY, BEARER, EXTERNAL_IDENTITY, OTHER
}
