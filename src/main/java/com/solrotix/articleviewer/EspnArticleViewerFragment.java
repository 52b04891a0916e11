/*
 * Shows one article inside a fragment. onCreateView inflates the layout and sets up the main
 * WebView. If the article has a deep-link URL, that page is loaded directly. Otherwise the
 * headline, caption, credit, timestamp, byline and header image views are filled, and the story
 * HTML is loaded wrapped by addHtmlTemplate. The article arrives as a serializable
 * EspnArticleContent under "article_content" in the arguments or saved state. onSaveInstanceState
 * writes it back with the visibility flag and the scroll position as a fraction of content height,
 * which onViewStateRestored turns back into pixels. ArticleWebViewClient and ArticleChromeClient,
 * set on both web views, handle the progress bar, link routing by scheme, popups and fullscreen
 * video, and send web links through openLink.
 */
package com.solrotix.articleviewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.GlideCombinerImageView;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import unnamed.ImagePreDrawListener;
import unnamed.PackageUtils;
import unnamed.ScrollSyncListener;

@Instrumented
public class EspnArticleViewerFragment extends Fragment implements TraceFieldInterface {

	//////
	// region Declarations
	//////
	public ImageSizeListener  imageSizeListener;
	/**
	 * Article model taken from arguments or saved state; both render paths of onCreateView read
	 * it, and onSaveInstanceState serializes it back.
	 */
	public EspnArticleContent articleContent;
	/**
	 * When non-null, openLink hands web links here instead of starting a browser activity.
	 */
	public LinkListener       linkListener;

	/**
	 * Main content web view; it stays null until onCreateView, which is why onPause and onResume
	 * check it before forwarding.
	 */
	public WebView  webView;
	/**
	 * Fullscreen video view from onShowCustomView; onHideCustomView removes it from rootLayout and
	 * sets it back to null.
	 */
	public View     customView;
	public WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Holds the last setUserVisibleHint value and survives recreation through the
	 * "is_visible_fragment" key.
	 */
	public boolean isVisibleFragment;
	public int pageType;
	public int sourceType;
	public int articleMode;
	public int scrollOffset;
	public boolean hasScrolled;

	//region: padding
	/**
	 * Indicates that the default padding values for the scroll view should be use, overriding the
	 * set padding values below.
	 *
	 */
	public boolean useDefaultPadding = true;

	/**
	 * to include padding in the layout
	 */
	public int paddingTop;

	/**
	 * to include padding in the layout
	 */
	public int paddingBottom;

	/**
	 * to include padding in the layout
	 */
	public int paddingRight;

	/**
	 * to include padding in the layout
	 */
	public int paddingLeft;
    //endregion

	public LinearLayout rootLayout;

	/**
	 * URL remembered by loadOutbrain so onCreateView can load it once the layout exists, if
	 * loadOutbrain ran while rootLayout was still null.
	 */
	public String outbrainUrl;
	// endregion

	@Override public void _nr_setTrace(Trace trace) {
	}

	///////
	// region Lifecycle
	///////

