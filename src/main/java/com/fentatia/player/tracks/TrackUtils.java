/*
 * Decides whether a track carries closed captions by matching its MIME type against the three
 * constants below.
 */
package com.fentatia.player.tracks;

public class TrackUtils {
    public static final String TEXT_VTT = "text/vtt";
    public static final String APPLICATION_CEA_608 = "application/cea-608";
    public static final String APPLICATION_CEA_708 = "application/cea-708";

    private TrackUtils() {

    }

    public static boolean isClosedCaptionTrack(Track track) {
        // A track with no MIME type never counts as a caption track.
        if (track.getMimeType() == null) {
            return false;
        }
        // Lowercased and matched by substring, so "Text/VTT; charset=utf-8" still counts.
        String mimeType = track.getMimeType().toLowerCase();
        return mimeType.contains(TEXT_VTT) || mimeType.contains(APPLICATION_CEA_608) ||
                mimeType.contains(APPLICATION_CEA_708);
    }
}
