package com.jalvivik.nve.player

import java.io.InputStream

interface OfflineStreamFactory {
    fun inputStream(url: String): InputStream

    /**
     * Opens a stream for the given URL together with the URL it was redirected to.
     */
    fun inputStreamWithRedirectUrl(url: String): InputStreamWithRedirectUrl {
        // The default implementation delegates, so implementers only need to supply inputStream.
        return openRedirectStream(url)
    }
}
