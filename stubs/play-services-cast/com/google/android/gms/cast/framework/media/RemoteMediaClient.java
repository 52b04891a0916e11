// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Google Play services Cast framework, not
// served): the client that controls media on a Cast receiver, given by a CastSession. Without a Cast device no
// receiver is connected: the client has no media status, so it reports no media and an unknown player state, and
// every playback or queue request ends at once with the status "API not connected". It keeps the callbacks and
// progress listeners it is given.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();

    /** The media status the receiver last reported; no receiver reports one here. */
    public MediaStatus getMediaStatus() {
        return null;
    }

    public MediaInfo getMediaInfo() {
        MediaStatus status = getMediaStatus();
        return status == null ? null : status.getMediaInfo();
    }

    public int getPlayerState() {
        MediaStatus status = getMediaStatus();
        return status == null ? MediaStatus.PLAYER_STATE_UNKNOWN : status.getPlayerState();
    }

    public int getIdleReason() {
        MediaStatus status = getMediaStatus();
        return status == null ? MediaStatus.IDLE_REASON_NONE : status.getIdleReason();
    }

    public MediaQueueItem getCurrentItem() {
        MediaStatus status = getMediaStatus();
        return status == null ? null : status.getQueueItemById(status.getCurrentItemId());
    }

    public boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    /** The stream position in milliseconds that the receiver last reported; 0 with no media status. */
    public long getApproximateStreamPosition() {
        MediaStatus status = getMediaStatus();
        return status == null ? 0L : status.getStreamPosition();
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodInMs) {
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        progressListeners.put(listener, periodInMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long playPosition,
            JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode,
            long playPosition, JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> queueInsertItems(MediaQueueItem[] itemsToInsert, int insertBeforeItemId,
            JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> queueNext(JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> queuePrev(JSONObject customData) {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> play() {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> pause() {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> stop() {
        return notConnected();
    }

    public PendingResult<MediaChannelResult> togglePlayback() {
        return isPlaying() ? pause() : play();
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        return notConnected();
    }

    private static PendingResult<MediaChannelResult> notConnected() {
        final Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED);
        return PendingResults.immediatePendingResult((MediaChannelResult) new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }
        });
    }

    /** The result of a media request, with the custom data the receiver answered. */
    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    /** Updates of the progress of the media, in milliseconds. */
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    /** Updates of the receiver's state; every method does nothing unless overridden, as in the library. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }
}
