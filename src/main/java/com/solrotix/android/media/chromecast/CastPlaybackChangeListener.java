/*
 * Defines a callback that receives the Cast queue item that playback changed to.
 */
package com.solrotix.android.media.chromecast;

import com.google.android.gms.cast.MediaQueueItem;

public interface CastPlaybackChangeListener {
    void onPlaybackChanged(MediaQueueItem queueItem);

}
