/*
 * Plays a list of ranges one after another by seeking the player, driven by time updates. Setting
 * a list only stores it; the next time update seeks to the first range's start, and each later
 * update that reaches the current range's end seeks to the next range. After the last range it
 * jumps to live if the player is live, then reports completion and clears list, current and
 * iterator. Seek-bar touches, seek-to-live clicks and jump clicks cancel through that same
 * completion path.
 */
package com.fentatia.player.catchup;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.VideoPlayer;
import com.fentatia.player.delegates.ControllerDelegate;

import java.util.Iterator;

public class PlaybackRangeDelegate implements ControllerDelegate {
    public VideoPlayer player;
    public PlayerEvents events;
    public PlaybackRangeList list;
    public PlaybackRange current;
    public Iterator<PlaybackRange> iterator;

    public PlaybackRangeDelegate(VideoPlayer player, PlayerEvents events) {
        this.player = player;
        this.events = events;
        this.events.onTimeChanged().subscribe(this::onTimeChanged);
        this.events.onPlaybackRangeList().subscribe(this::setPlaybackRangeList);
        this.events.onPlayerBuffering().subscribe(this::onPlayerBuffering);
        this.events.onSeekBarTouched().subscribe(this::cancel);
        this.events.clicks().onSeekToLiveClicked().subscribe(this::cancel);
        this.events.clicks().onJumpClicked().subscribe(this::cancel);
    }

    public void cancel(Object unused) {
        complete();
    }

    private void complete() {
        events.playbackRangeListCompleted();
        list = null;
        current = null;
        iterator = null;
    }

    public void onTimeChanged(long positionMs) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Example: ranges (10000, 20000) and (50000, 60000); the first update seeks to 10000, an
        // update at 20000 seeks to 50000, and one at 60000 ends the list.
        if (current == null) {
            startRangePlayback();
        } else {
            // Reported on every time update past the start, not only once per range.
            if (positionMs > current.startMs) {
                events.playbackRangeStarted(current);
            }
            if (positionMs >= current.endMs) {
                nextRange();
            }
        }
    }

    private void startRangePlayback() {
        iterator = list.iterator();
        current = iterator.next();
        player.seek(current.startMs);
    }

    public void onPlayerBuffering(boolean isBuffering) {
        if (current == null) {
            return;
        }
        // Buffering counts only while the player sits exactly on the range start, as it does right
        // after a seek.
        if (player.getCurrentPosition() == current.startMs) {
            events.playbackRangeBuffering(current);
        }
    }

    private void nextRange() {
        if (iterator.hasNext()) {
            current = iterator.next();
            player.seek(current.startMs);
        } else {
            if (player.isLive()) {
                player.seekToLive();
            }
            complete();
        }
    }

    public void setPlaybackRangeList(PlaybackRangeList list) {
        this.list = list;
    }
}
