/*
 * Sends media to the Cast receiver through EspnVideoCastManager, either as a single item or as a
 * queue. The manager is held weakly, so each call first checks that it is still alive and does
 * nothing otherwise. The remote client's load calls are posted to the main thread's handler. The
 * manager's bookkeeping (preload flag and current content id) is updated at once on the calling
 * thread, so it can take effect before the load itself runs.
 */
package com.solrotix.android.media.chromecast;

import android.os.Handler;
import android.os.Looper;

import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.utilities.LogHelper;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ChromecastMediaLoader {

    private static final String TAG = "ChromecastMediaLoader";

    /**
     * A weak reference, so this loader does not keep the manager alive.
     */
    private WeakReference<EspnVideoCastManager> castManagerWeakReference;
    private Handler handler = new Handler(Looper.getMainLooper());

    ChromecastMediaLoader(EspnVideoCastManager castManager) {
        castManagerWeakReference = new WeakReference<EspnVideoCastManager>(castManager);
    }

    public void loadMedia(MediaInfo mediaInfo, boolean autoPlay,
                          long position) {
        loadMedia(mediaInfo, autoPlay, position, null);
    }

    public void loadMedia(final MediaInfo mediaInfo, final boolean autoPlay,
                          final long position, final JSONObject customData) {
        final EspnVideoCastManager espnVideoCastManager = castManagerWeakReference.get();
        // Loads only when the manager reports a cast connection, the media and remote client
        // exist, and CastUtil reports the media as changed. Otherwise the request is dropped
        // without notice.
        if (espnVideoCastManager != null) {
            if (espnVideoCastManager.isConnectedToCast() &&
                    canSupportNewMedia(mediaInfo, espnVideoCastManager) &&
                    CastUtil.isMediaUpdated(espnVideoCastManager, null, mediaInfo, 4)) {

                LogHelper.v(TAG, "Launching ChromeCast --> url : " + mediaInfo.getContentId());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The remote client is fetched when the runnable runs on the main thread,
                        // not when it was queued.
                        espnVideoCastManager.getRemoteMediaClient().load(mediaInfo,
                                autoPlay, position, customData);
                    }
                });
                espnVideoCastManager.setPreloadStatusUpdated(false);
                espnVideoCastManager.setCurrentContentId(mediaInfo.getContentId());
                espnVideoCastManager.isDeviceConnected();
            }
        }
    }

    private boolean canSupportNewMedia(MediaInfo mediaInfo, EspnVideoCastManager espnVideoCastManager) {
        return (mediaInfo != null && espnVideoCastManager.getRemoteMediaClient() != null && espnVideoCastManager.isDeviceConnected());
    }

    public void loadMediaInQueue(final MediaQueueItem[] mediaInfos, final int startIndex, final int repeatMode,
                                 final long playPosition, final JSONObject jsonObject) {
        final EspnVideoCastManager espnVideoCastManager = castManagerWeakReference.get();
        // A queue is loaded only with a live manager, a remote client and at least one item, so a
        // null or empty array is ignored. Unlike loadMedia, no connection or media-change check is
        // made here.
        if (espnVideoCastManager != null && espnVideoCastManager.getRemoteMediaClient() != null && mediaInfos != null && mediaInfos.length > 0) {
            espnVideoCastManager.setPreloadStatusUpdated(false);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    espnVideoCastManager.getRemoteMediaClient().queueLoad(mediaInfos, startIndex, repeatMode, playPosition, jsonObject);
                }
            });
        }
    }
}
