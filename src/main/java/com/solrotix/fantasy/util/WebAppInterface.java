/*
 * Serves as the JavaScript bridge for the web view: the page calls showToast and
 * sendMessageToWrapper, and a message name plus a JSON payload is routed to a handler. Most
 * handlers post their work to a Handler bound to the thread that built this object, because bridge
 * calls arrive on the web view's own thread. Results go back to the page through
 * JavaScriptUtil.publishAppWrapMessage as shareCompleted or inputDialogDismissed. Load progress is
 * reported to WebAppLoadManager as phases, and the splash, snapshot and progress views set by
 * initializeViews are switched by the reload and splash methods. The fields mWebView,
 * mProgressDialog and currentToolbarColor are shared across these calls.
 */
package com.solrotix.fantasy.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.activity.MainActivity;
import com.solrotix.fantasy.activity.MainFragment;
import com.solrotix.fantasy.activity.WebBrowserActivity;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.analytics.summary.NullTrackingSummary;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkActivity;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.FantasyVodPlayerActivity;
import com.solrotix.fantasy.media.MediaVideoGateway;
import com.solrotix.fantasy.media.VideoClip;
import com.solrotix.fantasy.media.VideoObject;
import com.solrotix.fantasy.media.dss.espn.AuthAiringProvider;
import com.solrotix.fantasy.media.dss.espn.AuthMediaProcessor;
import com.solrotix.fantasy.media.dss.espn.Utils;
import com.solrotix.fantasy.view.MainWebView;
import com.solrotix.onboarding.espnonboarding.EspnOnboarding;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.vod.VODLauncher;
import com.solrotix.vod.analytics.MediaAnalyticsDispatcher;
import com.solrotix.vod.analytics.VideoTrackingSummary;
import com.solrotix.fantasy.lm.util.ShareIntentListAdapter;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to handle and interface native calls from the Application Wrap.
 */
public class WebAppInterface {

	/**
	 * Keys read from the "video" message payload; PLAY_LOCATION and SCREEN also feed analytics and
	 * the tracking summary.
	 */
	public static final String PLAY_LOCATION = "playLocation";
	public static final String SCREEN = "screen";
	public static final String URL = "URL";
	public static final String IS_PRESTITIAL_AD = "isPrestitialAd";
	public static final String MINIMUM_DURATION = "minimumDuration";
	public static final String SITE_SECTION = "siteSection";
	public static final String PUSH_NOTIFICATION = "pushNotification";

	public static final String DEEP_LINK_PATH = "deeplink_path";
	public static final String VIDEOS_JSON_ARRAY = "videos";
	public static final String VIDEOS_OBJECT_JSON_ARRAY = "videoObjects";
	public static final String ID = "id";

	public static final String JSON_PLAY_LOCATION_TAG = "playLocation";
	public static final String JSON_SCREEN_TAG = "screen";
	/**
	 * Compared case-sensitively with endsWith in openNewWebView: matching URLs go to an external
	 * app instead of the in-app browser.
	 */
	private static final String DOWNLOAD_FILE_EXTENSION = ".pdf";
	/**
	 * Used both to drop this package from image shares and to test whether Messenger is installed.
	 */
	public static final String FB_MESSENGER_PACKAGE_NAME = "com.facebook.orca";
	/**
	 * Package-visible and shared with AppWrapGlobalsInjector for its log lines.
	 */
	static String TAG = "WebAppInterface";
	/**
	 * These three are package-visible so AppWrapGlobalsInjector can read them.
	 */
	Context mContext;
	MainWebView mWebView;
	MainFragment mainFragment;

	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so every posted
	 * runnable below runs on that thread.
	 */
	private Handler handler = new Handler();

	/**
	 * Created on the first reload and reused after that; dismissProgressDialog, showSplashPage and
	 * hideSplashPage dismiss it and set it back to null.
	 */
	private Dialog mProgressDialog;
	private ImageView mSnapshotImage;
	private ImageView mSplashLogo;
	private TextView mLoadingText;
	private ProgressBar mProgressBar;

	/**
	 * Last background color sent by "statusBarStyle"; it is null until that message arrives.
	 */
	private String currentToolbarColor;

	/**
	 * The views stay null until initializeViews runs.
	 */
	public WebAppInterface(final Context context, final MainFragment localMainFragment) {
		mContext = context;
		mainFragment = localMainFragment;
	}

	/**
	 * Must run before any message that touches views: processReload, openNewWebView and
	 * doReload(false) use mWebView without a null check.
	 */
	public void initializeViews(final ProgressBar progressBar, final TextView loadingText, final ImageView snapshotImage,
							   final ImageView splashLogo, final MainWebView webView) {
		mWebView = webView;
		mProgressBar = progressBar;
		mSnapshotImage = snapshotImage;
		mSplashLogo = splashLogo;
		mLoadingText = loadingText;
	}

	/**
	 * @param message passed from JavaScript
	 *                for notifications
	 */
	@JavascriptInterface
	public void showToast(final String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Receives every message from the page. A null name is ignored, and names are matched exactly
	 * against the switch cases below.
	 */
	@JavascriptInterface
	public void sendMessageToWrapper(final String message, final String json) {
		if (message == null) {
			return;
		}

		// The log check ignores case but the switch does not: "Log" is not echoed and then falls
		// to default.
		if (!message.equalsIgnoreCase("log")) {
			LogHelper.i(TAG, "sendMessageToWrapper: [" + message + "]");
			LogHelper.i(TAG, "sendMessageToWrapper: " + json);
		}

		switch (message) {
			case "reload":
				processReload(json);
				break;

			case "video":
				processVideo(json);
				break;

			case "share":
				processShare(json);
				break;

			case "backButton":
				// onBackPressed is posted to the handler's thread; if the fragment is no longer
				// attached, nothing happens.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Activity activity = mainFragment.getActivity();
						if (activity != null) {
							activity.onBackPressed();
						}
					}
				});
				break;

			case "messageShare":
				processMessageShare(json);
				break;

			case "twitterShare":
				processTwitterShare(json);
				break;

			case "emailShare":
				processEmailShare(json);
				break;

			case "facebookMessage":
				processFacebookMessage(json);
				break;

			case "inputDialog":
				processInputDialog(json);
				break;

