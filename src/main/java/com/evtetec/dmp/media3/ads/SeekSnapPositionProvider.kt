/*
 * Maps a requested seek inside an ad break to the position playback should land on, using
 * whichever snap target provider it is given.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.pbo.SeekLocation
import com.evtetec.dmp.sgai.SnapPositionProvider
import javax.inject.Provider

class SeekSnapPositionProvider(
    private val seekSnapToProvider: Provider<SeekLocation>,
) : SnapPositionProvider {
    override fun snapPosition(
        requestedPositionMs: Long,
        breakStartPositionMs: Long,
        breakEndPositionMs: Long,
    ): Long {
        // Null is treated as start; for example, a request at 5000 in a break from 2000 to 8000
        // lands at 2000, 5000 or 8000 for start, seekLocation and end.
        return when (seekSnapToProvider.get()) {
            SeekLocation.start, null -> breakStartPositionMs
            SeekLocation.seekLocation -> requestedPositionMs
            SeekLocation.end -> breakEndPositionMs
        }
    }
}
