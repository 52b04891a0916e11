/*
 * Holds a TVE playback provider in a single read-only property.
 */
package com.solrotix.media.init

import com.solrotix.media.init.tve.TvePlaybackProvider

class TvePlaybackHolder constructor(val tvePlaybackProvider: TvePlaybackProvider) {
}
