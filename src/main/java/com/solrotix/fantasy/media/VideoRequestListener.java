/*
 * Callback that receives the MediaData built for one requested video.
 */
package com.solrotix.fantasy.media;

import com.solrotix.android.media.model.MediaData;

public interface VideoRequestListener {
    void onVideoRequested(MediaData mediaData);
}
