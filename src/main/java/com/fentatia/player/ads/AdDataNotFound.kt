/*
 * Exception for a media item that has no ad data for QoE; its cause is a
 * Resources.NotFoundException naming the item's URI.
 */
package com.fentatia.player.ads

import android.content.res.Resources
import androidx.media3.common.MediaItem

class AdDataNotFound(mediaItem: MediaItem) : Exception("Could not find AdData info for QoE", Resources.NotFoundException("No AdData for uri ${mediaItem.localConfiguration?.uri}"))
