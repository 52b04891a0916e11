/*
 * Forwards scrubbing callbacks to a swappable observer; calls are dropped while observer is null.
 */
package com.fentatia.player

import com.fentatia.player.ads.ScrubbingObserver

class ScrubbingObserverWrapper : ScrubbingObserver {
    var observer: ScrubbingObserver? = null
    override fun onScrubbing(startMs: Long, targetMs: Long) {
        observer?.onScrubbing(startMs, targetMs)
    }
}
