/*
 * Listener for media queue changes and status changes reported as int codes; the constants define
 * the five codes.
 */
package com.solrotix.android.media.chromecast;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public interface OnCastDataChangedListener {
    int STATUS_UPDATE = 1;
    int METADATA_UPDATE = 2;
    int QUEUE_STATUS_UPDATE = 3;
    int PRELOAD_STATUS_UPDATE = 4;
    int SENDING_REMORT_MEDIA = 5;
    void onCastDataChanged(List<MediaQueueItem> mediaQueue);
    void onCastStatusChanged(int castStatusChangedFor);
}
