package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.AdMetadata

/**
 * Supplies the ad metadata of the current pause ad.
 */
interface PauseAdMetadataProvider {
    /**
     * Read as a property, so each access may reflect the current pause ad.
     */
    val pauseAdMetadata: AdMetadata
}
