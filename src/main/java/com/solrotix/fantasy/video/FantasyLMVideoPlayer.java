/*
 * Builds a video player that launches FantasyLMVideoPlayerActivity and carries the JSON request
 * data from the JS layer as an intent extra. newPlayer is the only way to create one: it
 * constructs the player and stores the request data under EXTRA_VIDEO_REQUEST_DATA, which the
 * activity reads back in its onCreate.
 */
package com.solrotix.fantasy.video;

import android.content.Context;

import com.solrotix.video.EspnVideoPlayer;
import com.solrotix.video.EspnVideoPlayerActivity;

public class FantasyLMVideoPlayer extends EspnVideoPlayer {
	
	/* --------------------------------------------------------------------- */
    // Constructors
    /* --------------------------------------------------------------------- */

	// private constructor; instances are created through newPlayer()
	private FantasyLMVideoPlayer(Context context) {
		super(context);
	}

	public static FantasyLMVideoPlayer newPlayer(Context context, String requestData) {
		FantasyLMVideoPlayer videoPlayer = new FantasyLMVideoPlayer(context);
		// The key is shared with FantasyLMVideoPlayerActivity, so changing it on one side alone
		// would leave the activity with null request data.
		videoPlayer.putStringIntentExtra(
				FantasyLMVideoPlayerActivity.EXTRA_VIDEO_REQUEST_DATA, 
				requestData);
		return videoPlayer;
	}
	
	/* --------------------------------------------------------------------- */
    // Public/Protected Methods
    /* --------------------------------------------------------------------- */

	@Override
	protected Class<? extends EspnVideoPlayerActivity> getVideoPlayerActivityClass() {
		// Returning this subclass ties the player to the activity that reads the request data and
		// posts results back.
		return FantasyLMVideoPlayerActivity.class;
	}
	
}
