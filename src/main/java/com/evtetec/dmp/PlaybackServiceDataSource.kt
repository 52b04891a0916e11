/*
 * Pairs the service state with a StateFlow of possibly-null media capabilities.
 */
package com.evtetec.dmp

import kotlinx.coroutines.flow.StateFlow

data class PlaybackServiceDataSource(
    val playbackServiceState: PlaybackServiceState,
    val mediaCapabilitiesInfo: StateFlow<MediaCapabilitiesInfo?>
)
