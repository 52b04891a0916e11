// Stand-in for com.google.android.gms.cast.MediaStatus (Google Play services Cast, not served): the status of the
// media on a Cast receiver, its player state, idle reason, stream position and queue. Without a Cast device no receiver reports one.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    public static final int IDLE_REASON_NONE = 0;
    /**
     * Only the idle reasons NONE and FINISHED are defined in this stub. The Cast SDK's MediaStatus
     * also defines IDLE_REASON_CANCELED, IDLE_REASON_INTERRUPTED and IDLE_REASON_ERROR.
     */
    public static final int IDLE_REASON_FINISHED = 1;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;
    private final int currentItemId;
    private final List<MediaQueueItem> queueItems;

    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason, long streamPosition, int currentItemId,
            List<MediaQueueItem> queueItems) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.currentItemId = currentItemId;
        this.queueItems = queueItems == null ? new ArrayList<>() : new ArrayList<>(queueItems);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }
}