			case "copyToClipboard":
				// Both "text" and "label" are required, and a missing one means nothing is copied.
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							final JSONObject textJSON = new JSONObject(json);
							final String text = textJSON.getString("text");
							final String label = textJSON.getString("label");
							ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
							clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
						} catch (JSONException e) {
							// do nothing
						}
					}
				});
				break;
			case "videoConfig":
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							final JSONObject videoJSON = new JSONObject(json);
							final ESPNFantasyApplication application = ESPNFantasyApplication.getSingleton();
							// A payload without "GUID" clears any earlier override by setting it
							// to null.
							application.setVideoGuidOverride(videoJSON.has("GUID") ? videoJSON.getString("GUID") : null);
						} catch (JSONException e) {
							LogHelper.e(TAG, "Error parsing videoConfig: " + e);
						}
					}
				});
				break;

			// The three load messages mark WebAppLoadManager phases: 2 here, 1 and 0 for appWrap,
			// and only 0 for cache.
			case "javaScriptDidFinishLoad":
				processJavaScriptDidFinishLoad(json);
				break;

			case "appWrapDidFinishLoad":
				processAppWrapDidFinishLoad();
				break;

			case "cacheDidFinishLoad":
				processCacheDidFinishLoad();
				break;

			case "loadArticles":
				// The raw JSON is passed on unparsed; this happens only when the host activity is
				// a MainActivity.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (mainFragment.getActivity() instanceof MainActivity) {
							((MainActivity) mainFragment.getActivity()).launchArticleViewer(json);
						}
					}
				});
				break;

			case "loadedPlayerCard":
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (mainFragment.getActivity() instanceof MainActivity) {
							((MainActivity) mainFragment.getActivity()).hideArticleViewer();
						}
					}
				});
				break;

			case "closedPlayerCard":
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (mainFragment.getActivity() instanceof MainActivity) {
							((MainActivity) mainFragment.getActivity()).showArticleViewer();
						}
					}
				});
				break;

			case "registration":
				processRegistration(json);
				break;

			// Both names share one handler; the activity must still be attached when the runnable
			// runs.
			case "logout":
			case "facebookLogout":
				handler.post(new Runnable() {
					@Override
					public void run() {
						EspnOnboarding.getInstance().logout(mainFragment.getActivity().getApplicationContext(), OnboardingListener.getInstance());
					}
				});
				break;
			case "openModalURL":
				// Parsing happens on the calling thread; openNewWebView posts the actual launch
				// itself.
				try {
					JSONObject jsonObject = new JSONObject(json);
					String urlToLaunch = jsonObject.getString(URL);
					openNewWebView(urlToLaunch);
				} catch (JSONException e) {
					LogHelper.e(TAG, e.toString());
				}
				break;
			case "analytics":
				processAnalytics(json);
				break;
			case "invalidateApplicationCache":
				processInvalidateApplicationCache();
				break;
			case "openInNativeBrowser":
			case "openURL":
				// Both names read the link under Utils.URL, not this class's URL key, and hand it
				// to the web view for an external app.
				handler.post(() -> {
					try {
						JSONObject authJson = new JSONObject(json);
						final String link = authJson.getString(Utils.URL);
						mWebView.redirectToExternalApplication(link);
					} catch (JSONException e) {
						LogHelper.e(TAG, "Error loading Vod Auth Playback: " + e);
					}
				});
				break;
			case "promptAppRater":
				processPromptAppRater();
				break;
			case "navigateWebView":
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							final JSONObject urlJson = new JSONObject(json);
							// A payload without "URL" is ignored; otherwise the page is replaced
							// through initializeWebView.
							if (urlJson.has(URL)) {
								initializeWebView(urlJson.getString(URL));
							}
						} catch (JSONException e) {
							LogHelper.e(TAG, "Error loading url: " + e);
						}
					}
				});
				break;
			case "sendDiagnostics":
				processDiagnostics(json);
				break;

			case "manageSubscriptions":
				WatchFlavorUtils.INSTANCE.manageSubscriptions(mContext, "espnffl://x-callback-url/showManageSubscriptions", "Settings");
				break;

			case "linkAccounts":
				AccountLinkActivity.startActivity(mContext, "Settings", false);
				break;

			case "subscriptionSupport":
				if (mainFragment != null && mainFragment.getActivity() != null) {
					WatchFlavorUtils.INSTANCE.showSupportCodeDialog(
							mContext.getResources().getString(R.string.customer_support_code),
							mainFragment.getActivity());
				}
				break;

			case "idleTimerDisabled":
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							final JSONObject idleTimerJson = new JSONObject(json);
							// The "value" flag goes straight to setKeepScreenOn, so true keeps the
							// screen awake.
							final boolean idleTimerEnabled = idleTimerJson.getBoolean("value");
							if (mWebView != null) {
								mWebView.setKeepScreenOn(idleTimerEnabled);
							}
						} catch (JSONException e) {
							//do nothing
						}

					}
				});
				break;
			case "statusBarStyle":
				// This is stored on the calling thread without posting to the handler; a payload
				// without "backgroundColor" leaves the old color in place.
				try {
					final JSONObject toolbarColorJson = new JSONObject(json);
					currentToolbarColor = toolbarColorJson.getString("backgroundColor");
				} catch (JSONException e) {
					LogHelper.e(TAG, e.toString());
				}
				break;

			// Unknown message names do nothing.
			default:
				break;
		}
	}

	/**
	 * PageName wins: {"PageName":"home","EventName":"tap"} tracks page "home" only. An event is
	 * tracked only when PageName is absent and EventName is present. Unparsable JSON is dropped
	 * silently.
	 */
	private void processAnalytics(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject analytics = new JSONObject(json);
					final String pageName = analytics.optString("PageName", null);
					final String eventName = pageName != null ? null : analytics.optString("EventName", null);
					if (pageName != null) {
						AnalyticsFacade.trackPage(pageName, analytics);
					} else if (eventName != null) {
						AnalyticsFacade.trackEvent(eventName, analytics);
					}
				} catch (final JSONException e) {
				}
			}
		});
	}

	/**
	 * Uses the same PageName-over-EventName rule as processAnalytics and sends to the same
	 * AnalyticsFacade calls.
	 */
	private void processDiagnostics(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject analytics = new JSONObject(json);
					final String pageName = analytics.optString("PageName", null);
					final String eventName = pageName != null ? null : analytics.optString("EventName", null);
					if (pageName != null) {
						AnalyticsFacade.trackPage(pageName, analytics);
					} else if (eventName != null) {
						AnalyticsFacade.trackEvent(eventName, analytics);
					}
				} catch (final JSONException e) {
				}
			}
		});
	}

	private void processInvalidateApplicationCache() {
		handler.post(() -> {
			if (null != mWebView) {
				mWebView.clearCache(mContext, true);
			}
		});
	}

	private void processPromptAppRater() {
		try {
			Resources res = mContext.getResources();
			// The preference key, and the JSON keys read below, all come from string resources
			// rather than literals.
			String guk = res.getString(R.string.bootstrap_rating);
			String rater = SharedPreferenceHelper.getValueSharedPrefs(mContext, "com.solrotix.fantasy.lm.rater_prefs",
					guk, "{}");
			JSONObject jsonObject = new JSONObject(rater);
			// The stored default is "{}", so with no saved rating config the method returns
			// without showing a dialog.
			if (jsonObject.length() == 0) {
				return;
			}

			String title = jsonObject.getString(res.getString(R.string.rating_title));
			String message = jsonObject.getString(res.getString(R.string.rating_message));
			// A missing title, message or button key throws, and the catch only prints the trace,
			// so no dialog appears.
			JSONArray buttonArray = jsonObject.getJSONArray(mContext.getResources().getString(R.string.rating_buttons));
			buildAlertDialog(title, message, buttonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each button JSON is placed in the dialog's negative, positive or neutral slot according to
	 * its link type. The builder holds one button per slot, so a later entry of the same type
	 * replaces an earlier one, and unknown types are skipped. A missing key throws JSONException
	 * to the caller.
	 */
	private void buildAlertDialog(String title, String message, JSONArray buttonArray) throws JSONException {
		final Resources res = mContext.getResources();
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle(title).setMessage(message);
		for (int i = 0; i < buttonArray.length(); i++) {
			JSONObject buttonJson = buttonArray.getJSONObject(i);
			String buttonLinkType = buttonJson.getString(res.getString(R.string.button_link_type));
			String buttonText = buttonJson.getString(res.getString(R.string.button_text));
			if (buttonLinkType.equals(res.getString(R.string.link_type_cancel))) {
				dialog.setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
			} else if (buttonLinkType.equals(res.getString(R.string.link_type_app_store))) {
				// Only app-store buttons need a link; each click opens its own captured URL.
				String buttonLink = buttonJson.getString(res.getString(R.string.button_link));
				dialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink)));
					}
				});
			} else if (buttonLinkType.equals(res.getString(R.string.link_type_maybe_later))) {
				dialog.setNeutralButton(buttonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
			}
		}
		AlertDialog ad = dialog.create();
		// The dialog cannot be dismissed by back or an outside touch, so it closes only through
		// one of its buttons.
		ad.setCancelable(false);
		ad.setCanceledOnTouchOutside(false);
		ad.show();
	}

	/**
	 * Builds one airing URL from the video id; for id 123 this gives
	 * ...showWatchStream?playID=123. An empty id returns without doing anything. The processor is
	 * constructed before fetchAiring is called with the same list and id, and it sets the
	 * player-launched flag through its callback.
	 */
	private void processAuthVodDeepLink(@NonNull final VideoObject videoToPlay, @NonNull final JSONObject json) {
		handler.post(() -> {
			final String id = videoToPlay.getVideoId();
			if (TextUtils.isEmpty(id)) return;
			final String airing = "sportscenter://x-callback-url/showWatchStream?playID=" + id;
			final List<String> videoUrls = new ArrayList<>();
			videoUrls.add(airing);
			new AuthMediaProcessor(id,
					Objects.requireNonNull(mainFragment.getActivity()),
					null,
					() -> MainFragment.setVideoPlayerLaunched(true),
					json,
					videoUrls);
			AuthAiringProvider.INSTANCE.fetchAiring(videoUrls, id);
		});
	}

	/**
	 * Runs on the handler. URLs ending in .pdf (exact case) go to an external app. Any other URL
	 * opens WebBrowserActivity with sharing allowed, flagged as coming from discuss when it starts
	 * with either configured discuss URL.
	 */
	public void openNewWebView(final String url) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (url.endsWith(DOWNLOAD_FILE_EXTENSION)) {
					mWebView.redirectToExternalApplication(url);
				} else {
					Intent browserIntent = new Intent();
					browserIntent.setClass(mContext, WebBrowserActivity.class);
					browserIntent.putExtra("browser_url", url);
					browserIntent.putExtra("browser_allow_share", true);
					if (url.startsWith(mContext.getResources().getString(R.string.discuss_button_url_prod)) ||
							url.startsWith(mContext.getResources().getString(R.string.discuss_button_url_qa))) {
						browserIntent.putExtra("is_from_discuss", true);
					}
					mContext.startActivity(browserIntent);
				}
			}
		});
	}

	private void processJavaScriptDidFinishLoad(final String json) {
		// Phase 2 is marked even when the page reports an error.
		WebAppLoadManager.getInstance().setPhaseComplete(2);
		// This starts as true, so an unparsable payload keeps the splash. A parsed payload hides
		// it unless it has "error": true; for example "{}" hides the splash.
		boolean showError = true;
		try {
			final JSONObject jsonObject = new JSONObject(json);
			showError = jsonObject.optBoolean("error", false);
		} catch (JSONException e) {
			// do nothing
		}
		if (!showError) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					NetworkStatusCheck.getInstance().cancelNetworkError();
					hideSplashPage();
				}
			});
		}
	}

	/**
	 * Marks phase 1 and then phase 0, so the cache phase counts as done too, before the globals
	 * are injected on the handler.
	 */
	private void processAppWrapDidFinishLoad() {
		WebAppLoadManager.getInstance().setPhaseComplete(1);
		WebAppLoadManager.getInstance().setPhaseComplete(0);
		handler.post(new AppWrapGlobalsInjector(this));
	}

	private void processCacheDidFinishLoad() {
		WebAppLoadManager.getInstance().setPhaseComplete(0);
	}

	/**
	 * Does nothing for a null payload or when MainActivity is not in the foreground; a logged-in
	 * user is logged out before onboarding starts.
	 */
	private void processRegistration(final String json) {
		if (json != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (MainActivity.isForegrounded) {
						if (EspnUserManager.getInstance(mainFragment.getActivity()) != null && EspnUserManager.getInstance(mainFragment.getActivity()).isLoggedIn()) {
							EspnOnboarding.getInstance().logout(mainFragment.getActivity(), OnboardingListener.getInstance());
						}
						EspnOnboarding.getInstance().startOnboardingActivity(mainFragment.getActivity());
						final AnalyticsDataProvider analyticsDataProvider = AnalyticsDataProvider.getInstance();
						if (analyticsDataProvider != null) {
							analyticsDataProvider.setSignInNavMethod("Direct");
						}
					}
				}
			});
		}
	}

	/**
	 * Freezes the current page behind a snapshot while it reloads. The web view is disabled, its
	 * drawing cache is captured into the snapshot image, and the view is hidden under it. A
	 * progress dialog then shows the payload's "message", and doReload(false) reloads.
	 * hideSplashPage later reveals the web view and clears the snapshot.
	 */
	private void processReload(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mWebView.setEnabled(false);

				String message = null;
				try {
					final JSONObject messageJSON = new JSONObject(json);
					message = messageJSON.getString("message");
				} catch (JSONException e) {
					// do nothing
				}

				mWebView.setDrawingCacheEnabled(true);

				// The bitmap is taken while the drawing cache is on, because the cache is turned
				// off right after.
				Bitmap bitmap = Bitmap.createBitmap(mWebView.getDrawingCache());

				mWebView.setDrawingCacheEnabled(false);

				mSnapshotImage.setImageBitmap(bitmap);
				mSnapshotImage.setVisibility(View.VISIBLE);

				mWebView.setVisibility(View.INVISIBLE);

				LayoutInflater inflater = mainFragment.getActivity().getLayoutInflater();
				View layout = inflater.inflate(R.layout.progress_text_dialog, null);

				TextView progressText = (TextView) layout.findViewById(R.id.progress_text);
				// Without a "message" key the text is set to null, so the dialog shows no text.
				progressText.setText(message);

				// The dialog is built only once; later reloads only swap in the newly inflated
				// layout.
				if (mProgressDialog == null) {
					mProgressDialog = new Dialog(mContext);
					mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mProgressDialog.setCancelable(false);
					mProgressDialog.setContentView(layout);
					mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					mProgressDialog.show();

				} else {
					mProgressDialog.setContentView(layout);
				}
				doReload(false);
			}
		});
	}

	/**
	 * Chooses one of four paths in this order: push-notification deep link, non-auth video URLs,
	 * auth video object, and prestitial ad. Failures to parse, or a null pointer on any path, show
	 * the "unable to play" toast and are logged. Inside the lambda "this" is still this interface,
	 * which the prestitial listener keeps.
	 */
	public void processVideo(final String json) {
		handler.post(() -> {
				try {
					JSONObject jsonObject = new JSONObject(json);
					// "screen" takes priority over "playLocation" for the analytics section.
					if (jsonObject.has("screen")) {
						AnalyticsDataProvider.getInstance().setCurrentSectionApp(jsonObject.getString("screen"));
					} else if (jsonObject.has("playLocation")) {
						AnalyticsDataProvider.getInstance().setCurrentSectionApp(jsonObject.getString("playLocation"));
					}

					// Push-notification payloads play only the first video object, and only
					// through the deep-link path.
					if (isCallFromNotification(jsonObject)) {
						final List<VideoObject> videoObjects = getAuthVideoObjectList(jsonObject);
						if (videoObjects == null || videoObjects.isEmpty()) return;
						processAuthVodDeepLink(videoObjects.get(0), jsonObject);
						return;
					}

					if (!jsonObject.optBoolean(IS_PRESTITIAL_AD)) {
						final List<VideoObject> videoObjectList = getAuthVideoObjectList(jsonObject);
						// Non-auth playback needs a "videos" array and a first video object that
						// is not a watch event, or no video objects at all.
						if (isNotAuthEvent(videoObjectList) && jsonObject.has(VIDEOS_JSON_ARRAY)) {
							processNonAuthVideo(jsonObject.getJSONArray(VIDEOS_JSON_ARRAY), jsonObject);
						} else if (videoObjectList != null && !videoObjectList.isEmpty()) {
							final VideoObject videoToPlay = videoObjectList.get(0);
							processAuthVideo(videoToPlay, jsonObject);
						} else {
							Toast.makeText(mContext, mContext.getString(R.string.unable_to_play_video), Toast.LENGTH_SHORT).show();
						}
					} else {
						// Prestitial requests need "minimumDuration", "siteSection" and a URL with
						// an "id" query parameter; a missing key throws and shows the toast.
						final MediaVideoGateway mediaVideoGateway = new MediaVideoGateway(mainFragment.getActivity(), null);
						final int minimumDuration = jsonObject.getInt(MINIMUM_DURATION);
						final String siteSection = jsonObject.getString(SITE_SECTION);
						mediaVideoGateway.requestVideo(Uri.parse(jsonObject.getString(URL)).getQueryParameter("id"), siteSection, new PrestitialAdLookupListener(this, mediaVideoGateway, minimumDuration, siteSection));
					}
				} catch (final JSONException | NullPointerException ex) {
					Toast.makeText(mContext, mContext.getString(R.string.unable_to_play_video), Toast.LENGTH_SHORT).show();
					CrashlyticsHelper.logException(ex);
				}
			}
		);
	}

	/**
	 * Matches "pushNotification" ignoring case; a missing key returns false.
	 */
	private boolean isCallFromNotification(JSONObject jsonObject) {
		try {
			if (jsonObject.has("playLocation") && jsonObject.getString("playLocation").equalsIgnoreCase("pushNotification")) {
				return true;
			}
		} catch (JSONException e) {
			CrashlyticsHelper.logException(e);
		}
		return false;
	}

	/**
	 * Returns null when "videoObjects" is absent or is not an array, showing a toast in the second
	 * case. Gson maps each element to a VideoObject, so an empty array yields an empty list.
	 */
	@Nullable
	private List<VideoObject> getAuthVideoObjectList(@NonNull final JSONObject jsonObject) {
		if (jsonObject.has(VIDEOS_OBJECT_JSON_ARRAY)) {
			try {
				final JSONArray videoObjectJsonArray = jsonObject.getJSONArray(VIDEOS_OBJECT_JSON_ARRAY);
				final Gson gson = new Gson();
				return gson.fromJson(videoObjectJsonArray.toString(), new TypeToken<List<VideoObject>>() {
				}.getType());
			} catch (JSONException e) {
				CrashlyticsHelper.logException(e);
				Toast.makeText(mContext, mContext.getString(R.string.unable_to_play_video), Toast.LENGTH_SHORT).show();
			}
		}
		return null;
	}

	/**
	 * The first URL is played and the rest stay in the list handed to the gateway. Ads play only
	 * for non-premium users, and analytics tracking starts before launch.
	 */
	private void processNonAuthVideo(@Nullable final JSONArray jsonArray, @NonNull final JSONObject jsonObject) {
		try {
			final ArrayList<String> videos = new ArrayList<>();
			if (jsonArray != null) {
				for (int videoIndex = 0; videoIndex < jsonArray.length(); videoIndex++) {
					videos.add(jsonArray.getString(videoIndex));
				}
			}
			if (!videos.isEmpty()) {
				final String currentVideoUrl = videos.remove(0);
				final MediaVideoGateway mediaVideoGateway = new MediaVideoGateway(mainFragment.getActivity(), videos);
				mediaVideoGateway.requestVideo(currentVideoUrl, null, (mediaData) -> {
					mediaData.canPlayAd = !ESPNFantasyApplication.getSingleton().isPremiumUser();
					final MediaUIEvent uiEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.LAUNCH)
							.setContent(mediaData).build();
					final VideoTrackingSummary videoTrackingSummary = MediaAnalyticsDispatcher.getInstance().getTrackingSummary(uiEvent.content, NullTrackingSummary.INSTANCE);
					AnalyticsFacade.setVideoAnalyticData(jsonObject);
					final String playLocation = jsonObject.optString(PLAY_LOCATION);
					ESPNFantasyApplication.getSingleton().playLocation = playLocation;
					videoTrackingSummary.setPlayLocation(playLocation);
					videoTrackingSummary.setScreen(jsonObject.optString(SCREEN));
					videoTrackingSummary.setVideoStartType("Manual - Direct");
					MediaAnalyticsDispatcher.getInstance().startTracking(uiEvent.content, videoTrackingSummary);
					MainFragment.setVideoPlayerLaunched(true);
					final VODLauncher vodLauncher = VODLauncher.getInstance();
					Bundle bundle = new Bundle();
					// Sizes are read when the callback runs. With three URLs, two remain, so
					// canSkip is false and canExceedLimit is true; with two URLs, one remains, so
					// canSkip is true.
					boolean canSkip = (videos.size() == 1);
					boolean canExceedLimit = (videos.size() > 1);
					vodLauncher.launch(mainFragment.getActivity(), mediaVideoGateway, uiEvent, FantasyVodPlayerActivity.class, false, bundle, ESPNFantasyApplication.getClientVideoUrlParamConfig(null, mainFragment.getActivity()), canSkip, canExceedLimit);
				});
			} else {
				Toast.makeText(mContext, mContext.getString(R.string.unable_to_play_video), Toast.LENGTH_SHORT).show();
			}
		} catch (final JSONException ex) {
			CrashlyticsHelper.logException(ex);
			Toast.makeText(mContext, mContext.getString(R.string.unable_to_play_video), Toast.LENGTH_SHORT).show();
		}
	}

	private Bundle createPrestitialBundle() {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("is_prestitial_ad", true);
		return bundle;
	}

	/**
	 * Without location permission the device permission check is started and this request is
	 * dropped. The airing id is the second piece of the first content URL split on Utils.EQUAL,
	 * which split treats as a regex; with fewer than two pieces nothing plays.
	 */
	private void processAuthVideo(@NonNull final VideoObject videoToPlay,
								  final JSONObject jsonObject) {
		if (!Utils.checkPermission(mContext, Utils.LOCATION_PERMISSION)) {
			Utils.executeDevicePermissionCheck(null, mContext, true);
			return;
		}
		final List<String> videoUrls = videoToPlay.getVideo().getContentURLs();
		if (videoUrls.isEmpty()) return;
		final String[] airings = videoUrls.get(0).split(Utils.EQUAL);
		if (airings.length <= 1) return;
		final String id = airings[1];
		if (videoUrls.isEmpty() || TextUtils.isEmpty(id)) return;
		new AuthMediaProcessor(videoToPlay.getId(), Objects.requireNonNull(mainFragment.getActivity()), videoToPlay, () -> MainFragment.setVideoPlayerLaunched(true), jsonObject, videoUrls);
		AuthAiringProvider.INSTANCE.fetchAiring(videoUrls, id);
	}

	/**
	 * Only the first video object's watch-event flag decides; an empty list or a null clip gives
	 * false.
	 */
	private boolean isWatchEvent(@NonNull final List<VideoObject> videoObjectArray) {
		if (!videoObjectArray.isEmpty()) {
			final VideoClip video = videoObjectArray.get(0).getVideo();
			return (video != null && videoObjectArray.size() >= 1 && video.getWatchEvent());
		}
		return false;
	}

	/**
	 * True for a null list or a list whose first element is not a watch event, so an empty list
	 * also counts as not auth.
	 */
	private boolean isNotAuthEvent(@Nullable final List<VideoObject> videoObjectArray) {
		return videoObjectArray == null || !isWatchEvent(videoObjectArray);
	}

	/**
	 * Shows a custom chooser of share targets and sends each target text suited to its kind. The
	 * payload may carry a data-URL image, which is saved and shared through the FileProvider. The
	 * page is told shareCompleted with the app's label when a target is picked, or with completed
	 * false when the chooser is cancelled.
	 */
	private void processShare(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject shareJSON = new JSONObject(json);
					final String headline = shareJSON.optString("headline", null);
					final String smsStory = shareJSON.optString("smsStory", null);
					final String story = shareJSON.optString("story", null);
					final String emailSubject = shareJSON.optString("emailSubject", null);
					final String emailStory = shareJSON.optString("emailStory", null);
					final String twitterStory = shareJSON.optString("twitterStory", null);
					final String b64Image = shareJSON.optString("image", null);

					// The SMS story is the default text, with the plain story as the fallback;
					// both may be null.
					String defaultStory = smsStory != null ? smsStory : story;

					Uri imageURI = null;

					if (b64Image != null) {
						// generic prep: get base64-decoded blob from JSON
						String[] mime64 = b64Image.split(",");

						// Only a payload with exactly one comma is decoded; for
						// "data:image/png;base64,AAAA" the part after the comma is decoded.
						if (mime64 != null && mime64.length == 2) {
							byte[] imageBytes = Base64.decode(mime64[1], Base64.DEFAULT);

							// write the image into the private "images" directory and share it through the FileProvider
							try {
								File path = new File(mContext.getFilesDir(), "images");
								// Always the same file name, so each image share overwrites the
								// previous image.
								File imageFile = new File(path + File.separator + "espnshareimage.png");
								imageFile.getParentFile().mkdirs();

								if (!imageFile.exists()) {
									imageFile.createNewFile();
								}

								FileOutputStream stream = new FileOutputStream(imageFile);
								stream.write(imageBytes);
								stream.flush();
								stream.close();

								LogHelper.d(TAG, "packageName = " + mContext.getPackageName());
								// The FileProvider authority is the package name itself; any
								// failure while writing leaves imageURI null and the share goes
								// out as text only.
								imageURI = FileProvider.getUriForFile(mContext, mContext.getPackageName(), imageFile);
							} catch (Exception e) {
								LogHelper.d(TAG, "error preparing image file", e);
							}
						}
					}

					Intent intent = new Intent(Intent.ACTION_SEND);
					// The query type follows whether an image is attached, so only apps that
					// accept that type are listed.
					if (imageURI != null) {
						intent.setType("image/*");
					} else {
						intent.setType("text/plain");
					}
					PackageManager pm = mContext.getPackageManager();
					List<ResolveInfo> intents = pm.queryIntentActivities(intent, 0);
					for (Iterator<ResolveInfo> it = intents.iterator(); it.hasNext(); ) {
						ResolveInfo ri = it.next();
						// Facebook apps are left out when sharing an image
						if (imageURI != null &&
								(ri.activityInfo.packageName.equalsIgnoreCase("com.facebook.katana") || ri.activityInfo.packageName.equalsIgnoreCase(FB_MESSENGER_PACKAGE_NAME))) {
							it.remove();
						} else if (ri.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.SendTextToClipboardActivity")) {
							it.remove();
						}
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);

					builder.setTitle("Share with...");

					final String finalDefaultStory = defaultStory;
					final Uri finalImageURI = imageURI;
					final ShareIntentListAdapter adapter =
							new ShareIntentListAdapter(mainFragment.getActivity(),
									R.layout.share_intent_list,
									intents.toArray());
					builder.setAdapter(
							adapter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									ResolveInfo info = (ResolveInfo) adapter.getItem(item);

									LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());

									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_SEND);
									// customize the message sent to the share app
									if (isEmailClient(info.activityInfo)) {
										String theSubject = emailSubject != null ? emailSubject : headline;
										CharSequence theStory = emailStory != null ? Html.fromHtml(emailStory) : finalDefaultStory;

										intent.putExtra(Intent.EXTRA_SUBJECT, theSubject);
										intent.putExtra(Intent.EXTRA_TEXT, theStory);
										// Only this email branch adds the read-URI grant flag for
										// the attached image.
										intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
										intent.setType("message/html");
										if (finalImageURI != null) {
											LogHelper.d(TAG, "adding image to intent");
											intent.putExtra(Intent.EXTRA_STREAM, finalImageURI);
										} else {
											LogHelper.d(TAG, "text-only intent");
										}
									} else if (isTwitterClient(info.activityInfo)) {
										String twitteryStory = twitterStory != null ?
													                 twitterStory :
													                 finalDefaultStory;
										intent.putExtra(Intent.EXTRA_TEXT, twitteryStory);
										if (finalImageURI != null) {
											LogHelper.d(TAG, "adding image to twitter intent");
											intent.setType("image/*");
											intent.putExtra(Intent.EXTRA_STREAM, finalImageURI);
										} else {
											intent.setType("text/plain");
										}
									} else {
										// Other apps get the headline as both subject and title.
										String emailySubject = headline;
										intent.putExtra(Intent.EXTRA_SUBJECT, emailySubject);
										intent.putExtra(Intent.EXTRA_TITLE, emailySubject);
										intent.putExtra(Intent.EXTRA_TEXT, finalDefaultStory);
										if (finalImageURI != null) {
											LogHelper.d(TAG, "adding image to generic intent");
											intent.setType("image/*");
											intent.putExtra(Intent.EXTRA_STREAM, finalImageURI);
										} else {
											intent.setType("text/plain");
										}
									}
									intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
									try {
										// The result is published before the chosen app is
										// started.
										shareJSON.put("activityType", info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
										shareJSON.put("completed", true);
										JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
									} catch (JSONException e) {
									}

									mContext.startActivity(intent);
								}
							}
					);
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							try {
								shareJSON.put("completed", false);
								JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
							} catch (JSONException e) {
							}
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				} catch (JSONException e) {
					Log.d(TAG, "JSON error", e);
				}
			}
		});

	}

	/**
	 * Builds a web intent URL with the headline and URL form-encoded, so "A & B" becomes A+%26+B.
	 * Every app that can VIEW it is listed, and the chosen app gets that same URI. A missing
	 * headline becomes an empty string.
	 */
	private void processTwitterShare(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject shareJSON = new JSONObject(json);
					final String headline = shareJSON.optString("headline", "");
					final String url = shareJSON.optString("URL");
					final String uri = String.format(
							"https://twitter.com/intent/tweet?text=%s&url=%s",
							urlEncode(headline),
							urlEncode(url));
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

					PackageManager pm = mContext.getPackageManager();
					List<ResolveInfo> intents = pm.queryIntentActivities(intent, 0);

					AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);

					builder.setTitle("Tweet with...");

					final String finalUri = uri;
					final ShareIntentListAdapter adapter =
							new ShareIntentListAdapter(mainFragment.getActivity(),
									R.layout.share_intent_list,
									intents.toArray());
					builder.setAdapter(
							adapter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									ResolveInfo info = (ResolveInfo) adapter.getItem(item);

									LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());

									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUri));
									intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
									try {
										shareJSON.put("activityType", info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
										shareJSON.put("completed", true);
										JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
									} catch (JSONException e) {
									}

									mContext.startActivity(intent);
								}
							}
					);
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							try {
								shareJSON.put("completed", false);
								JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
							} catch (JSONException e) {
							}
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				} catch (JSONException e) {
					Log.d(TAG, "JSONException", e);
				}
			}
		});
	}

	private void processMessageShare(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject shareJSON = new JSONObject(json);

					final String smsStory = shareJSON.optString("smsStory", null);
					// "URL" and "headline" are required; without either one nothing is sent or
					// published.
					final String url = shareJSON.getString("URL");
					final String headline = shareJSON.getString("headline");
					final String sentence = smsStory != null ? smsStory : headline;
					// For example, with no smsStory, headline "Hi" and URL "u", the body is "Hi
					// u".
					final String smsBody = sentence + " " + url;

					String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mainFragment.getActivity());

					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT, smsBody);

					if (defaultSmsPackageName != null) {  // Can be null in case that there is no default, then the user would be able to choose
						sendIntent.setPackage(defaultSmsPackageName);
					}
					// The page gets "sms" as the activity type when there is no default SMS app;
					// completion is published before the activity starts.
					shareJSON.put("activityType", defaultSmsPackageName == null ? "sms" : defaultSmsPackageName);
					shareJSON.put("completed", true);
					JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
					mContext.startActivity(sendIntent);
				} catch (JSONException e) { }
			}
		});
	}

	/**
	 * Lists the apps that accept message/rfc822 and sends the chosen one a subject and a body. The
	 * subject is emailStory when present, else headline, and the body is the URL alone. "URL" and
	 * "headline" are required.
	 */
	private void processEmailShare(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject shareJSON = new JSONObject(json);

					final String emailStory = shareJSON.optString("emailStory", null);
					final String url = shareJSON.getString("URL");
					final String headline = shareJSON.getString("headline");

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("message/rfc822");

					PackageManager pm = mContext.getPackageManager();
					List<ResolveInfo> acts = pm.queryIntentActivities(intent, 0);

					AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);


					builder.setTitle("Email with...");

					final ShareIntentListAdapter adapter =
							new ShareIntentListAdapter(mainFragment.getActivity(),
									R.layout.share_intent_list,
									acts.toArray());
					builder.setAdapter(
							adapter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									ResolveInfo info = (ResolveInfo) adapter.getItem(item);

									LogHelper.d(TAG, "chosen app: " + info.activityInfo.packageName + " / " + info.activityInfo.name + " / " + info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());

									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
									intent.setType("message/rfc822");

									intent.putExtra(Intent.EXTRA_SUBJECT, emailStory != null ? emailStory : headline);
									intent.putExtra(Intent.EXTRA_TEXT, url);
									try {
										shareJSON.put("activityType", info.activityInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
										shareJSON.put("completed", true);
										JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
									} catch (JSONException e) { }

									mContext.startActivity(intent);
								}
							}
					);
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							try {
								shareJSON.put("completed", false);
								JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
							} catch (JSONException e) { }
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				} catch (JSONException e) { }
			}
		});
	}

	/**
	 * Sends a link through Messenger when the package is installed. "shareParams" is required:
	 * without it the JSON error is swallowed and nothing is shown. Completion is published right
	 * after the dialog is shown. Without Messenger, a dialog offers the Play Store listing
	 * instead.
	 */
	private void processFacebookMessage(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (hasFacebookMessengerInstalled()) {
						final JSONObject shareJSON = new JSONObject(json);
						final JSONObject shareParamsJSON = shareJSON.getJSONObject("shareParams");
						final String link = shareParamsJSON.optString("link", null);
						final String caption = shareParamsJSON.optString("caption", null);
						final String description = shareParamsJSON.optString("description", null);

						Uri uriLink = Uri.parse(link);
						final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
						// The served SDK's link content has no title or description: the caption goes as its
						// quote, or the description when there is no caption.
						final ShareLinkContent content = builder.setQuote(caption != null ? caption : description)
								.setContentUrl(uriLink)
								.build();
						Log.d(TAG, "Presenting Facebook Messenger");
						MessageDialog.show(mainFragment, content);
						shareJSON.put("completed", true);
						JavaScriptUtil.publishAppWrapMessage("shareCompleted", shareJSON.toString(), mWebView);
					} else {
						Log.d(TAG, "Need to install Facebook Messenger");
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setTitle("Facebook Messenger Required")
								.setMessage("The Facebook Messenger app is required to send invitations to your Facebook friends. This free download is available in the Play Store.")
								.setPositiveButton("Visit Play Store", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										final String appPackageName = FB_MESSENGER_PACKAGE_NAME;
										Uri uri = Uri.parse("market://details?id=" + appPackageName);
										Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

										// fall back to the Play Store web page when no market app can handle the link
										if (mContext.getPackageManager().queryIntentActivities(goToMarket, PackageManager.MATCH_DEFAULT_ONLY).size() > 0 ){
											mContext.startActivity(goToMarket);
										} else {
											goToMarket.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
											mContext.startActivity(goToMarket);
										}
										dialog.dismiss();
									}
								})
								.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}
				} catch (JSONException e) {
				}
			}
		});
	}

	/**
	 * Opens a native text prompt set up from HTML-like input attributes. OK publishes
	 * inputDialogDismissed with the original payload and "value" replaced by the entered text;
	 * Cancel publishes nothing.
	 */
	private void processInputDialog(final String json) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// parse and unpack options
					final JSONObject inputDialogJSON = new JSONObject(json);

					final String type = inputDialogJSON.optString("type");
					final String id = inputDialogJSON.optString("id");
					final int maxLength = inputDialogJSON.optInt("maxLength", -1);
					final String autocorrect = inputDialogJSON.optString("autocorrect");
					final boolean spellcheck = inputDialogJSON.optBoolean("spellcheck", false);
					final String autocapitalize = inputDialogJSON.optString("autocapitalize");
					final String label = inputDialogJSON.optString("label");
					final String value = inputDialogJSON.optString("value");
					final String placeholder = inputDialogJSON.optString("placeholder");
					final String tagName = inputDialogJSON.optString("tagName");

					final EditText textEdit = new EditText(mContext);

					// set input modes
					int inputParams = InputType.TYPE_CLASS_TEXT;
					if (type.equalsIgnoreCase("email")) {
						inputParams = inputParams | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
					} else if (type.equalsIgnoreCase("numeric")) {
						// Numeric input replaces the text class rather than adding to it; the
						// auto-correct and capitalisation flags below are still ORed in.
						inputParams = InputType.TYPE_CLASS_NUMBER;
					} else if (type.equalsIgnoreCase("textarea")) {
						inputParams = inputParams | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
					} else {
						inputParams = inputParams | InputType.TYPE_TEXT_VARIATION_NORMAL;
					}

					// Auto-correct is on when autocorrect is "on" or spellcheck is true.
					if (autocorrect.equalsIgnoreCase("on") || spellcheck) {
						inputParams = inputParams | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
					}

					if (autocapitalize.equalsIgnoreCase("on") || autocapitalize.equalsIgnoreCase("sentences")) {
						inputParams = inputParams | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
					} else if (autocapitalize.equalsIgnoreCase("words")) {
						inputParams = inputParams | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
					} else if (autocapitalize.equalsIgnoreCase("characters")) {
						inputParams = inputParams | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
					}

					textEdit.setInputType(inputParams);
					textEdit.setText(value);
					// The cursor is placed after the prefilled value.
					textEdit.setSelection(textEdit.getText().length());
					textEdit.setHint(placeholder);
					// Any value other than the -1 default, including 0, installs a length filter,
					// and 0 blocks all typing.
					if (maxLength != -1) {
						textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
					}

					// Build alert dialog
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
					alertDialogBuilder.setTitle(label)
							.setView(textEdit)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									String text = textEdit.getText().toString();
									try {
										inputDialogJSON.put("value", text);
										JavaScriptUtil.publishAppWrapMessage("inputDialogDismissed", inputDialogJSON.toString(), mWebView);
										Log.d(TAG, "AppWrap.publish(\"inputDialogDismissed\"," + inputDialogJSON.toString() + ")");

									} catch (JSONException e) {
									}
									dialog.cancel();
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					// Requests the soft keyboard to be visible when the dialog opens.
					alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
					alertDialog.show();
				} catch (JSONException e) {
					// something went wrong trying to handle input dialog...
				}
			}
		});

	}

	/**
	 * Form-encodes with UTF-8, which every Java platform must support, so the catch only rethrows
	 * as an unchecked exception.
	 */
	public static String urlEncode(String toEncode) {
		try {
			return URLEncoder.encode(toEncode, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.wtf(TAG, "UTF-8 should always be supported", e);
			throw new RuntimeException("URLEncoder.encode() failed for " + toEncode);
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Nulling the field makes the next processReload build a new dialog.
			mProgressDialog = null;
		}
	}


	/**
	 * Show the splash page and hide everything else.
	 */
	public void showSplashPage() {
		// Each view is null-checked because this can run before initializeViews.
		if (mSplashLogo != null) {
			mSplashLogo.setVisibility(View.VISIBLE);
		}
		if (mSnapshotImage != null) {
			mSnapshotImage.setVisibility(View.INVISIBLE);
		}
		if (mWebView != null) {
			mWebView.setVisibility(View.INVISIBLE);
		}
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}
		if (mLoadingText != null) {
			mLoadingText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Show the webview content and hide everything else.
	 */
	public void hideSplashPage() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}
		if (mLoadingText != null) {
			mLoadingText.setVisibility(View.INVISIBLE);
		}
		if (mSplashLogo != null) {
			mSplashLogo.setVisibility(View.INVISIBLE);
		}
		if (mSnapshotImage != null) {
			mSnapshotImage.setVisibility(View.INVISIBLE);
		}
		if (mWebView != null) {
			mWebView.setVisibility(View.VISIBLE);
		}
		// The progress dialog is dismissed only while the host activity exists and is not
		// destroyed; otherwise the reference is kept.
		if (mainFragment != null && mainFragment.getActivity() != null && !mainFragment.getActivity().isDestroyed()) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		}
		// The network error is cancelled on every call, even when no views are set.
		NetworkStatusCheck.getInstance().cancelNetworkError();
	}


	/**
	 * Reloads the webview, or loads the application URL again when requested.
	 */
	public void doReload(boolean isAboutPage) {
		Log.d(TAG, "reloading...");
		// The progress bar and loading text are shown first. They are hidden again by
		// hideSplashPage or showSplashPage.
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		if (mLoadingText != null) {
			mLoadingText.setVisibility(View.VISIBLE);
		}
		if (isAboutPage) {
			// true loads the configured application URL through initializeWebView; false reloads
			// the current page.
			initializeWebView(mContext.getString(R.string.applicationURL));
		} else {
			mWebView.reload();
		}
	}

	public void updateLoadingText(String newText) {
		if (mLoadingText != null) {
			mLoadingText.setText(newText);
		}
	}

	private boolean isEmailClient(ActivityInfo ai) {
		// Matching ignores case, so an activity class named ...MailActivity counts as an email
		// client.
		return ai.name.toLowerCase().contains("mail");
	}

	private boolean isTwitterClient(ActivityInfo ai) {
		// The first check compares the package name exactly; the rest look for package-like text
		// inside the activity class name.
		return
				(ai.packageName.equalsIgnoreCase("com.twitter.android")) ||
						(ai.name.toLowerCase().contains("com.dotsandlines.carbon")) ||
						(ai.name.toLowerCase().contains("com.klinker.android.twitter")) ||
						(ai.name.toLowerCase().contains("com.levelup.touiteur")) ||
						(ai.name.toLowerCase().contains("com.echofon")) ||
						(ai.name.toLowerCase().contains("com.echofonpro2")) ||
						(ai.name.toLowerCase().contains("com.levelup.touiteurpremium")) ||
						(ai.name.toLowerCase().contains("com.handmark.tweetcaster.premium")) ||
						(ai.name.toLowerCase().contains("com.handmark.tweetcaster")) ||
						(ai.name.toLowerCase().contains("com.hootsuite.droid.full")) ||
						(ai.name.toLowerCase().contains("com.handlerexploit.tweedle"));
	}

	/**
	 * Checks whether the application is in the foreground (using
	 * Android's ActivityManager)
	 *
	 * @return Returns true if the applications is in the foreground, false otherwise.
	 */
	final boolean isForegroundApp() {
		// A detached fragment gives false. Otherwise only the first running task is inspected, and
		// it must be this package with MainActivity as its top activity.
		if (mainFragment.getActivity() != null) {
			ActivityManager am = (ActivityManager) mainFragment.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
			Log.d(TAG, "Package name:" + taskInfo.get(0).topActivity.getPackageName().toString());
			Log.d(TAG, "Package name:" + taskInfo.get(0).topActivity.getClassName().toString());
			return taskInfo.get(0).topActivity.getPackageName().toString().equalsIgnoreCase(mainFragment.getActivity().getPackageName().toString()) &&
					taskInfo.get(0).topActivity.getClassName().toString().equalsIgnoreCase("com.solrotix.fantasy.activity.MainActivity");
		} else
			return false;
	}

	private float getStatusBarHeight() {
		int statusBarHeight = 0;
		int resourceId = mainFragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = mainFragment.getResources().getDimensionPixelSize(resourceId);
		}
		// Converts pixels to density-independent units: 72 px at density 3.0 gives 24.0. If the
		// system resource is missing, the result is 0.
		return statusBarHeight / mainFragment.getResources().getDisplayMetrics().density;
	}

	private boolean hasFacebookMessengerInstalled() {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that
			// maps to false.
			mContext.getPackageManager().getPackageInfo(FB_MESSENGER_PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void initializeWebView(final String url) {
		if (mWebView != null) {
			// about:blank is loaded first, before the target URL; with no web view, the call does
			// nothing.
			mWebView.loadUrl("about:blank");
			mWebView.loadUrl(url);
		}
	}

	public MainWebView getWebView() {
		return mWebView;
	}


	public Handler getHandler() {
		return handler;
	}

	/**
	 * Null until a "statusBarStyle" message has been handled.
	 */
	public String getCurrentToolbarColor() {
		return currentToolbarColor;
	}

}
