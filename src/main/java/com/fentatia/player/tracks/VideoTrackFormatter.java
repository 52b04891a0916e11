/*
 * Builds localized description strings for a video track from its bitrate, height and frame rate
 * using string resources. getBitrateDescription joins a rate string with an estimate of the data
 * used per hour.
 */
package com.fentatia.player.tracks;

import android.content.res.Resources;

import com.fentatia.player.R;

public class VideoTrackFormatter {

    private static final float BITRATE = 1_000_000;
    private static final float BITRATE_KBPS = 1024;
    private static final float BITRATE_MBPS = 1024 * 1024;
    private static final float BIT_TO_BYTE = 8;
    private static final float FPS30 = 30f;
    private static final float KB_IN_MB = 1024;
    private static final float MB_GB_THRESHOLD = 700;
    private static final float MB_IN_GB = 1024;
    private static final float SECOND_IN_HOUR = 3600;

    private VideoTrackFormatter() {
        //No instance
    }

    private static String getBitrate(VideoTrack track, Resources resources) {
        String description;
        // Values above 1024 are shown in Mbps using a divisor of 1024*1024. For example, 5,000,000
        // becomes about 4.77.
        if (track.getBitrate() > BITRATE_KBPS) {
            float mbps = track.getBitrate() / BITRATE_MBPS;
            description = resources.getString(R.string.videotrackBitrateMbps, mbps);
        } else {
            // Reached only for values of 1024 or less, so the kbps figure is never above 1.
            float kbps = track.getBitrate() / BITRATE_KBPS;
            description = resources.getString(R.string.videotrackBitrateKbps, kbps);
        }
        return description;
    }

    public static String getBitrateDescription(VideoTrack track, Resources resources) {
        return resources.getString(
                R.string.videotrackBitrateDesc,
                getBitrate(track, resources),
                getDataPerHour(track, resources)
        );
    }

    private static String getDataPerHour(VideoTrack track, Resources resources) {
        // Dividing by 8 and by 1,000,000 converts the value to megabytes per second, and
        // multiplying by 3600 gives megabytes per hour. For example, 5,000,000 gives 0.625 × 3600
        // = 2250 MB, which is at least 700, so the result is shown as 2250 / 1024 ≈ 2.20 GB.
        float mbPerHour = (track.getBitrate() / (BIT_TO_BYTE * BITRATE)) * SECOND_IN_HOUR;

        if (mbPerHour < MB_GB_THRESHOLD) {
            return resources.getString(R.string.videotrackMegabytesPerHour, mbPerHour);
        } else {
            float gbPerHour = mbPerHour / KB_IN_MB;
            return resources.getString(R.string.videotrackGigabytesPerHour, gbPerHour);
        }
    }

    public static String getResolutionDescription(VideoTrack track, Resources resources) {
        String description;
        // The frame rate is added only above 30, so a track at exactly 30 fps shows its height
        // alone.
        if (track.getFrameRate() > FPS30) {
            description = resources.getString(
                    R.string.videotrackResolutionAndFramerate,
                    track.getHeight(),
                    track.getFrameRate()
            );
        } else {
            description = resources.getString(
                    R.string.videotrackResolution,
                    track.getHeight()
            );
        }
        return description;
    }

}
