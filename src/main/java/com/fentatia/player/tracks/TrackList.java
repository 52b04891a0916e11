/*
 * Sorts tracks by type into separate lists for video, audio, non-forced subtitles, forced
 * subtitles and everything else, and exposes them as one sequence. addTrack and addTracks route by
 * runtime type, and subtitles always pass through addSubtitleTrack, which splits off forced tracks
 * and updates the selection flag. size and get count only the video, audio, subtitle and misc
 * lists, while the iterator also yields forced subtitles between subtitles and misc. The getters
 * hand out the live lists, so a caller that edits one edits this TrackList.
 */
package com.fentatia.player.tracks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link TrackList} is a group of tracks that span video, audio, subtitle, etc. In otherwords, it's
 * all the tracks for content.
 */
public class TrackList implements Iterable<Track> {

    /**
     * Package-visible so TrackListIterator can take iterators from each list directly.
     */
    List<VideoTrack> videoTracks = new ArrayList<>();
    List<AudioTrack> audioTracks = new ArrayList<>();
    List<SubtitleTrack> subtitleTracks = new ArrayList<>();
    List<Track> miscTracks = new ArrayList<>();
    List<SubtitleTrack> forcedSubtitleTracks = new ArrayList<>();
    /**
     * Becomes true once any non-forced subtitle added through addSubtitleTrack reports itself
     * selected; no method here sets it back to false.
     */
    private boolean textTrackSelected = false;

    public TrackList() {
        //No-op
    }

    public TrackList(Collection<Track> tracks) {
        this();
        addTracks(tracks);
    }

    public void addAudio(AudioTrack track) {
        if (track != null) {
            audioTracks.add(track);
        }
    }

    /**
     * Add track to miscTracks
     */
    public void addMiscTrack(Track track) {
        if (track != null) {
            miscTracks.add(track);
        }
    }

    /**
     * Add an off subtitle track if a subtitle track is present.
     */
    public void addOffSubtitleTrackIfNeeded(OffSubtitleTrack track) {
        // The off track is inserted only when at least one subtitle track exists, and at index 0
        // so it comes first in the subtitle list.
        if (subtitleTracks.isEmpty()) {
            return;
        }

        subtitleTracks.add(0, track);
    }

    public void addSubtitleTrack(SubtitleTrack track) {
        if (track != null) {
            // Forced tracks go to their own list and leave textTrackSelected untouched.
            if (track.isForced()) {
                forcedSubtitleTracks.add(track);
            } else {
                subtitleTracks.add(track);
                this.textTrackSelected |= track.isSelected(true);
            }
        }
    }

    /**
     * Add track to list.
     */
    public void addTrack(Track track) {
        // There is no null check here, so null fails every instanceof test and is appended to
        // miscTracks; video and audio skip addVideo and addAudio.
        if (track instanceof VideoTrack) {
            videoTracks.add((VideoTrack) track);
        } else if (track instanceof AudioTrack) {
            audioTracks.add((AudioTrack) track);
        } else if (track instanceof SubtitleTrack) {
            addSubtitleTrack((SubtitleTrack) track);
        } else {
            miscTracks.add(track);
        }
    }

    public void addTracks(Collection<Track> tracks) {
        for (Track t : tracks) {
            addTrack(t);
        }
    }

    public void addVideo(VideoTrack track) {
        if (track != null) {
            videoTracks.add(track);
        }
    }

    /**
     * Unlike size and get, this also searches the forced subtitle list.
     */
    public boolean contains(Track track) {
        return videoTracks.contains(track)
                || audioTracks.contains(track)
                || subtitleTracks.contains(track)
                || miscTracks.contains(track)
                || forcedSubtitleTracks.contains(track);
    }

    public Track get(int pos) {
        if (pos > size()) {
            throw new IndexOutOfBoundsException(
                    String.format(java.util.Locale.US, "%s%d%s%s", "TrackList index out of bounds: ",
                            pos, " size: ", size()));
        }

        // Positions follow list order. For example, with 2 video, 3 audio and 1 subtitle track,
        // end1=2, end2=5 and end3=6, so pos 4 maps to audio index 2 and pos 6 to misc index 0.
        int end1 = videoTracks.size();
        int end2 = end1 + audioTracks.size();
        int end3 = end2 + subtitleTracks.size();

        if (pos < end1) {
            return videoTracks.get(pos);
        } else if (pos < end2) {
            return audioTracks.get(pos - end1);
        } else if (pos < end3) {
            return subtitleTracks.get(pos - end2);
        } else {
            return miscTracks.get(pos - end3);
        }
    }