	public final void addHtmlTemplate(StringBuilder html) {
		// Wraps the builder's content in place. The article's start template, or the default
		// string resource when it is null or empty, is inserted at index 0. The end template is
		// appended after the content. For "<p>x</p>" the result is start + "<p>x</p>" + end.
		// getString needs the fragment to be attached.
		String style = TextUtils.isEmpty(articleContent.storyHtmlTemplateStart)
				? getString(R.string.default_style_html_template_start)
				: articleContent.storyHtmlTemplateStart;
		html.insert(0, style);

		// Same empty-or-null fallback rule for the closing half.
		String styleend = TextUtils.isEmpty(articleContent.stortHtmlTemplateEnd)
				? getString(R.string.default_style_html_template_end)
				: articleContent.stortHtmlTemplateEnd;
		html.append(styleend);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadOutbrain(String url) {
		// The URL is stored before the null check, so a call made before onCreateView is not lost:
		// onCreateView loads it after the story HTML.
		this.outbrainUrl = url;
		if(rootLayout == null) { return; }

		WebView outbrainWebView = (WebView)rootLayout.findViewById(R.id.av_web_view_outbrain);
		outbrainWebView.setWebViewClient(new ArticleWebViewClient());
		outbrainWebView.setWebChromeClient(new ArticleChromeClient());
		outbrainWebView.getSettings().setDomStorageEnabled(true);
		outbrainWebView.getSettings().setJavaScriptEnabled(true);

		// The string is used as HTML body text: it is wrapped by addHtmlTemplate and passed to
		// loadDataWithBaseURL, not navigated to.
		StringBuilder sb = new StringBuilder(url);
		addHtmlTemplate(sb);
		// the baseUrl keeps the base url relative links from breaking
		outbrainWebView.loadDataWithBaseURL(
				"http://solrotix.com/",
				 sb.toString(),
				"text/html",
				"utf-8",
				null);
		// Visibility doubles as the "already loaded" marker that onCreateView checks before
		// calling this again.
		outbrainWebView.setVisibility(View.VISIBLE);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		// TraceMachine brackets each traced lifecycle method with enterMethod and exitMethod; a
		// NoSuchFieldError from enterMethod is swallowed so the method body still runs.
		TraceMachine.startTracing("EspnArticleViewerFragment");
		try {
			TraceMachine.enterMethod(null, "EspnArticleViewerFragment#onCreate", null);
		} catch (NoSuchFieldError e) {
		}
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Arguments are the first source of the article; onCreateView replaces it with the
			// saved copy when there is saved state.
			articleContent = (EspnArticleContent)getArguments().getSerializable("article_content");
		}

		// setUserVisibleHint keeps this state up to date; onSaveInstanceState saves it
		if (savedInstanceState != null) {
			isVisibleFragment = savedInstanceState.getBoolean("is_visible_fragment", false);
		}

		TraceMachine.exitMethod();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                                   Bundle savedInstanceState) {
		try {
			TraceMachine.enterMethod(null, "EspnArticleViewerFragment#onCreateView", null);
		} catch (NoSuchFieldError e) {
		}
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootLayout = (LinearLayout)inflater.inflate(R.layout.article_viewer_layout, container, false);

		// The stored padding values reach the scroll view only if useDefaultPadding was set to
		// false before the view is created; otherwise the layout's own padding stays.
		if (!useDefaultPadding) {
			rootLayout.findViewById(R.id.av_scroll_view).setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		}

		webView = (WebView)rootLayout.findViewById(R.id.av_web_view_container);
		webView.setWebViewClient(new ArticleWebViewClient());
		webView.setWebChromeClient(new ArticleChromeClient());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Uses getActivity(), which is non-null while onCreateView runs.
		webView.getSettings().setDatabasePath(getActivity().getDatabasePath("article_web_view.db").getPath());
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		// Automatic window opening and multiple-window support send popup requests to
		// ArticleChromeClient.onCreateWindow.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.setBackgroundColor(getResources().getColor(R.color.av_background));

		// restore the object from the saved bundle if we have one
		if (savedInstanceState != null) {
			// Saved state wins over arguments, so after recreation the serialized copy is used,
			// including a pageBackground filled in earlier.
			articleContent = (EspnArticleContent)savedInstanceState.getSerializable("article_content");
		}

		articleContent = articleContent;

		if (articleContent != null) {
			// if we have a web data url use that
			if (!TextUtils.isEmpty(articleContent.storyDeepLinkUrl)) {
				// A non-empty deep-link URL takes precedence: the page is loaded directly and none
				// of the native header views are touched.
				String url = articleContent.storyDeepLinkUrl;
				WebView webView = (WebView)rootLayout.findViewById(R.id.av_web_view_container);
				if (!TextUtils.isEmpty(url)) {
					webView.loadUrl(url);
					webView.setVisibility(View.VISIBLE);
				}
			} else {
				// otherwise display the individual sections
				// headline
				String headline = articleContent.headline;

				String image_url = articleContent.storyImageUrl;
				// handle video thumbnails differently
				String video_id = articleContent.storyVideoUrl;
				//video section
				if (!TextUtils.isEmpty(video_id)) {
					// The play icon is shown only when a video URL is present.
					this.rootLayout.findViewById(R.id.av_play_icon).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_play_icon).setVisibility(View.GONE);
				}

				// If there are defined ratios that we can use, grab those. If not use 16/9 and FIT_CENTER as fallbacks
				Integer widthRatio = articleContent.widthRatio;
				Integer heightRatio = articleContent.heightRatio;
				ImageView.ScaleType scaleType = articleContent.scaleType;
				// Missing ratios fall back to 16 and 9 independently, and a missing scale type to
				// FIT_CENTER. For example, widthRatio 4 with heightRatio null gives 4:9.
				widthRatio = widthRatio != null ? widthRatio : 16;
				heightRatio = heightRatio != null ? heightRatio : 9;
				scaleType = scaleType != null ? scaleType : ImageView.ScaleType.FIT_CENTER;

				// Headline
				if (!TextUtils.isEmpty(headline)) {
					// Each text section follows the same rule: set the text and show it when
					// non-empty, otherwise GONE so it takes no space.
					TextView tv = (TextView)this.rootLayout.findViewById(R.id.av_headline);
					tv.setText(headline);
					this.rootLayout.findViewById(R.id.av_headline).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_headline).setVisibility(View.GONE);
				}

				// Photo caption
				final String photoCaption = articleContent.photoCaption;
				if (!TextUtils.isEmpty(photoCaption)) {
					TextView tv = (TextView)this.rootLayout.findViewById(R.id.av_photo_caption);
					tv.setText(photoCaption);
					this.rootLayout.findViewById(R.id.av_photo_caption).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_photo_caption).setVisibility(View.GONE);
				}

