/*
 * Builds localized labels for a video track from string resources: one for resolution, and one
 * that combines bitrate with the data used per hour of playback. getBitrateDescription joins the
 * outputs of the two private helpers into one string.
 */
package com.fentatia.player.util;

import android.content.res.Resources;

import com.fentatia.player.R;
import com.fentatia.player.tracks.VideoTrack;

public class VideoTrackFormatter {

    private static final float FPS30 = 30;
    private static final float BIT_TO_BYTE = 8;
    private static final float BITRATE = 1000000;
    private static final float BITRATE_KBPS = 1024;
    private static final float BITRATE_MBPS = 1024 * 1024;
    private static final float MB_GB_THRESHOLD = 700;
    private static final float KB_IN_MB = 1024;
    private static final float MB_IN_GB = 1024;
    private static final float SECOND_IN_HOUR = 3600;

    private VideoTrackFormatter() {
    }

    /**
     * Frame rate is shown only above 30, so a 60 fps track gets height and rate while a 30 fps
     * track gets height alone.
     */
    public static String getResolutionDescription(VideoTrack track, Resources resources) {
        if (track.frameRate > FPS30) {
            return resources.getString(R.string.videotrackResolutionAndFramerate, track.height, track.frameRate);

        }
        return resources.getString(R.string.videotrackResolution, track.height);
    }

    public static String getBitrateDescription(VideoTrack track, Resources resources) {
        return resources.getString(R.string.videotrackBitrateDesc,
                getBitrate(track, resources),
                getDataPerHour(track, resources));
    }

    private static String getBitrate(VideoTrack track, Resources resources) {
        // For example, 5,000,000 passes the 1024 test and is shown as 5,000,000 / 1,048,576 ≈ 4.77
        // with the Mbps string.
        if (track.bitrate > BITRATE_KBPS) {
            return resources.getString(R.string.videotrackBitrateMbps, track.bitrate / BITRATE_MBPS);
        }
        return resources.getString(R.string.videotrackBitrateKbps, track.bitrate / BITRATE_KBPS);
    }

    private static String getDataPerHour(VideoTrack track, Resources resources) {
        // Example: 4,000,000 / 8,000,000 = 0.5, and times 3600 gives 1800; that is at least 700,
        // so the last line reports 1800 / 1024 ≈ 1.76 with the gigabytes string.
        float bytesPerSec = track.bitrate / (BIT_TO_BYTE * BITRATE);
        float mbPerHr = bytesPerSec * SECOND_IN_HOUR;

        if (mbPerHr < MB_GB_THRESHOLD) {
            return resources.getString(R.string.videotrackMegabytesPerHour, mbPerHr);
        }
        return resources.getString(R.string.videotrackGigabytesPerHour, mbPerHr / MB_IN_GB);
    }
}