    public Collection<AudioTrack> getAudioLanguages() {
        // Keys on label: a later track with the same label replaces the stored value but keeps the
        // first one's place. For example, labels en, fr, en give the second en track followed by
        // fr.
        Map<String, AudioTrack> languages = new LinkedHashMap<>();
        for (AudioTrack track : audioTracks) {
            languages.put(track.getLabel(), track);
        }
        return languages.values();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<AudioTrack> getAudioTracks() {
        return audioTracks;
    }

    public List<SubtitleTrack> getForcedSubtitleTracks() {
        return forcedSubtitleTracks;
    }

    public List<Track> getMiscTracks() {
        return miscTracks;
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return subtitleTracks;
    }

    public List<VideoTrack> getVideoTracks() {
        return videoTracks;
    }

    /**
     * Counts only non-forced subtitles, so an off track added by addOffSubtitleTrackIfNeeded
     * counts too.
     */
    public boolean hasClosedCaptionTrack() {
        return subtitleTracks.size() != 0;
    }

    public boolean isTextTrackSelected() {
        return this.textTrackSelected;
    }

    @Override
    public Iterator<Track> iterator() {
        return new TrackListIterator(this);
    }

    /**
     * Replaces the video, audio or subtitle tracks with the given track; any other track is
     * appended to the misc tracks.
     */
    public void replaceTrack(Track track) {

        // A SubtitleTrack replaces subtitleTracks whether or not it is forced, and
        // textTrackSelected keeps its current value. Non-matching tracks are appended to misc, not
        // swapped in.
        if (track instanceof VideoTrack) {
            //Replace general videoTrack using a clear and addVideoTrack
            videoTracks.clear();
            videoTracks.add((VideoTrack) track);
        } else if (track instanceof AudioTrack) {
            audioTracks.clear();
            audioTracks.add((AudioTrack) track);
        } else if (track instanceof SubtitleTrack) {
            subtitleTracks.clear();
            subtitleTracks.add((SubtitleTrack) track);
        } else {
            miscTracks.add(track);
        }
    }

    /**
     * Forced subtitle tracks are left out of this count.
     */
    public int size() {
        return videoTracks.size() + audioTracks.size() + subtitleTracks.size() + miscTracks.size();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("TrackList: ");
        // This loop uses TrackListIterator, so it already includes the forced subtitle list.
        for (Track track : this) {
            builder.append(track.toString());
            builder.append(",\n");
        }
        for (Track forcedSubtitleTrack : forcedSubtitleTracks) {
            builder.append(forcedSubtitleTrack.toString());
            builder.append(",\n");
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * Takes iterators over the live lists when constructed, so adding to or removing from those
     * ArrayLists during iteration makes a later call throw ConcurrentModificationException.
     */
    @Deprecated
    public static class TrackListIterator implements Iterator<Track> {

        private final Iterator<VideoTrack> videoTrackIterator;
        private final Iterator<AudioTrack> audioTrackIterator;
        private final Iterator<SubtitleTrack> subtitleTrackIterator;
        private final Iterator<SubtitleTrack> forcedSubtitleIterator;
        private final Iterator<Track> miscTrackIterator;
        private final TrackList tracks;

        public TrackListIterator(TrackList tracks) {
            this.tracks = tracks;
            videoTrackIterator = tracks.videoTracks.iterator();
            audioTrackIterator = tracks.audioTracks.iterator();
            subtitleTrackIterator = tracks.subtitleTracks.iterator();
            forcedSubtitleIterator = tracks.forcedSubtitleTracks.iterator();
            miscTrackIterator = tracks.miscTracks.iterator();
        }

        @Override
        public boolean hasNext() {
            return videoTrackIterator.hasNext()
                    || audioTrackIterator.hasNext()
                    || subtitleTrackIterator.hasNext()
                    || forcedSubtitleIterator.hasNext()
                    || miscTrackIterator.hasNext();
        }

        @Override
        public Track next() {
            // Each list is drained fully before the next one is read. Once all are exhausted, the
            // misc iterator throws NoSuchElementException.
            if (videoTrackIterator.hasNext()) {
                return videoTrackIterator.next();
            }

            if (audioTrackIterator.hasNext()) {
                return audioTrackIterator.next();
            }

            if (subtitleTrackIterator.hasNext()) {
                return subtitleTrackIterator.next();
            }

            if (forcedSubtitleIterator.hasNext()) {
                return forcedSubtitleIterator.next();
            }

            return miscTrackIterator.next();
        }

    }

}
