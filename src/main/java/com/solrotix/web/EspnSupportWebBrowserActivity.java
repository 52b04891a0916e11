/*
 * An abstract in-app browser activity that takes its starting URL, ad targeting values and feature
 * flags from the launching Intent in onCreate, then in onPostCreate appends subclass-supplied
 * query parameters, loads the page and asks the subclass to load an ad. The web view reports back
 * through the helper callbacks: loading start and stop toggle a progress bar and a refresh-mode
 * flag, and each toggle invalidates the options menu so onPrepareOptionsMenu redraws the refresh,
 * back and forward items. The flags decide in onCreateOptionsMenu which menu items survive.
 * Subclasses supply URL rewriting for share and native browser, ad loading, extra URL parameters
 * and share tracking.
 */
package com.solrotix.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solrotix.adsdk.AdClientCallbacks;
import com.solrotix.adsdk.AdView;
import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.EspnUtils;

import java.util.Map;

/**
 * Class extends the {@link AppCompatActivity}. It is basic web-browser to render url inside the
 * app.
 * 		    It implements the WebViewHelper for the web view callbacks and the
 * 			EspnSimpleLinkLanguage listener to handle the javascript interface from page.
 */
public abstract class EspnSupportWebBrowserActivity extends AppCompatActivity implements
		WebViewHelper,
		ShareActionProvider.OnShareTargetSelectedListener,
		AdClientCallbacks, EspnSimpleLinkLanguage.EspnLinkLanguageListener	{

	/**
	 * Intent extra keys read in onCreate; every boolean flag defaults to false when absent except
	 * BROWSER_LOAD_AD, which defaults to true.
	 */
	public static final String
			BROWSER_URL = "browser_url",
	BROWSER_DBL_CLK_KEY = "browser_dbl_clk_key",
	BROWSER_LOAD_AD = "browser_load_ad",
	BROWSER_CURRENT_ZONE = "browser_current_zone",
	BROWSER_CURRENT_SECTION = "browser_current_section",
	BROWSER_ANIMATE = "browser_animate",
	BROWSER_ALLOW_OPENING_IN_NATIVE_BROWSER = "browser_allow_opening_in_native_browser",
	BROWSER_ALLOW_REFRESH = "browser_allow_refresh",
	BROWSER_ALLOW_SHARE = "browser_allow_share",
	BROWSER_ALLOW_WEB_HISTORY_NAVIGATING = "browser_allow_web_history_navigating",
	BROWSER_TOAST_CUSTOM_ERROR_MESSAGE = "browser_toast_custom_error_message",
	BROWSER_CUSTOM_ERROR_MESSAGE = "browser_custom_error_message";

	// Duration of the error toast
	private static final int TOAST_LENGTH = Toast.LENGTH_SHORT;


	protected int mTitle = R.string.blank;
	/**
	 * Starting URL from the Intent, also used as a fallback for share and native-browser actions
	 * whenever the web view reports no current URL.
	 */
	private String mUrl;
	protected String mDblClkKey;
	protected boolean mLoadAd;
	protected String mCurrentZone;
	protected String mCurrentSection;
	private boolean mAnimate;
	private boolean mAllowOpeningInNativeBrowser;
	private boolean mAllowRefresh;
	private boolean mAllowShare;
	private boolean mAllowWebHistoryNavigating;

	/**
	 * True while a page is loading; onPrepareOptionsMenu reads it to choose between the progress
	 * action view and the plain refresh icon.
	 */
	private boolean mRefreshMode;

	/**
	 * Stays null unless sharing is allowed and the menu has been created, which is why
	 * setShareIntent checks it first.
	 */
	private ShareActionProvider mShareActionProvider;

	private BrowserWebView mBrowserWebView;
	private ProgressBar mProgressBar;

	protected AdView mAdView;
	protected ViewGroup mAdContainer;
	protected View mAdSafeView;

	/**
	 * HTML loaded into the web view in place of a failed page; when null the web view's own error
	 * page is left.
	 */
	private String mCustomErrorMessage = null;
	private String mToastCustomErrorMessage = null;

	/**
	 * Receives the current page URL, or mUrl if that is empty; the returned text becomes the share
	 * message body.
	 */
	protected abstract String processShareUrl(String defaultUrl);

	/**
	 * Must return a non-null string, because the result is searched with contains before the
	 * scheme check.
	 */
	protected abstract String processOpenNativeUrl(String defaultUrl);

	protected abstract void loadAd();

	/**
	 * May return null for no extras; each entry is appended in the map's iteration order, each
	 * call building on the previous result.
	 */
	protected abstract Map<String, String> getAdditionalParamsForUrl(String defaultUrl);

	protected abstract void trackShare(android.content.Intent intent);


	@Override
	public void closeBrowser() {
		finish();
		if(mAnimate)
			overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
	}

	@Override
	public void showBrowser(String url) {
	}

	/**
	 * Overriding finish means every exit, including a back press that falls through to super,
	 * plays the slide-down transition when mAnimate is set.
	 */
	@Override
	public void finish() {
		super.finish();
		if(mAnimate)
			overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
	}

	public void onAdExpanded() {
	}

	public void onAdCollapsed() {
	}

	public void onAdDismissed() {
	}

	/**
	 * Shows the ad safe view only when it is GONE, so an INVISIBLE state set elsewhere is left
	 * untouched.
	 */
	public void onAdLoaded() {
		if (mAdSafeView.getVisibility() == View.GONE) {
			mAdSafeView.setVisibility(View.VISIBLE);
		}
	}

	public void onAdLoadFail() {
		if (mAdSafeView.getVisibility() == View.VISIBLE) {
			mAdSafeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Back walks the web history first and leaves the activity only when there is no earlier page.
	 */
	@Override
	public void onBackPressed() {
		if(mBrowserWebView.canGoBack())
			mBrowserWebView.goBack();
		else
			super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.browser, menu);
		// Items are removed by looking them up first, so the browser menu resource must contain
		// every one of these ids or findItem returns null here.
		if(!mAllowOpeningInNativeBrowser)
			menu.removeItem(menu.findItem(R.id.in_app_browser_open_native).getItemId());
		if(!mAllowRefresh)
			menu.removeItem(menu.findItem(R.id.in_app_browser_refresh).getItemId());
		MenuItem share = menu.findItem(R.id.in_app_browser_share);
		// The share intent is attached right away so the provider has content before the user
		// opens it; later selections refresh it.
		if(mAllowShare) {
			mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(share);
			mShareActionProvider.setOnShareTargetSelectedListener(this);
			setShareIntent();
		} else {
			menu.removeItem(share.getItemId());
		}

		if(!mAllowWebHistoryNavigating) {
			menu.removeItem(menu.findItem(R.id.in_app_browser_forward).getItemId());
			menu.removeItem(menu.findItem(R.id.in_app_browser_back).getItemId());
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if(id == android.R.id.home) {
			finish();
			if(mAnimate)
				overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
			return true;
		} else if(id == R.id.in_app_browser_open_native) {
			openNativeBrowser();
			return true;
		} else if(id == R.id.in_app_browser_back) {
			if(mBrowserWebView.canGoBack()) {
				mBrowserWebView.goBack();
			}
			return true;
		} else if(id == R.id.in_app_browser_forward) {
			if(mBrowserWebView.canGoForward()) {
				mBrowserWebView.goForward();
			}
			return true;
		} else if(id == R.id.in_app_browser_refresh) {
			mBrowserWebView.reload();
			return true;
		}else if(id == R.id.in_app_browser_share) {
			setShareIntent();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// While loading, the refresh item shows the refresh_bar layout as its action view;
		// otherwise only its icon is set back to the refresh drawable.
		if(mAllowRefresh) {
			MenuItem refresh_item = menu.findItem(R.id.in_app_browser_refresh);
			if(mRefreshMode) {
				MenuItemCompat.setActionView(refresh_item, R.layout.refresh_bar);
			} else if(!mRefreshMode && refresh_item != null) {
				refresh_item.setIcon(R.drawable.refresh);
			}
		}

		// Back and forward stay in the menu either way; only their icons switch to disabled, and
		// onOptionsItemSelected checks canGoBack or canGoForward again before navigating.
		if(mAllowWebHistoryNavigating) {
			MenuItem forward_item = menu.findItem(R.id.in_app_browser_forward);
			if(mBrowserWebView.canGoForward() && forward_item!=null) {
				forward_item.setIcon(R.drawable.browser_forward);
			} else if( forward_item!=null) {
				forward_item.setIcon(R.drawable.browser_forward_disabled);
			}

			MenuItem back_item = menu.findItem(R.id.in_app_browser_back);
			if(mBrowserWebView.canGoBack() && back_item!=null) {
				back_item.setIcon(R.drawable.browser_back);
			} else if( back_item!=null) {
				back_item.setIcon(R.drawable.browser_back_disabled);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
		trackShare(intent);
		return true;
	}


	/**
	 * The argument is ignored; invalidating the menu makes onPrepareOptionsMenu read the state
	 * straight from the web view.
	 */
	public void setBackEnabled(boolean backEnabled) {
		ActivityCompat.invalidateOptionsMenu(this);
	}

	public void setForwardEnabled(boolean forward) {
		ActivityCompat.invalidateOptionsMenu(this);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
								String description,
								String failingUrl) {
		// The two error forms are independent: either, both or neither may run depending on which
		// extras were supplied.
		if(mCustomErrorMessage != null) {
			view.loadData(mCustomErrorMessage, "text/html; charset=UTF-8", null);
		}

		if(mToastCustomErrorMessage != null) {
			Toast.makeText(getApplicationContext(), mToastCustomErrorMessage, TOAST_LENGTH).show();
		}

	}

	@Override
	public void setLoadingAnimationVisibility(boolean visible) {
		if(visible) {
			startRefresh();
		} else {
			stopRefresh();
		}
	}

	/**
	 * Invalidating the menu after flipping mRefreshMode is what makes the refresh item switch to
	 * its loading view.
	 */
	public void startRefresh() {
		mRefreshMode = true;
		mProgressBar.setVisibility(View.VISIBLE);
		ActivityCompat.invalidateOptionsMenu(this);
	}



	public void stopRefresh() {
		mRefreshMode = false;
		mProgressBar.setVisibility(View.GONE);
		ActivityCompat.invalidateOptionsMenu(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_support);
		// The browser_support layout must contain a BrowserWebView with this id; the helper is set
		// before any load so callbacks reach this activity.
		mBrowserWebView = (BrowserWebView) findViewById(R.id.espn_browser_web_view);
		mBrowserWebView.setHelper(this);
		mProgressBar = (ProgressBar)findViewById(R.id.progressBar);

		// Exposed to page JavaScript under the name linklanguage, and registered before
		// onPostCreate loads the first URL so that page can see it.
		mBrowserWebView.addJavascriptInterface(new EspnSimpleLinkLanguage(this, this), "linklanguage");


		Intent intent = getIntent();
		mUrl = intent.getStringExtra(BROWSER_URL);
		mDblClkKey = intent.getStringExtra(BROWSER_DBL_CLK_KEY);
		mLoadAd = intent.getBooleanExtra(BROWSER_LOAD_AD, true);
		mCurrentZone = intent.getStringExtra(BROWSER_CURRENT_ZONE);
		mCurrentSection = intent.getStringExtra(BROWSER_CURRENT_SECTION);
		mAnimate = intent.getBooleanExtra(BROWSER_ANIMATE, false);
		mAllowOpeningInNativeBrowser = intent.getBooleanExtra(BROWSER_ALLOW_OPENING_IN_NATIVE_BROWSER, false);
		mAllowRefresh = intent.getBooleanExtra(BROWSER_ALLOW_REFRESH, false);
		mAllowShare = intent.getBooleanExtra(BROWSER_ALLOW_SHARE, false);
		mAllowWebHistoryNavigating = intent.getBooleanExtra(BROWSER_ALLOW_WEB_HISTORY_NAVIGATING, false);
		mAdContainer = (ViewGroup) findViewById(R.id.espn_browser_ad_container);
		mAdSafeView = findViewById(R.id.espn_browser_ad_safe);


		mCustomErrorMessage = intent.getStringExtra(BROWSER_CUSTOM_ERROR_MESSAGE);
		mToastCustomErrorMessage = intent.getStringExtra(BROWSER_TOAST_CUSTOM_ERROR_MESSAGE);
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// With a missing or empty URL nothing is loaded and loadAd is never called, leaving an
		// empty browser.
		if (!TextUtils.isEmpty(mUrl)) {
			String processed = mUrl;
			Map<String, String> additionalParams = getAdditionalParamsForUrl(processed);
			if (additionalParams != null) {
				for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
					processed = EspnUtils.addParamToUrl(processed, entry.getKey(), entry.getValue());
				}
			}

			mBrowserWebView.loadUrl(processed);
			loadAd();
		}
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		// Guarded because the web view is assigned in onCreate and may be absent if that did not
		// complete.
		if(mBrowserWebView != null)
			mBrowserWebView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mBrowserWebView != null)
			mBrowserWebView.resume();
	}

	/**
	 * Build the intent to allow sharing the current url through the menu option.
	 *
	 * @return the share intent
	 */
	private Intent getShareIntent() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		// The web view may have no URL yet if the first load has not committed, so the starting
		// URL stands in; the subject is the page title, which may likewise be empty early on.
		String href = mBrowserWebView.getUrl();
		if(TextUtils.isEmpty(href))
			href = mUrl;
		intent.putExtra(Intent.EXTRA_TEXT, processShareUrl(href));
		intent.putExtra(Intent.EXTRA_SUBJECT, mBrowserWebView.getTitle());
		intent.setType("text/plain");
		return intent;
	}

	/**
	 * Open the native web-browser with the current url loads in the web view .
	 */
	private void openNativeBrowser() {
		String href = mBrowserWebView.getUrl();
		if(TextUtils.isEmpty(href))
			href = mUrl;
		href = processOpenNativeUrl(href);
		if(!(href.contains("http://") || href.contains("https://"))) {
			href = "http://" + href;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		if(!TextUtils.isEmpty(href)) {
			i.setData(Uri.parse(href));
			startActivity(i);
		}
	}

	/**
	 * Attach the share intent to the menu button.
	 */
	private void setShareIntent() {
		// Does nothing when sharing is disabled or the menu has not been built yet.
		if(mShareActionProvider != null) {
			mShareActionProvider.setShareIntent(getShareIntent());
		}

	}

}
