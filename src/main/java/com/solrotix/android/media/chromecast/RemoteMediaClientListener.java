/*
 * Receives Cast remote media client callbacks for a cast manager held only weakly, and turns them
 * into updates on that manager and its listeners. Each callback first resolves the manager and
 * does nothing if it has been collected. Status updates are applied to the manager on the main
 * thread, and most callbacks pass a numeric code to the manager's data-changed listener. Metadata
 * and queue callbacks both run syncMediaFromRemote. It copies the receiver's queue into the
 * manager, posts skip, stop and start events on the media bus when the current item changes, and
 * then notifies the playback and data listeners.
 */
package com.solrotix.android.media.chromecast;

import android.os.Handler;
import android.os.Looper;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.overlay.ClosedCaptionController;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.android.media.utils.EspnCaptionsManager;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.lang.ref.WeakReference;
import java.util.List;

public class RemoteMediaClientListener extends RemoteMediaClient.Callback {
    private static final String TAG = ChromecastMediaLoader.class.getSimpleName();
    /** A weak reference to the {@link EspnVideoCastManager} instance */
    private WeakReference<EspnVideoCastManager> castManagerWeakReference;

    /**
     * Bound to the main looper, so the player-state updates posted from onStatusUpdated run on the
     * UI thread whichever thread delivers the callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holding the manager weakly means this listener does not keep it alive, so every callback has
     * to handle get() returning null.
     */
    RemoteMediaClientListener(EspnVideoCastManager castManager) {
        castManagerWeakReference = new WeakReference<>(castManager);
    }

    /**
     * This is raised when the remote status has changed (volume, playback and other properties)
     */
    @Override
    public void onStatusUpdated() {

        // The runnable is queued rather than run inline, so the listener notification and
        // setInitialCaptionsState further down execute before setCurrentPlayerState is applied for
        // this update.
        handler.post(new Runnable() {
            @Override
            public void run() {
                EspnVideoCastManager castManager = castManagerWeakReference.get();
                if (castManager == null) {
                    return;
                }

                int mediaSessionState;
                RemoteMediaClient remoteMediaClient = castManager.getRemoteMediaClient();

                if (remoteMediaClient != null) {
                    mediaSessionState = remoteMediaClient.getPlayerState();
                } else {
                    // A missing client is treated as state 0, the same value that triggers the
                    // reset below.
                    mediaSessionState = 0;
                }

                if (mediaSessionState == 0) {
                    // An unknown player state resets the internal media state trackers.
                    castManager.setLastKnownSeekPosition(-1);
                    castManager.setLastKnownDuration(-1);
                }
                // Set after the reset, so a recorded state of 0 always comes with a cleared seek
                // position and duration.
                castManager.setCurrentPlayerState(mediaSessionState);
            }
        });

        EspnVideoCastManager castManager = castManagerWeakReference.get();
        if (castManager != null) {
            OnCastDataChangedListener listener = castManager.getCastDataChangedListener();
            if (listener != null) {
                listener.onCastStatusChanged(1);
            }

            // Checked on every status update; the first one that finds the receiver playing fires
            // the one-shot listener.
            setInitialCaptionsState(castManager);
        }
    }

    @Override
    public void onMetadataUpdated() {
        EspnVideoCastManager castManager = castManagerWeakReference.get();
        if (castManager != null) {
            OnCastDataChangedListener listener = castManager.getCastDataChangedListener();
            if (listener != null) {
                listener.onCastStatusChanged(2);
            }
            syncMediaFromRemote(castManager);

            castManager.setCurrentContentId(null);
        }
    }

