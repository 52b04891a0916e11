package com.fentatia.player.ads

import com.fentatia.player.SeekSource

/**
 * A true result from consumesSeekRequested stops the seek from reaching downstream handlers.
 */
interface SeekInterferer {

    /**
     * This will be used to figure out if the seek is something we should consume.  This will be
     * used both for standard seeks as well as scrubbing.
     *
     * if this is consumed, the seek request will not be handled downstream
     *
     */
    fun consumesSeekRequested(
        fromMs: Long,
        toMs: Long,
        seekSource: SeekSource
    ): Boolean
}
