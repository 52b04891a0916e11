package com.solrotix.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Container API for building the intent that launches the video player.
 */

public class EspnVideoPlayer {
	/**
	 * Context used both to build and to start the intent; an application context needs
	 * FLAG_ACTIVITY_NEW_TASK, which is never set here.
	 */
	private Context mContext;
	private Uri mContentUri;
	private String mTitle;
	private String mShareString;
	/**
	 * Extras are applied before the title, share string and list, so a custom extra with one of
	 * those keys is overwritten.
	 */
	private HashMap<String, String> mExtras;
	private ArrayList<VideoWrapper> videoWrappers;

	/**
	 * Protected so a subclass can override getVideoPlayerActivityClass; callers outside use
	 * newPlayer.
	 */
	protected EspnVideoPlayer(Context context) {
		mContext = context;
		mExtras = new HashMap<String, String>();
		videoWrappers  = new ArrayList<VideoWrapper>();
	}

	public static EspnVideoPlayer newPlayer(Context context) {
		return new EspnVideoPlayer(context);
	}

	/**
	 * Launches the video player.
	 */
	public void play() {
		Intent intent = new Intent(mContext, getVideoPlayerActivityClass());
		intent.setDataAndType(mContentUri, "video/*");
		for (Map.Entry<String, String> extra : mExtras.entrySet()) {
			intent.putExtra(extra.getKey(), extra.getValue());
		}
		
		// An empty list is left out, so the activity falls back to the single content URI.
		if(!videoWrappers.isEmpty()){
			// The activity checks for this key first, so when present it wins over both the
			// content URI and a URL list.
			intent.putParcelableArrayListExtra(EspnVideoPlayerActivity.EXTRA_VIDEO_WRAPPER_LIST, videoWrappers);
		}

		intent.putExtra(EspnVideoPlayerActivity.EXTRA_VIDEO_TITLE, mTitle);
		intent.putExtra(EspnVideoPlayerActivity.EXTRA_SHARE_STRING, mShareString);
		mContext.startActivity(intent);
	}
	
	/**
	 * Launches the video player with sequential list of video.
	 * @param videoUrlList
	 */
	public void sequentialPlay(ArrayList<String> videoUrlList) {
		Intent intent = new Intent(mContext, getVideoPlayerActivityClass());
		// Throws IndexOutOfBoundsException on an empty list; the first entry is also kept as the
		// intent data.
		intent.setDataAndType(Uri.parse(videoUrlList.get(0)), "video/*");
		for (Map.Entry<String, String> extra : mExtras.entrySet()) {
			intent.putExtra(extra.getKey(), extra.getValue());
		}
		
		if(!videoWrappers.isEmpty()){
			intent.putParcelableArrayListExtra(EspnVideoPlayerActivity.EXTRA_VIDEO_WRAPPER_LIST, videoWrappers);
		}
		
		// Ignored by the activity when a wrapper list was also set, because the wrapper key is
		// checked first.
		intent.putStringArrayListExtra(EspnVideoPlayerActivity.EXTRA_VIDEO_URL_LIST, videoUrlList);
		mContext.startActivity(intent);
	}

	/**
	 * Override point for launching a subclass of the player activity with the same extras.
	 */
	protected Class<? extends EspnVideoPlayerActivity> getVideoPlayerActivityClass() {
	    return EspnVideoPlayerActivity.class;
	}

	/**
	 * Set the content URI.
	 */
	public EspnVideoPlayer setContentUri(Uri contentUri) {
		mContentUri = contentUri;
		return this;
	}

	/**
	 * Set the video title.
	 */
	public EspnVideoPlayer setContentTitle(String title) {
		mTitle = title;
		return this;
	}

	/**
	 * Set the share string used for sharing the video
	 */
	public EspnVideoPlayer setShareString(String shareString) {
		mShareString = shareString;
		return this;
	}

	/**
	 * Insert a string into the intent used to launch your video player. Can be
	 * extracted by the video player activity using
	 * {@link android.content.Intent#getStringExtra(String)}.
	 */
	public EspnVideoPlayer putStringIntentExtra(String key, String value) {
		mExtras.put(key, value);
		return this;
	}
	
	/**
	 * Set the list of VideoWrappers put into the intent used to launch your video player
	 * when it is not empty. Can be extracted by the video player activity using
	 * {@link android.content.Intent#getParcelableArrayListExtra(String)}.
	 */
	public EspnVideoPlayer setVideoWrapperExtra(ArrayList<VideoWrapper> videoWrapperlist) {
		// The list is kept by reference, so later changes by the caller show up in the next play
		// call; passing null makes play throw.
		this.videoWrappers = videoWrapperlist;
		return this;
	}
}