    @Override
    public void onQueueStatusUpdated() {
        EspnVideoCastManager castManager = castManagerWeakReference.get();
        if (castManager != null) {
            OnCastDataChangedListener listener = castManager.getCastDataChangedListener();
            if (listener != null) {
                listener.onCastStatusChanged(3);
            }

            RemoteMediaClient remoteMediaClient = castManager.getRemoteMediaClient();
            // A null client maps to PLAYER_STATE_UNKNOWN, which makes the check below false before
            // getIdleReason is ever called on it.
            int playerState = remoteMediaClient != null ? remoteMediaClient.getPlayerState() : MediaStatus.PLAYER_STATE_UNKNOWN;

            if (playerState == MediaStatus.PLAYER_STATE_IDLE && remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                // The media playback has finished
                MediaData currentMediaData = CastUtil.getMediaData(castManager.getCurrentMediaItem());
                // Only an idle player whose idle reason is FINISHED posts MEDIA_END; idle for
                // other reasons, such as an error or interruption, posts nothing here.
                ChromeCastEvents stateEvent = new ChromeCastEvents(
                        9, true,
                        new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_END).setContent(currentMediaData).build());
                ChromeCastEventBus.getInstance().post(stateEvent);
            }

            // over here check if current media is changing and then call another listener that will have
            // all the information about the changed media item
            syncMediaFromRemote(castManager);
        }
    }

    @Override
    public void onPreloadStatusUpdated() {
        EspnVideoCastManager castManager = castManagerWeakReference.get();
        if (castManager != null) {
            // Set before the listener is notified, so a listener reading the flag already sees it
            // as true.
            castManager.setPreloadStatusUpdated(true);

            OnCastDataChangedListener listener = castManager.getCastDataChangedListener();
            if (listener != null) {
                listener.onCastStatusChanged(4);
            }
        }
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        EspnVideoCastManager castManager = castManagerWeakReference.get();
        if (castManager != null) {
            OnCastDataChangedListener listener = castManager.getCastDataChangedListener();
            if (listener != null) {
                listener.onCastStatusChanged(5);
            }
        }
    }

    @Override
    public void onAdBreakStatusUpdated() {

    }

    /**
     * Once the chromecast device is connected and the remote player is playing,
     * notify the first playing listener once and clear it.
     * @param castManager the cast manager
     */
    private void setInitialCaptionsState(EspnVideoCastManager castManager) {
        if (castManager.isDeviceConnected()) {

            RemoteMediaClient remoteMediaClient = castManager.getRemoteMediaClient();
            int playerState = remoteMediaClient.getPlayerState();

            if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                ClosedCaptionController.FirstPlayingListener firstPlayingListener = castManager.getFirstPlayingListener();
                // Cleared right after firing, so later playing updates skip it until a new
                // listener is set on the manager.
                if (firstPlayingListener != null) {
                    firstPlayingListener.hasStartedPlaying();
                    castManager.setFirstPlayingListener(null);
                }
            }
        }
    }

    /**
     * A method used as a utility to sync up all the media that are there in the app's data list and
     * the media that are there in the chromecast's media info list .
     */
    public void syncMediaFromRemote(EspnVideoCastManager castManager) {
        // Returns before any listener is called, unlike the no-media-status branch below, which
        // still notifies the playback listener.
        if (!castManager.isDeviceConnected()) {
            return;
        }

        boolean isQueueChanged = false;
        RemoteMediaClient remoteMediaClient = castManager.getRemoteMediaClient();

        if (remoteMediaClient != null && remoteMediaClient.getMediaStatus() != null) {

            List<MediaQueueItem> newQueueItems = remoteMediaClient.getMediaStatus().getQueueItems();

            // A null or empty queue leaves the stored queue and current item untouched and
            // isQueueChanged false, so only the playback listener is called at the end.
            if (newQueueItems != null && !newQueueItems.isEmpty()) {

                List<MediaQueueItem> currentQueueItems = castManager.getMediaQueue();
                // The manager's list is emptied and refilled in place, so anything holding that
                // list sees the receiver's items.
                currentQueueItems.clear();
                currentQueueItems.addAll(newQueueItems);
                isQueueChanged = true;

                MediaQueueItem newItem = remoteMediaClient.getCurrentItem();
                // we have changed metadata as well. Lets inform them
                if (castManager.isCurrentMediaChanged(newItem)) {
                    // Read before setCurrentItem runs, so the SKIPPED and PLAYBACK_STOPPED events
                    // carry the media that was playing before the switch, while PLAYBACK_STARTED
                    // carries the new item.
                    MediaData currentMediaData = CastUtil.getMediaData(castManager.getCurrentMediaItem());

                    // if the previous media stopped within its first 3 seconds, report it as skipped
                    long seekPos = castManager.getLastKnownSeekPosition();
                    // The -1 reset value excludes positions that were never recorded. For example,
                    // 2500 ms posts SKIPPED then PLAYBACK_STOPPED, while 5000 ms or -1 posts only
                    // PLAYBACK_STOPPED.
                    if (seekPos != -1
                            && seekPos < 3000L) {

                        CommonMediaBus mediaBus = CommonMediaBus.getInstance();

                        MediaStateEvent stateEvent = new MediaStateEvent(
                                MediaStateEvent.Type.SKIPPED,
                                currentMediaData);
                        mediaBus.post(stateEvent);
                    }

                    CommonMediaBus mediaBus = CommonMediaBus.getInstance();
                    MediaStateEvent stopEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STOPPED, currentMediaData);
                    mediaBus.post(stopEvent);

                    // Reset so that the next item change reports a skip only after
                    // setLastKnownSeekPosition is called again with a real position.
                    castManager.setLastKnownSeekPosition(-1);

                    // with the newItem, update the metadata and other information and set a new playing media
                    castManager.setCurrentItem(newItem);

                    if (isQueueChanged) {
                        // A null current item stops here, with no PLAYBACK_STARTED event and no
                        // caption toggle.
                        if (newItem != null) {
                            mediaBus = CommonMediaBus.getInstance();
                            MediaStateEvent startEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STARTED, CastUtil.getMediaData(castManager.getCurrentItem()));
                            mediaBus.post(startEvent);

                            EspnCaptionsManager captionsManager = EspnCaptionsManager.getInstance();
                            captionsManager.toggleCaptions();
                        }
                    }
                }
            }
        } else {
            // if currently no media info is in chromecast, just clear all media info
            List<MediaQueueItem> currentQueueItems = castManager.getMediaQueue();
            // With no media status the stored queue and current item are cleared, but
            // isQueueChanged stays false, so onCastDataChanged is not called for this clearing.
            currentQueueItems.clear();
            castManager.setCurrentItem(null);
        }

        CastPlaybackChangeListener listener = castManager.getCastPlaybackChangeListener();
        if (listener != null) {
            // Called on every sync while connected, even when nothing changed; after the clearing
            // branch the item passed is null.
            listener.onPlaybackChanged(castManager.getCurrentItem());
        }

        OnCastDataChangedListener castListener = castManager.getCastDataChangedListener();
        // Fires only when the receiver reported a non-empty queue that was copied into the
        // manager.
        if (castListener != null && isQueueChanged) {
            castListener.onCastDataChanged(castManager.getMediaQueue());
        }
    }
}
