// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Media extension,
// named by its class when the app registers it with MobileCore; it builds the media, ad break, ad, state and QoE
// info maps and hands out trackers that write what they are given to the log instead of sending it to Adobe.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the maps that the tracking calls take, keyed by dotted names such as media.name or
 * adbreak.position, and hands out trackers that keep their own copy of the config and only log
 * each call they get.
 */
public final class Media {

    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    private static final String EXTENSION_VERSION = "stand-in";

    private Media() {
    }

    public enum MediaType {
        Audio,
        Video
    }

    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        AdSkip,
        ChapterStart,
        ChapterComplete,
        ChapterSkip,
        SeekStart,
        SeekComplete,
        BufferStart,
        BufferComplete,
        BitrateChange,
        StateStart,
        StateEnd
    }

    /**
     * This gives a fixed text, whereas the SDK's Media extension reports its real version number.
     */
    public static String extensionVersion() {
        return EXTENSION_VERSION;
    }

    public static MediaTracker createTracker() {
        return new LogMediaTracker(new HashMap<String, Object>());
    }

    public static MediaTracker createTracker(Map<String, Object> config) {
        return new LogMediaTracker(config != null ? new HashMap<>(config) : new HashMap<String, Object>());
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType,
                                                            MediaType mediaType) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.name", name);
        info.put("media.id", id);
        info.put("media.length", length);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType == MediaType.Audio ? "audio" : "video");
        return info;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("adbreak.name", name);
        info.put("adbreak.position", position);
        info.put("adbreak.starttime", startTime);
        return info;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ad.name", name);
        info.put("ad.id", id);
        info.put("ad.position", position);
        info.put("ad.length", length);
        return info;
    }

    public static HashMap<String, Object> createStateObject(String stateName) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("state.name", stateName);
        return info;
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps,
                                                          long droppedFrames) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("qoe.bitrate", bitrate);
        info.put("qoe.startuptime", startupTime);
        info.put("qoe.fps", fps);
        info.put("qoe.droppedframes", droppedFrames);
        return info;
    }

    static final class MediaExtension extends Extension {
    }

    /** A tracker that keeps its configuration and writes each tracked call to the log. */
    static final class LogMediaTracker implements MediaTracker {

        private static final String TAG = "AdobeMedia";

        private final Map<String, Object> config;

        LogMediaTracker(Map<String, Object> config) {
            this.config = config;
        }

        @Override
        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            log("Session start " + mediaInfo + " " + contextData + " config " + config);
        }

        @Override
        public void trackPlay() {
            log("Play");
        }

        @Override
        public void trackPause() {
            log("Pause");
        }

        @Override
        public void trackComplete() {
            log("Complete");
        }

        @Override
        public void trackSessionEnd() {
            log("Session end");
        }

        @Override
        public void trackError(String errorId) {
            log("Error " + errorId);
        }

        @Override
        public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) {
            log("Event " + event + " " + info + " " + data);
        }

        @Override
        public void updateCurrentPlayhead(double time) {
            log("Playhead " + time);
        }

        @Override
        public void updateQoEObject(Map<String, Object> qoeObject) {
            log("QoE " + qoeObject);
        }

        private static void log(String message) {
            Log.d(TAG, message);
        }
    }
}
