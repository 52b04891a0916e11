/*
 * The fixed set of states that OrderStatusResult carries in its status field.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep

@Keep
enum class OrderStatus {
    PaymentOk,
    TemporaryDefaultAccess,
    AuthOk,
    Success,
    Redirect,
    Pending
}
