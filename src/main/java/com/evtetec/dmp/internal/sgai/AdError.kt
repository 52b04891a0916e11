package com.evtetec.dmp.internal.sgai

import java.io.IOException

/**
 * Represents an error loading or playing an ad.
 */
sealed class AdError(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val exception: Exception
) {

    /**
     * Represents an error preparing an ad for playback.
     */
    class AdPrepareError(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) : AdError(
        adGroupIndex = adGroupIndex,
        adIndexInAdGroup = adIndexInAdGroup,
        exception = exception
    )

    /**
     * Represents an error during ad playback.
     */
    class AdPlaybackError(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: Exception
    ) : AdError(
        adGroupIndex = adGroupIndex,
        adIndexInAdGroup = adIndexInAdGroup,
        exception = exception
    )
}
