package com.evtetec.dmp.trickplay.bif

import java.util.TreeMap

/**
 * Holds the trick-play thumbnails read from BIF files, keyed by stream position, and answers the
 * thumbnail for a position. It is filled from a background thread and read from the player's, so
 * every access is synchronized.
 */
class BifBitmapManager {

    private val entries = TreeMap<Long, ByteArray>()

    @Synchronized
    fun addAll(images: List<BifEntry>) {
        images.forEach { entries[it.timestampMs] = it.bytes }
    }

    @Synchronized
    fun clear() {
        entries.clear()
    }

    /**
     * The image bytes of the last thumbnail at or before [positionMs], or an empty array when there
     * is none.
     */
    @Synchronized
    fun loadBytes(positionMs: Long): ByteArray =
        entries.floorEntry(positionMs)?.value ?: ByteArray(0)
}
