/*
 * Holds the insertion strategy for point and range placements. Both default to NONE, so a JSON
 * object missing either key decodes with NONE in that slot. The companion holds presets where both
 * sides share one strategy.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AssetInsertionStrategies(
    val point: AssetInsertionStrategy = AssetInsertionStrategy.NONE,
    val range: AssetInsertionStrategy = AssetInsertionStrategy.NONE
) {
    companion object {
        val NONE = AssetInsertionStrategies(AssetInsertionStrategy.NONE, AssetInsertionStrategy.NONE)
        val SGAI = AssetInsertionStrategies(AssetInsertionStrategy.SGAI, AssetInsertionStrategy.SGAI)
        /**
         * The SSAI and ADPARTNER presets are private, so only NONE and SGAI are reachable outside
         * the class.
         */
        private val SSAI = AssetInsertionStrategies(AssetInsertionStrategy.SSAI, AssetInsertionStrategy.SSAI)
        private val ADPARTNER = AssetInsertionStrategies(AssetInsertionStrategy.ADPARTNER, AssetInsertionStrategy.ADPARTNER)
    }
}
