/*
 * Classifies an in-app product as entitled, subscription or unknown.
 */
package com.jalnovo.iap

enum class IapProductType {
    ENTITLED,
    SUBSCRIPTION,
    UNKNOWN
}
