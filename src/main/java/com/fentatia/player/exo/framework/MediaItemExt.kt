package com.fentatia.player.exo.framework

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem

/**
 * Adds a RequestMetadata to the MediaItem.Builder which includes a "SGAI" key with a value of true if [sgai] is true.
 */
fun MediaItem.Builder.setUseSgai(sgai: Boolean): MediaItem.Builder {
    // Without sgai the request metadata is replaced with EMPTY, which also drops any request
    // metadata set earlier on this builder.
    val requestMetadata = if (sgai) {
        MediaItem.RequestMetadata.Builder().setExtras(
            bundleOf("SGAI" to true)
        ).build()
    }
    else {
        MediaItem.RequestMetadata.EMPTY
    }
    return setRequestMetadata(requestMetadata)
}

/**
 * Returns true if the MediaItem shouldUseSgai based on requestMetadata extras containing a "SGAI" key.
*/
fun MediaItem.shouldUseSgai(): Boolean {
    // Only the key's presence counts, not its value, so an extra with "SGAI" mapped to false still
    // returns true.
    return (requestMetadata.extras?.containsKey("SGAI") == true)
}
