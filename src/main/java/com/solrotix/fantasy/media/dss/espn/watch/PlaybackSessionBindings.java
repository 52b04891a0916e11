/*
 * Relays player events to the watch SDK's BaseAuthPlaybackSession. These cover play, pause, end,
 * seek, buffering, track bitrate and size, ID3 metadata and errors. Two flags add state.
 * Play-state changes are ignored until new media has loaded, and a buffering stop is reported only
 * after a buffering start.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import android.net.Uri;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.bindings.AbstractBindings;
import com.fentatia.player.error.BTMPException;
import com.fentatia.player.id3.Id3Tag;
import com.fentatia.player.id3.PrivateFrameId3Tag;
import com.fentatia.player.id3.TextFrameId3Tag;
import com.fentatia.player.player.tracks.MediaSourceEvents;
import com.fentatia.player.tracks.Track;
import com.fentatia.player.tracks.VideoTrack;
import com.fentatia.player.util.TimePair;
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession;
import com.solrotix.watchespn.sdk.PrivId3Metadata;
import com.solrotix.watchespn.sdk.TextInformationId3Metadata;

public class PlaybackSessionBindings extends AbstractBindings {
    /**
     * Set when buffering starts, and cleared once playback is next reported as playing, so
     * bufferingStopped is sent once per buffering episode.
     */
    private boolean buffering;
    /**
     * Stays false until onNewMedia runs and is never reset. Before then, onPlaybackChanged does
     * nothing.
     */
    private boolean isNewMedia = false;
    private BaseAuthPlaybackSession session;

    public PlaybackSessionBindings(BaseAuthPlaybackSession session) {
        this.session = session;
    }

    @Override
    public void onNewMedia(Uri uri){
        isNewMedia = true;
    }

    @Override
    public void onPlaybackEnded() {
        session.playbackCompleted();
    }

    @Override
    public void onPlayPausedClicked(boolean isPlaying) {
        // A user toggle reports resumed or paused, and a user pause passes false.
        if (isPlaying) {
            session.playbackResumed();
        } else {
            session.playbackPaused(false);
        }
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying) {
        if(!isNewMedia){
            return;
        }
        if (isPlaying) {
            session.playbackStarted(false);
            if (buffering) {
                session.bufferingStopped();
                buffering = false;
            }
        } else {
            session.playbackPaused(false);
        }
    }

    @Override
    public void onLifecycleStop() {
        super.onLifecycleStop();
        // A lifecycle stop reports the pause with true, unlike the play-state pauses, which pass
        // false.
        session.playbackPaused(true);
    }

    @Override
    public void onPlayerBuffering(BufferEvent bufferEvent) {
        this.buffering = true;
        session.bufferingStarted();
    }

    @Override
    public void onSeek(TimePair timePair) {
        session.seekStarted(timePair.getNewTime());
    }

    @Override
    public void onStartedLoadingTrack(MediaSourceEvents.TrackPair pair) {
        Track track = pair.getTrack();
        // Only video tracks are reported. The bitrate is passed as both the first and the third
        // argument, with the height between them.
        if(track instanceof VideoTrack){
            VideoTrack videoTrack = (VideoTrack)track;
            session.bitrateChanged(videoTrack.bitrate, videoTrack.height, videoTrack.bitrate);
            session.videoSizeChanged(videoTrack.width, videoTrack.height);
        }
    }

    @Override
    public void onId3Tag(Id3Tag id3Tag) {
        // Only raw byte payloads are forwarded, and any other payload type is dropped.
        if (id3Tag.getData() instanceof byte[]){
            session.metadataReceived((byte[])id3Tag.getData());
        }

    }

    @Override
    public void onPrivateFrame(PrivateFrameId3Tag tag) {
        PrivId3Metadata privId3Metadata = new PrivId3Metadata(tag.getOwner(), tag.getPrivateData());
        session.metadataReceived(privId3Metadata);
    }

    @Override
    public void onTextFrame(TextFrameId3Tag tag) {
        TextInformationId3Metadata textInfo =
                new TextInformationId3Metadata(tag.getType(), tag.getText());
        session.metadataReceived(textInfo);
    }

    @Override
    public void onPlaybackException(BTMPException throwable) {
        // Every player exception is reported with its message and the flag true.
        session.errorOccurred(throwable.getMessage(), true);
    }
}
