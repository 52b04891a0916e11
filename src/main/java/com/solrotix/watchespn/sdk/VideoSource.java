/*
 * Maps three video sources to short string codes and back. fromValue looks codes up in a static
 * map built from values() and returns null for an unknown or null code.
 */
package com.solrotix.watchespn.sdk;

import java.util.HashMap;
import java.util.Map;

public enum VideoSource {
    DOMESTIC("espn"),
    INTERNATIONAL("intl"),
    DEPORTES("deportes");

    private static final Map<String, VideoSource> map = new HashMap<>(3);
    static {
        for (VideoSource videoSource : values()) {
            map.put(videoSource.value, videoSource);
        }
    }

    public final String value;

    VideoSource(String value) {
        this.value = value;
    }

    public static VideoSource fromValue(String value) {
        return map.get(value);
    }
}
