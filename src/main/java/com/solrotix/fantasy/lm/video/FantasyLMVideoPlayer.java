/*
 * Builds a video player that carries the caller's request data as an intent extra and names
 * FantasyLMVideoPlayerActivity as its player activity, which reads the data back under the same
 * key.
 */
package com.solrotix.fantasy.lm.video;

import android.content.Context;

import com.solrotix.video.EspnVideoPlayer;
import com.solrotix.video.EspnVideoPlayerActivity;

public class FantasyLMVideoPlayer extends EspnVideoPlayer {

    /**
     * The private constructor means instances come only from newPlayer, so the extra is always
     * attached.
     */
    private FantasyLMVideoPlayer(Context ctx) {
        super(ctx);
    }

    public static FantasyLMVideoPlayer newPlayer(Context ctx, String videoRequestData) {
        FantasyLMVideoPlayer player = new FantasyLMVideoPlayer(ctx);

        player.putStringIntentExtra(FantasyLMVideoPlayerActivity.EXTRA_VIDEO_REQUEST_DATA, videoRequestData);

        return player;
    }

    @Override
    protected Class<? extends EspnVideoPlayerActivity> getVideoPlayerActivityClass() {
        return FantasyLMVideoPlayerActivity.class;
    }

}
