/*
 * Sealed set of ad failures, each tied to an ad group index and a position within that group.
 */
package com.fentatia.player.ads

import java.io.IOException

sealed class AdError(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val exception: Exception,
) {
    /**
     * Preparation errors accept only an IOException, while playback errors take any Exception.
     */
    class AdPrepareError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) : AdError(adGroupIndex, adIndexInAdGroup, exception)
    class AdPlaybackError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: Exception) : AdError(adGroupIndex, adIndexInAdGroup, exception)
}
