/*
 * Holds one share track listener and one MediaData in static fields shared by all callers in the
 * process. Each setter overwrites the previous value, and each getter returns null until its
 * setter has run.
 */
package com.solrotix.android.media.listener;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.share.ShareTrackListener;

/**
 * Share tracker wrapper for setting and getting Espn_Share's singular callback
 */
public class ShareTracker {

    private static ShareTrackListener mShareTracker;
    private static MediaData mMediaData;

    public static ShareTrackListener getShareTrackerListener() {
        return mShareTracker;
    }

    public static void setShareTracker(ShareTrackListener shareTrackListener) {
        mShareTracker = shareTrackListener;
    }

    public static void setMediaData(MediaData mediaData) {
        mMediaData = mediaData;
    }

    public static MediaData getMediaData () {
        return mMediaData;
    }
}
