package com.jalnovo.sdk.subscription

import androidx.annotation.Keep

/**
 * Whether a subscription came as part of a bundle; a subscription without a bundle status is not
 * bundled.
 */
@Keep
enum class BundleStatus {
    Bundle
}
