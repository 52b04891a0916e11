/*
 * Two-value enum for interstitialInsertionType. fromStrategy maps SGAI to sgai and every other
 * AssetInsertionStrategy to ssai.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.AssetInsertionStrategy

enum class InterstitialInsertionType {
    ssai,
    sgai;

    companion object {
        fun fromStrategy(strategy: AssetInsertionStrategy): InterstitialInsertionType {
            return when (strategy) {
                AssetInsertionStrategy.SGAI -> sgai
                else -> ssai
            }
        }
    }
}
