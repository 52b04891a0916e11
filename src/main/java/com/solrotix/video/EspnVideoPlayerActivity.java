/*
 * Plays one video or a sequence of videos supplied by intent extras: a list of parcelable
 * wrappers, a list of URL strings, or a single data URI. Each URL goes straight into a
 * VideoPlayerControl bound to the root view or, if it is not recognised as a video URL, is first
 * resolved on a background task. The control is resumed only once the activity is both resumed and
 * window-focused, tracked by three flags shared by the lifecycle callbacks and the URL task. When
 * a video ends, the activity either finishes or advances to the next URL, and subclasses observe
 * playback through empty protected hooks.
 */
package com.solrotix.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.EspnUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class EspnVideoPlayerActivity extends AppCompatActivity {
	private static final String TAG = EspnVideoPlayerActivity.class.getSimpleName();
	public static final String EXTRA_VIDEO_TITLE = "com.solrotix.video.video_player.extra_video_title";
	public static final String EXTRA_VIDEO_DESCRIPTION = "com.solrotix.video.video_player.extra_video_description";
	public static final String EXTRA_SHARE_STRING = "com.solrotix.video.video_player.extra_share_string";
	public static final String EXTRA_VIDEO_URL_LIST = "com.solrotix.video.video_player.extra_video_url_list";
	public static final String EXTRA_VIDEO_WRAPPER_LIST = "com.solrotix.video.video_player.extra_video_wrapper_list";
	private static final String URL_TYPE_BRIGHTCOVE_ONCE_LINK = "once.unicornmedia.com";   //Brightcove once link

	/**
	 * Tolerance in milliseconds: when buffering stops within this distance of the video's
	 * duration, playback is treated as finished.
	 */
	private static final int videoDurationOffset = 100;
	
	/**
	 * The object of the common player control logic shared between the
	 * given {@link View}.
	 */
	private VideoPlayerControl mControl;

	/**
	 * Whether the activity finishes when playback completes.
	 */
	private boolean mFinishOnCompletion;

	/**
	 * Tasks for loading the video url.
	 */

	private AsyncTask<String, Void, String> mLoadVideoUrlTask;

	/**
	 * Stores the state of activity. This must be maintained to sync activity's
	 * lifecycle to that of the given {@link View}'s.
	 */
	private boolean mResumed = false;

	/**
	 * Stores the focus state of the activity. This must be maintained to sync
	 * activity's lifecycle to that of the given {@link View}'s.
	 */
	private boolean mFocused = false;
	
	/**
	 * True while mControl has had onResume without a matching onPause; it keeps the control from
	 * being resumed or paused twice as focus and resume events arrive in either order.
	 */
	private boolean mControlResumed = false;

	/**
	 * The root view.
	 */
	private View mRootView;

	/**
	 * Playlist playing support.
	 */
	private boolean mIsVideoSequentialPlaying = false;
	/**
	 * Sequence state: URLs in play order, the index of the current one (-1 before any list is
	 * loaded), the list length, and how many videos have been started so far, counted both for
	 * direct starts and for URLs handed to the resolving task.
	 */
	ArrayList<String> mVideoList = new ArrayList<String>();
	int mCurrentIndex = -1;
	int mVideoSize = 0;
	int mPlayVideoCount = 0;

	private Toolbar mToolbar;

	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.espn_video_player_view);
		mRootView = findViewById(R.id.root);
		mToolbar = (Toolbar) findViewById(R.id.video_player_toolbar);
		//If the activity is launched from the video list
		Intent intent= getIntent();
		// The wrapper list takes priority over a URL list; only each wrapper's video URL is kept,
		// so a null list leaves mVideoList empty.
		if(intent!=null && intent.hasExtra(EXTRA_VIDEO_WRAPPER_LIST)){
			ArrayList<VideoWrapper> videoWrapperlist= intent.getParcelableArrayListExtra(EXTRA_VIDEO_WRAPPER_LIST);
			if (videoWrapperlist != null) {
				for (VideoWrapper videoWrapper: videoWrapperlist) {
					mVideoList.add(videoWrapper.getVideoUrl());
				}
			}
			mCurrentIndex=0;
			mVideoSize = mVideoList.size();
			mIsVideoSequentialPlaying = true;
			// The index was just set to 0 and the flag to true, so only an empty list stops here;
			// onCreate then returns before the toolbar is set up and nothing plays.
			if (mVideoSize <= 0 || mCurrentIndex == -1
					|| !mIsVideoSequentialPlaying || mVideoSize <= mCurrentIndex) {
				return;
			}
			startVideo(mVideoList.get(mCurrentIndex));
		}else{
			if(intent!=null && intent.hasExtra(EXTRA_VIDEO_URL_LIST)) {
				mVideoList = intent.getStringArrayListExtra(EXTRA_VIDEO_URL_LIST);
				mCurrentIndex=0;
				mVideoSize = mVideoList.size();
				mIsVideoSequentialPlaying = true;
				if (mVideoSize <= 0 || mCurrentIndex == -1
						|| !mIsVideoSequentialPlaying) {
					return;
				}
				startVideo(mVideoList.get(mCurrentIndex));
			}else{
				// Without either list, the intent's data URI is played alone; if it is null
				// nothing starts.
				Uri contentUri = intent.getData();
				if (contentUri != null) {
					startVideo(contentUri.toString());
				}
			}
		}

		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			setUpToolbar();
		}

	}
	
	/**
	Set ActionBar UI specific to Video Player
	 */
	private void setUpToolbar() {
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void startVideo(String playUri) {
		final String videoUrl = playUri;
		
	
		Log.d(TAG, videoUrl);
		// Read on both paths, so onCompletion can finish or advance.
		mFinishOnCompletion = getIntent().getBooleanExtra(android.provider.MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
		// Recognised video URLs get a control at once; anything else goes to the background task,
		// which builds the control when resolution succeeds.
		if (EspnUtils.isVideoUrl(videoUrl)) {
			// Parse the content URI
			Uri contentUri = Uri.parse(videoUrl);
			// Load the video player view
			mControl = getVideoPlayerControl(contentUri);
			mControlResumed = false;

			// Counts this start so finishSequentialPlayingVideo knows when the list is used up;
			// the async path counts in onPreExecute instead.
			if(mIsVideoSequentialPlaying)
				mPlayVideoCount++;
			
			// Ensure that if both the activity and view have come so far in
			// their lifecycle that we are waiting on, we call the related
			// method on the player control.
			if (mFocused && mResumed) {
				mControl.onResume();
				mControlResumed = true;
			}
		} else {
			// Kick off async task to load video
			mLoadVideoUrlTask = new EspnVideoPlayerAsyncTask().execute(videoUrl);
			 if (getActionBar() != null) {
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
			if(EspnUtils.loadLogoFromManifest(this)!= -1) {
				getActionBar().setLogo(EspnUtils.loadLogoFromManifest(this));
			}
			 }
		}
	}
	
	/**
	 * Each call makes a new control whose callbacks forward to the protected hooks; callers assign
	 * the result to mControl themselves.
	 */
	private VideoPlayerControl getVideoPlayerControl(Uri contentUri) {
		return new VideoPlayerControl(mRootView, this, contentUri, new VideoPlayerControl.VideoLifecycleCallbacks() {
			@Override
			public void videoLoaded(int videoDurationMillis) {
				 onVideoLoaded(videoDurationMillis);
			}

			@Override
			public void scrubbed(int currentPositionMillis) {
				onScrubbed(currentPositionMillis);
			}

			@Override
			public void playbackStarted(int currentPositionMillis) {
				onPlaybackStarted(currentPositionMillis);
			}

			@Override
			public void playbackPaused(boolean isFinal, int currentPositionMillis) {
				onPlaybackPaused(isFinal, currentPositionMillis);
			}

			@Override
			public void playbackCompleted(int currentPositionMillis) {
				onPlaybackCompleted(currentPositionMillis);
			}

			@Override
			public void bufferingStop() {
				onBufferingCompleted();
				 // Treats the video as ended when buffering stops near the end: with a duration of
				 // 60000 ms and a position of 59950 ms, 59950 + 100 = 60050 >= 60000, so the
				 // activity advances or finishes without waiting for a completion event.
				 int currentPosition = getCurrentPlaybackPosition() + videoDurationOffset;
							  int videoDuration = getVideoDurationMillis();
							  if(currentPosition >= videoDuration){
								  if(mIsVideoSequentialPlaying){
									finishSequentialPlayingVideo();
								 }else{
								 	finish();
								 }
							  }
				
			}

			@Override
			public void bufferingStart(int currentPositionMillis) {
				onBufferingStarted(currentPositionMillis);
				 
			}
		}){
			@Override
			public void onCompletion() {
				super.onCompletion();
				// Finishing or advancing on completion happens only if the launching intent did
				// not set the finish-on-completion extra to false; its default is true.
				if (mFinishOnCompletion) {
					if(mIsVideoSequentialPlaying) finishSequentialPlayingVideo(); else finish();
				}
			}
		};
	}



	/**
	 * Finish the current video and start next one.
	 */
	public void finishSequentialPlayingVideo() {
		 // Compares started videos, not the index, with the list length. With three URLs: after
		 // the first start the count is 1, so completion moves to index 1 (count 2), then index 2
		 // (count 3), and the next completion sees 3 >= 3 and finishes.
		 if(mPlayVideoCount >= mVideoSize){
			finish();
		}
		else{

			 mCurrentIndex++;

			 //Handle UI specific changes and video onwards
			 runOnUiThread(new Runnable() {
				 @Override
				 public void run() {
					 mRootView = findViewById(R.id.root);
					 if(mCurrentIndex < mVideoSize){
					 	try {
							startVideo(mVideoList.get(mCurrentIndex).toString());
					 	} catch (Exception e) {
							Log.e(getClass().getSimpleName(), e.toString());
					 	}
					 }
				 }
			 });

		 }
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_video, menu);
		MenuItem item = menu.findItem( R.id.menu_share );

		// Relies on the menu resource declaring a VideoShareActionProvider for the share item; the
		// cast fails otherwise.
		VideoShareActionProvider shareAction = (VideoShareActionProvider) MenuItemCompat.getActionProvider(item);

		// While the share submenu is open, the control's automatic hiding is paused so the
		// controls stay on screen, and it resumes when the submenu closes.
		shareAction.setOnSubMenuVisibilityChangedListener(
				new VideoShareActionProvider.OnSubMenuVisibilityChangedListener() {
					@Override
					public void onSubMenuVisibilityChanged(boolean isVisible) {
						if(mControl != null) {
							if (isVisible) {
								mControl.pauseScreenHide();
							} else {
								mControl.resumeScreenHide();
							}
						}

					}
				});

		shareAction.setOnShareTargetSelectedListener ( new ShareActionProvider.OnShareTargetSelectedListener(){

			// Starts the chosen share target itself and resumes the control hiding paused while
			// the submenu was open; returning true tells the provider the intent has been handled.
			@Override public boolean onShareTargetSelected( ShareActionProvider provider, Intent intent ){
				startActivity(intent);
				if(mControl != null) {
					mControl.resumeScreenHide();
				}
				//Return true as the application handles the intent itself.
				return true;
			}
		});


		Intent shareIntent = createShareIntent();
		if(shareIntent != null) {
			shareAction.setShareIntent(shareIntent);
			item.setVisible(true);
		} else {
			item.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}



	/**
	 * Returns a share intent with required metadata.
	 * @return
	 */
	private Intent createShareIntent() {
		Intent shareIntent= new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain"); // Enable intent resolution (description & image not used)

		// Share text and subject come straight from the launching intent's extras and are null if
		// the launcher did not set them.
		shareIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(EXTRA_SHARE_STRING));        // Provide data to share
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra(EXTRA_VIDEO_TITLE));     // Provide metadata (often used for email)
		return shareIntent;
	}




	@SuppressLint("NewApi") @Override
	public void onPause() {
		super.onPause();
		// Clearing mResumed before pausing the control lets a later onResume or focus gain resume
		// it again.
		mResumed = false;
		if (mControlResumed && mControl != null) {
			mControl.onPause();
			mControlResumed = false;
		}
	}

	@SuppressLint("NewApi") @Override
	public void onResume() {
		super.onResume();
		mResumed = true;
		// The control is resumed only when the activity is resumed and its window is focused;
		// whichever of onResume or onWindowFocusChanged arrives second does it.
		if (mFocused && mResumed  && !mControlResumed && mControl != null) {
			mControl.onResume();
			mControlResumed = true;
		}
	}
	
	@Override public void onBackPressed(){
		if(mLoadVideoUrlTask != null){
			// Cancelling keeps onPostExecute from running, so no control is built after the user
			// leaves.
			mLoadVideoUrlTask.cancel(true);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		am.abandonAudioFocus(mControl);
		if (mControl != null) {
			mControl.stopPlayback();
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		mFocused = hasFocus;
		if (mFocused && mResumed  && !mControlResumed && mControl != null) {
			mControl.onResume();
			mControlResumed = true;
		}
	}

	/*
	 * Handles orientation changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if(mControl!=null){
			mControl.onConfigurationChanged(newConfig);

		}
		// The control adjusts to the new configuration first, then the subclass hook runs, then
		// the superclass.
		onOrientationChanged();
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Both getters return 0 when no control exists yet, for example while a URL is still being
	 * resolved.
	 */
	protected int getCurrentPlaybackPosition() {
		return mControl != null ? mControl.getCurrentPlaybackPosition() : 0;
	}

	protected int getVideoDurationMillis() {
		return mControl != null ? mControl.getVideoDurationMillis() : 0;
	}

	/**
	 * Show a playback error and finish the activity.
	 */
	private void handleError() {
		Toast.makeText(this, getString(R.string.playback_error), Toast.LENGTH_SHORT).show();
		finish();
	}
	
	/**
	 * Empty hooks for subclasses, called from the control callbacks built in
	 * getVideoPlayerControl; onOrientationChanged is called from onConfigurationChanged.
	 */
	protected void onPlaybackPaused(boolean isFinal, int currentPositionMillis) {}
	
	protected void onPlaybackStarted(int currentPositionMillis) {}
	
	protected void onPlaybackCompleted(int currentPositionMillis) {}
	
	protected void onVideoLoaded(int videoDurationMillis) {}
	
	protected void onBufferingStarted(int currentPositionMillis) {}
	
	protected void onBufferingCompleted() {}
	
	protected void onOrientationChanged() {}
	
	protected void onScrubbed(int currentPositionMillis) {}

	class EspnVideoPlayerAsyncTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			 // The async path counts its video here, before the URL is resolved, matching the
			 // count made on startVideo's direct path.
			 if(mIsVideoSequentialPlaying)
				 mPlayVideoCount++;
		}

		@Override
		protected String doInBackground(String... params) {
			return getVideoUrl(params[0]);
		}

		private String getVideoUrl(String videoUrlType) {
			HttpURLConnection conn = null;
			try {
				URL url = EspnUtils.getUrlEncoded(videoUrlType);
				// A null URL ends the task with null, which onPostExecute turns into the playback
				// error.
				if(url == null){
					if(conn != null){
						conn.disconnect();
					}
					return null;
				}
				conn = (HttpURLConnection) url.openConnection();
				conn.setInstanceFollowRedirects(false); // redirects are not followed; the Location header is read instead
				// On a 302 or 301 the first Location value is returned as the playable URL; on any
				// other status the connection's own URL is returned.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {  // redirected
					return conn.getHeaderFields().get("Location").get(0);
				}
				return conn.getURL().toString();
			} catch (IOException e) {

				// Any network failure yields null, so onPostExecute shows the error toast and
				// finishes.
				Log.i(TAG, "URL FOR VIDEO IS NOT AVAILABLE - BAIL OUT");
				if(e.getMessage() != null)
					Log.d(TAG, e.getMessage());
				return null;
			} finally {
				if(conn != null){
					conn.disconnect();
				}
			}
		}

		@Override
		protected void onPostExecute(String videoUrl) {
			// Results arriving after the activity has begun finishing are dropped.
			if(!EspnVideoPlayerActivity.this.isFinishing()) {
					super.onPostExecute(videoUrl);
					if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
							handleError();
					} else {
							// The resolved URL is accepted if it is a recognised video URL or
							// contains the once-link host, and only while the activity is resumed;
							// otherwise, including when it is paused, the error path finishes the
							// activity.
							if ((EspnUtils.isVideoUrl(videoUrl) || videoUrl.contains(URL_TYPE_BRIGHTCOVE_ONCE_LINK)) && EspnVideoPlayerActivity.this.mResumed) {
									try {
										mControl = getVideoPlayerControl(Uri.parse(videoUrl));
										mControlResumed = false;
										// mResumed was checked above, so focus is the only
										// remaining condition for resuming the control now;
										// without it, onWindowFocusChanged resumes it later.
										if (mFocused) {
											mControl.onResume();
											mControlResumed = true;
										}
									}catch(IllegalStateException e){
										e.printStackTrace();
										handleError();
									}
							} else {
									handleError();
							}
					}
			}
		}
	}

	/**
	 * Pads the controls away from the soft keys: on a phone in landscape the padding goes on the
	 * right, otherwise (portrait, or any tablet) on the bottom.
	 */
	private void setVideoControlPadding() {
		int orientation = getResources().getConfiguration().orientation;

		boolean tabletSize = this.getResources().getBoolean(R.bool.isTablet);

		View view_controls = findViewById(R.id.controls_wrapper);
		int adjustedPadding =  EspnUtils.getAdjustedPaddingForSoftkeys(getApplicationContext());

		if (orientation == Configuration.ORIENTATION_LANDSCAPE && !tabletSize) {
			setControlsWrapperPadding(view_controls, 0, 0, adjustedPadding, 0);
		} else {
			setControlsWrapperPadding(view_controls, 0, 0, 0, adjustedPadding);
		}

	}

	/**
	 * Set the padding for Controls Wrapper view
	 * @param view_controls
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
     */
	protected void setControlsWrapperPadding(View view_controls, int left, int top, int right, int bottom) {
		// Layouts without a controls wrapper are left untouched.
		if(view_controls != null) {
			view_controls.setPadding(left, top, right, bottom);
		}
	}
}
