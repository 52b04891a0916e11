/*
 * Lists the ad insertion strategies an asset can carry, grouped by AssetInsertionStrategies and
 * mapped to AdInsertionType.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class AssetInsertionStrategy {
    NONE,
    SSAI,
    SGAI,
    ADPARTNER
}
