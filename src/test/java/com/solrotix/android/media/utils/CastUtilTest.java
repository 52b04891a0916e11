/*
 * Builds cast content for a live and a non-live audio stream with createCastContent and checks the
 * content type written into each one's custom data under KEY_CONTENT_TYPE.
 */
package com.solrotix.android.media.utils;

import static org.junit.Assert.assertEquals;

import com.solrotix.watchespn.sdk.CastContent;

import org.junit.Test;

import java.util.HashMap;

public class CastUtilTest {

    @Test
    public void castContentForLiveAudioIsTaggedLiveAndForReplayIsTaggedNonLive() {
        CastContent live = CastUtil.createCastContent("https://example.com/live.m3u8", "Live show", true,
                "101", "Live now", "https://example.com/live.png", new HashMap<String, String>());
        CastContent replay = CastUtil.createCastContent("https://example.com/replay.m3u8", "Replay", false,
                "102", "Earlier", "https://example.com/replay.png", new HashMap<String, String>());

        // The custom data holds the type as text, hence String.valueOf on the constant before
        // comparing.
        assertEquals(String.valueOf(CastUtil.CONTENT_TYPE_AUDIO_LIVE), live.customData().get(CastUtil.KEY_CONTENT_TYPE));
        assertEquals(String.valueOf(CastUtil.CONTENT_TYPE_AUDIO), replay.customData().get(CastUtil.KEY_CONTENT_TYPE));
    }
}
