/*
 * Enumerates the failure categories carried by ServiceEvent.Error.
 */
package com.fentatia.paywall.service

enum class ErrorType {
    Unexpected, //0
    Restore, //1
    Purchase, //2
    Redemption, //3
    SkuValidationFailed, //4
    MarketConnection, //5
    Products //6
}
