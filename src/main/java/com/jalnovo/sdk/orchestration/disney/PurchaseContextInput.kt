/*
 * A fixed set of purchase contexts; @Keep retains the constant names under code shrinking.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep

@Keep
enum class PurchaseContextInput {
    PlanSwitch,
    EarlyAccess
}