				// image credit
				String photoCredit = articleContent.photoCredit;
				if (!TextUtils.isEmpty(photoCredit)) {
					TextView tv = (TextView)this.rootLayout.findViewById(R.id.av_photo_credit);
					tv.setText(photoCredit);
					this.rootLayout.findViewById(R.id.av_photo_credit).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_photo_credit).setVisibility(View.GONE);
				}

				// last updated
				String lastUpdated = articleContent.lastUpdated;
				// isAdded guards the resource lookup. When the localized label already occurs in
				// the text, the text is shown as is. Otherwise it is prefixed, so "3h ago" becomes
				// label + ": 3h ago". The timestamp icon is hidden only in the empty branch.
				if (isAdded() && !TextUtils.isEmpty(lastUpdated)) {
					String updatedString = getResources().getString(R.string.updated);
					if (!lastUpdated.contains(updatedString)) {
						TextView tv = (TextView)this.rootLayout.findViewById(R.id.av_last_updated);
						tv.setText(updatedString + ": " + lastUpdated);
					} else {
						TextView tv = (TextView)this.rootLayout.findViewById(R.id.av_last_updated);
						tv.setText(lastUpdated);
					}
					this.rootLayout.findViewById(R.id.av_last_updated).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_last_updated).setVisibility(View.GONE);
					this.rootLayout.findViewById(R.id.av_insider_timestamp_icon).setVisibility(View.GONE);
				}

				// authored by
				String authoredBy = articleContent.authoredBy;
				String source = articleContent.source;

				// Author and source give "by-label author - source"; author alone gives "by-label
				// author"; source alone is shown bare; with neither, the view is hidden.
				// isDetached guards the resource lookup.
				if (!TextUtils.isEmpty(authoredBy) && !this.isDetached()) {
					if (!TextUtils.isEmpty(source)) {
						((TextView)this.rootLayout.findViewById(R.id.av_authored_by)).setText(
								getResources().getString(R.string.by) + " " + authoredBy
								+ " - " + source);
					} else {
						((TextView)this.rootLayout.findViewById(R.id.av_authored_by)).setText(
								getResources().getString(R.string.by) + " " + authoredBy);
					}
					this.rootLayout.findViewById(R.id.av_authored_by).setVisibility(View.VISIBLE);
				} else if (!TextUtils.isEmpty(source)) {
					((TextView)this.rootLayout.findViewById(R.id.av_authored_by)).setText(source);
					this.rootLayout.findViewById(R.id.av_authored_by).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_authored_by).setVisibility(View.GONE);
				}

				// load and resize image header
				if (!TextUtils.isEmpty(image_url)) {
					GlideCombinerImageView imageView = (GlideCombinerImageView)this.rootLayout.findViewById(R.id.av_top_image);

					// dynamically size image to fit
					if (imageView != null) {
						ViewGroup.LayoutParams params = imageView.getLayoutParams();

						if (params == null) {
							// When the view has no params yet, it falls back to full width and
							// wrap-content height.
							params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						}

						final int paddingSum = paddingLeft - paddingRight;
						final ViewGroup.LayoutParams viewParams = params;

						final ViewTreeObserver vto = imageView.getViewTreeObserver();
						// Adding a listener to an observer that is no longer alive throws
						// IllegalStateException, hence the check. The listener gets this fragment,
						// the image view, the padding value, the params and the resolved ratios.
						if (vto.isAlive()) {
							vto.addOnPreDrawListener(new ImagePreDrawListener(this, imageView, paddingSum, viewParams,
									widthRatio, heightRatio));
						}
					}

					// Clears any previous drawable before setImage starts loading the new URL with
					// the resolved scale type.
					imageView.setImageResource(android.R.color.transparent);
					imageView.setImage(image_url);
					imageView.setScaleType(scaleType);
					this.rootLayout.findViewById(R.id.av_image_container).setVisibility(View.VISIBLE);
				} else {
					this.rootLayout.findViewById(R.id.av_image_container).setVisibility(View.GONE);
				}

				// load html
				String html = articleContent.storyHtml;
				// The story HTML gets a fixed base URL so relative links resolve. An empty story
				// leaves the web view's visibility as the layout defines it.
				WebView webView = (WebView)rootLayout.findViewById(R.id.av_web_view_container);
				if (!TextUtils.isEmpty(html)) {
					StringBuilder sb = new StringBuilder(html);
					addHtmlTemplate(sb);
					// the baseUrl keeps the base url relative links from breaking
					webView.loadDataWithBaseURL("http://solrotix.com/", sb.toString(), "text/html", "utf-8", null);
					webView.setVisibility(View.VISIBLE);

					// check on outbrain status
					boolean outbrainLoaded =
							rootLayout.findViewById(R.id.av_web_view_outbrain).getVisibility() == View.VISIBLE;
					if (!TextUtils.isEmpty(this.outbrainUrl) && !outbrainLoaded) {
						loadOutbrain(outbrainUrl);
					}
				}
			}

			// set the default background to avoid white flashes
			if (articleContent != null && articleContent.pageBackground == null) {
				// The default color is written into the model, so it is saved with it and
				// onPageFinished can apply it after each load.
				articleContent.pageBackground = this.getResources().getColor(R.color.av_background);
			}
		}

		// react to scroll changes of the scroll view and its content wrapper
		ScrollView scrollView = (ScrollView)rootLayout.findViewById(R.id.av_scroll_view);
		RelativeLayout contentWrapper =(RelativeLayout)rootLayout.findViewById(R.id.av_content_wrapper);
		// Registered on every view creation, whichever render path ran.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(
				new ScrollSyncListener(this, scrollView, contentWrapper));
		TraceMachine.exitMethod();
		return this.rootLayout;
	}

	@Override public void onDestroy() {
		super.onDestroy();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
	}

	@Override public void onPause() {
		super.onPause();
		if (webView != null) {
			// Forwarding the pause lets the WebView pause its page processing while the fragment
			// is not resumed; onResume undoes this.
			webView.onPause();
		}
	}

	@Override public void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		//region: save web view state if it's visible, then save our content bundle
		if (rootLayout.findViewById(R.id.av_web_view_container).getVisibility()
				== View.VISIBLE) {
			Bundle webBundle = new Bundle();
			WebView webView = (WebView)rootLayout.findViewById(R.id.av_web_view_container);
			webView.saveState(webBundle);
		}
		//endregion

		// seralizable object that should be recreated with the fragment, e.g. this data model class
		outState.putSerializable("article_content", articleContent);
		outState.putBoolean("is_visible_fragment", isVisibleFragment);

		// calculate and save the current scroll position for recreation
		ScrollView scrollView = (ScrollView)rootLayout.findViewById(R.id.av_scroll_view);
		// The scroll is saved as a fraction of content height so it maps onto a layout of a
		// different size. For example, scrollY 600 on content 2400 high saves 0.25. A zero height
		// gives Infinity or NaN, since float division does not throw.
		int scroll_y = scrollView.getScrollY();
		View toplevel = scrollView.getChildAt(0);
		float total_height = toplevel.getMeasuredHeight();
		float position = scroll_y / total_height;
		outState.putFloat("position", position);

		super.onSaveInstanceState(outState);
	}

	@Override public void onStart() {
		super.onStart();
		if(isVisibleFragment) {
		}
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public interface ImageSizeListener {
		void onImageSized(String imageUrl, int pixelWidth, int pixelHeight);
	}

	/**
	 * Receives external links instead of opening them in a browser
	 */
	public interface LinkListener {
		void onUrlRequested(String url);
	}

	@Override public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		if (savedInstanceState != null) {
			// restore the content web view state
			if (savedInstanceState.containsKey("webBundle")) {
				// Web view state is restored only when the saved bundle holds a "webBundle" entry.
				Bundle webBundle = savedInstanceState.getBundle("webBundle");
				WebView webView = (WebView)this.rootLayout.findViewById(R.id.av_web_view_container);
				webView.restoreState(webBundle);
			}

			final Bundle finalBundle = savedInstanceState;
			// the view isn't laid out yet, so restore the scroll position after a delay
			rootLayout.postDelayed(new Runnable() {
				@Override public void run() {
					//get the scroll view
					ScrollView scrollView = (ScrollView)rootLayout.findViewById(R.id.av_scroll_view);
					View toplevel = scrollView.getChildAt(0);
					float total_height = toplevel.getMeasuredHeight();
					float position = finalBundle.getFloat("position");
					final int scrollTo = (int)(position * total_height);
					scrollView.scrollTo(0, scrollTo);
				}
			}, 250L);
		}
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Taken together, both branches leave the flag equal to the latest hint value.
		if (isVisibleToUser) {
			this.isVisibleFragment = isVisibleToUser;
		} else if (this.isVisibleFragment && !isVisibleToUser) {
			this.isVisibleFragment = false;
		}
	}

	/**
	 * Static, with the fragment passed in, so the inner client classes can call it. A listener
	 * consumes the URL. Otherwise an ACTION_VIEW intent is started from getActivity(), which must
	 * be non-null. A device with no handler only logs a warning.
	 */
	public static void openLink(EspnArticleViewerFragment self, String url) {
		if (self.linkListener != null) {
			self.linkListener.onUrlRequested(url);
		} else {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse(url));
			try {
				self.getActivity().startActivity(browserIntent);
			} catch (ActivityNotFoundException exception) {
				Log.w("EspnUtils", "No app installed that can handle this url: " + url);
			}
		}
	}
	//endregion

	///////
	// region Private Helper Classes
	///////
	/**
	 * Skips resources that look like unfilled templates and routes links
	 * to the matching apps or to the link listener
	 */
	public class ArticleWebViewClient extends WebViewClient {
		@Override public void onLoadResource(WebView view, String url) {
			// urls containing template braces should not be loaded by the web view
			if (!url.contains("{")) {
				super.onLoadResource(view, url);
			}
		}

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Reverses onPageStarted: the page is shown and the shared progress bar hidden. Then
			// pageBackground from the model, defaulted in onCreateView, is applied.
			view.setVisibility(View.VISIBLE);
			rootLayout.findViewById(R.id.av_progress_bar)
			             .setVisibility(View.GONE);

			// hack to stop web views from flashing white on load
			if (articleContent != null && articleContent.pageBackground != null) {
				view.setBackgroundColor(articleContent.pageBackground);
			}
		}

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Both web views share av_progress_bar, so whichever page starts last shows it.
			view.setVisibility(View.INVISIBLE);
			rootLayout.findViewById(R.id.av_progress_bar)
			             .setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Checks whether the app with that package is installed; if so it opens the link
			// there, otherwise it opens that package's store listing. True is returned either way.
			if (url.startsWith("twitter:")) {
				if (PackageUtils.isAppInstalled(getActivity(), "com.twitter.android")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.twitter.android"));
					getActivity().startActivity(intent);
				}
				return true;
			} else if (url.startsWith("http://solrotix.com/watchespn/") || url.startsWith("watchespn:")) {
				// The context is null once the fragment is detached; then nothing starts, but the
				// URL is still consumed.
				Context context = EspnArticleViewerFragment.this.getActivity();
				if (!TextUtils.isEmpty(url) && context != null) {
					if (PackageUtils.isAppInstalled(context, "air.WatchESPN")) {
						Uri uri;
						if (url.startsWith("http://solrotix.com/watchespn/") && url.contains("gameId=") && url.contains("&league=")) {
							// Cuts the id between "gameId=" and "&league=" and takes everything
							// after the first "&league=" as league. For example,
							// "...?gameId=123&league=nba" gives id 123 and league nba in a
							// showEvent deep link. If "&league=" appears only before the id, the
							// id runs to the end of the URL.
							int indexOfGameId = url.indexOf("gameId=");
							int indexOfGameIdEnd = url.indexOf("&league=", indexOfGameId + 7);
							if (indexOfGameIdEnd < 0) {
								indexOfGameIdEnd = url.length();
							}
							String gameId = url.substring(indexOfGameId + 7, indexOfGameIdEnd);
							String deeplinkUrl = "watchespn://showEvent?gameId=" + gameId;
							int indexOfLeague = url.indexOf("&league=");
							String league = url.substring(indexOfLeague + 8);

							if (!TextUtils.isEmpty(league)) {
								deeplinkUrl += "&league=" + league;
							}
							uri = Uri.parse(deeplinkUrl);
						} else {
							uri = Uri.parse(url);
						}

						try {
							Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW);
							// NEW_TASK lets the intent start even when the context is not an
							// activity task owner.
							deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							deeplinkIntent.setData(uri);
							context.startActivity(deeplinkIntent);
						} catch (ActivityNotFoundException exception) {
							Log.w("EspnUtils", "No app installed that can handle this deeplink: " + uri.toString());
						}
					} else {
						// Picks a store: the store app's market URI when its package is installed,
						// the manufacturer's store URI on matching devices, otherwise the web
						// store page.
						Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (PackageUtils.isAppInstalled(context, "com.android.vending")) {
							String appPackageName = "air.WatchESPN";
							intent = intent.setData(Uri.parse("market://details?id=" + appPackageName));
						} else if (Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
							intent = intent.setData(Uri.parse("amzn://apps/android?p=air.WatchESPN"));
						} else {
							intent = intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=air.WatchESPN"));
						}
						context.startActivity(intent);
					}
				}
				return true;
			} else if (url.startsWith("market:") || url.startsWith("play:")) {
				try {
					Context context = view.getContext();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					Log.w("EspnUtils", "No app installed that can handle this url: " + url);
				}
				return true;
			} else if (url.startsWith("tel:")) {
				// Strips all non-digits and dials only for 10 or 11 digits. For example, "tel:+1
				// (555) 123-4567" keeps 11 digits and is started, while "tel:123" keeps 3 and is
				// not. The web view reloads in both cases.
				String formattedPhoneNumber = url.replaceAll("[^\\d]", "");
				if (formattedPhoneNumber.length() > 9 && formattedPhoneNumber.length() < 12) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Starting an activity from the application context needs the NEW_TASK flag
					// set above.
					view.getContext()
					    .getApplicationContext()
					    .startActivity(intent);
				}
				view.reload();
				return true;
			} else if (url.startsWith("http:") || url.startsWith("https:")) {
				// externally linked urls go to the link listener or the browser
				EspnArticleViewerFragment.openLink(EspnArticleViewerFragment.this, url);
				return true;
			}
			// Every branch returns true, so the web view never navigates on its own; URLs matching
			// none of the schemes above are consumed without action.
			return true;
		}
	}

	public class ArticleChromeClient extends WebChromeClient {

		@Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// Popup requests get a new WebView handed back through the transport, and sendToTarget
			// must follow setWebView. That web view is never added to the layout.
			WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
			WebView newWebView = new WebView(view.getContext());
			newWebView.setWebViewClient(new WebViewClient() {
				@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// The popup's first URL is routed through openLink; clearing the client
					// afterwards stops later loads from being intercepted.
					openLink(EspnArticleViewerFragment.this, url);
					newWebView.setWebViewClient(null);
					return true;
				}
			});
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();

			return true;
		}

		@Override public void onHideCustomView() {
			super.onHideCustomView();
			// Telling the callback lets the web view leave fullscreen; the view is then detached
			// from rootLayout.
			if (customViewCallback != null) {
				customViewCallback.onCustomViewHidden();
			}
			rootLayout.removeView(customView);
			customView = null;
		}

		// begin: callbacks for fullscreen video
		@Override public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
			// The supplied view and callback are kept for onHideCustomView. The view is added to
			// rootLayout at wrap-content size, centered horizontally.
			customView = view;
			customViewCallback = callback;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			rootLayout.addView(view, lp);
		}
	}
}
