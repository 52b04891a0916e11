package com.evtetec.dmp.media3

import com.evtetec.dmp.ThumbnailInfo
import com.evtetec.dmp.trickplay.bif.BifBitmapManager

class ThumbnailInfoProvider(private val bifBitmapManager: BifBitmapManager) {

    /**
     * Retrieves thumbnail information for the given trick play position.
     * @param positionMs The position in the video where thumbnail information will be found
     */
    fun get(positionMs: Long): ThumbnailInfo {
        // The returned size is always the length of the loaded bytes.
        val data: ByteArray = bifBitmapManager.loadBytes(positionMs)

        return ThumbnailInfo(data, data.size)
    }
}
