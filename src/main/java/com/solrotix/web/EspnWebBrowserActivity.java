/*
 * An abstract in-app browser screen that a host app subclasses to fill in share, native-open,
 * URL-parameter, redirect, tracking and ad hooks. onCreate reads its configuration from Intent
 * extras and wires up the BrowserWebView, the JavaScript bridge and the chrome client.
 * onPostCreate then builds the start URL, loads it and calls loadAd. The web view reports back
 * through the WebViewHelper callbacks: loading changes set mRefreshMode and invalidate the menu,
 * and onPrepareOptionsMenu redraws the refresh, back and forward items from that state. onCreate
 * must run before onPostCreate and the menu callbacks, because those read the fields it sets.
 */
package com.solrotix.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.solrotix.adsdk.AdClientCallbacks;
import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.EspnUtils;

import java.util.Map;

/**
 * This class is intended to be extended by the host application.
 *
 */
public abstract class EspnWebBrowserActivity 
extends AppCompatActivity 
implements WebViewHelper, 
ShareActionProvider.OnShareTargetSelectedListener,
AdClientCallbacks,
EspnSimpleLinkLanguage.EspnLinkLanguageListener {

    /**
     * Keys for the Intent extras read in onCreate. BROWSER_URL holds the start page; if it is
     * empty, nothing is loaded and loadAd is never called.
     */
    public static final String BROWSER_URL = "browser_url";
    public static final String BROWSER_DBL_CLK_KEY = "browser_dbl_clk_key";
    /**
     * The one boolean flag whose default is true when the extra is absent; every other boolean
     * extra defaults to false.
     */
    public static final String BROWSER_LOAD_AD = "browser_load_ad";
    public static final String BROWSER_CURRENT_ZONE = "browser_current_zone";
    public static final String BROWSER_CURRENT_SECTION = "browser_current_section";
    public static final String BROWSER_ANIMATE = "browser_animate";
    public static final String BROWSER_ALLOW_OPENING_IN_NATIVE_BROWSER = "browser_allow_opening_in_native_browser";
    public static final String BROWSER_ALLOW_REFRESH = "browser_allow_refresh";
    public static final String BROWSER_ALLOW_SHARE = "browser_allow_share";
    public static final String BROWSER_ALLOW_WEB_HISTORY_NAVIGATING = "browser_allow_web_history_navigating";
    public static final String BROWSER_CUSTOM_ERROR_MESSAGE = "browser_custom_error_message";
    public static final String BROWSER_TOAST_CUSTOM_ERROR_MESSAGE = "browser_toast_custom_error_message";
    /**
     * When true, onPostCreate skips getAdditionalParamsForUrl, so the URL gets no host parameters,
     * though getRedirectUrl still applies.
     */
    public static final String URL_IS_AD = "url_is_ad";
    private static final int TOAST_LENGTH = Toast.LENGTH_SHORT;


    /**
     * Protected so a subclass's loadAd can use them; the ad callbacks below switch mAdSafeView
     * between VISIBLE and GONE.
     */
    protected ViewGroup mAdContainer;
    protected View mAdSafeView;
	protected String mCurrentSection;
	protected String mCurrentZone;
	protected boolean mLoadAd;
	protected String mDblClkKey;

	private boolean mAnimate;
	private boolean mAllowOpeningInNativeBrowser;
	private boolean mAllowRefresh;
	private boolean mAllowShare;
	private boolean mAllowWebHistoryNavigating;
	/**
	 * Set by startRefresh and stopRefresh, and read in onPrepareOptionsMenu to pick the refresh
	 * item's look.
	 */
	private boolean mRefreshMode;
	private ProgressBar mProgressBar;
	/**
	 * Created only when sharing is allowed, otherwise null; setShareIntent checks for null before
	 * using it.
	 */
	private ShareActionProvider mShareActionProvider;
	/**
	 * The URL as passed in the Intent, before any parameters or redirect. Sharing and native open
	 * fall back to it when the web view has no current URL.
	 */
	private String mUrl;

	protected BrowserWebView mBrowserWebView;
	/**
	 * HTML shown in place of a failed page. Null means the failed page is left as it is; the toast
	 * text below works the same way.
	 */
	private String mCustomErrorMessage = null;
	private String mToastCustomErrorMessage = null;

    private EspnWebChromeClient mWebChromeClient = null;
    /**
     * Passed to the chrome client in onCreate; hideCustomView acts only when it is non-null.
     */
    private View mCustomView = null;
    private boolean urlIsAd;

    /**
	 * Method to allow the host application set the share url.
	 */
	protected abstract String processShareUrl(String url);

    /**
     * Method to allow the host application to set the open native url.
     */
    protected abstract String processOpenNativeUrl(String url);

    /**
	 * Method to allow the host application to set additional query params on the provided url.
	 */
	protected abstract Map<String, String> getAdditionalParamsForUrl(String url);

	/**
	 * Method to allow the host app to redirect a different url instead of the url that was provided. If none then null should be returned from this method.
	 */
	protected abstract String getRedirectUrl(String url);

	/**
	 * Called both from the share menu item and from onShareTargetSelected.
	 */
	protected abstract void trackShare(Intent intent);

    /**
     * Called from onPostCreate right after loadUrl, and only when the start URL is non-empty.
     */
    protected abstract void loadAd();

	/**
	 * finish() already requests the slide-down transition when mAnimate is set; the same
	 * transition is requested again here after it.
	 */
	@Override
	public void closeBrowser(){
		finish();
        if(mAnimate) {
            overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
        }
	}

	/**
	 * Every exit that goes through finish gets the slide-down exit animation when BROWSER_ANIMATE
	 * was true. overridePendingTransition must come after super.finish() to take effect.
	 */
	@Override
	public void finish() {
		super.finish();
		if(mAnimate) {
			overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
		}
	}

    /**
     * Shows the ad-safe area once an ad arrives. onAdLoadFail hides it again, and each visibility
     * check keeps the view from being set to the state it already has.
     */
    public void onAdLoaded() {
        if(mAdSafeView.getVisibility() == View.GONE) {
            mAdSafeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoadFail() {
        if(mAdSafeView.getVisibility() == View.VISIBLE) {
            mAdSafeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdExpanded() {

    }

    @Override
    public void onAdCollapsed() {

    }

    @Override
    public void onAdDismissed() {

    }

    /**
     * Back first closes any fullscreen custom view, then steps back through the web history. The
     * activity closes only when there is no history left.
     */
    @Override
	public void onBackPressed() {
        hideCustomView();

		if (mBrowserWebView != null && mBrowserWebView.canGoBack()) {
			mBrowserWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Inflates the full menu, then removes each item whose flag is off. With default extras, every
	 * flag-controlled item is removed.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        if(!mAllowOpeningInNativeBrowser) {
        	menu.removeItem(menu.findItem(R.id.in_app_browser_open_native).getItemId());
        }
        if(!mAllowRefresh) {
        	menu.removeItem(menu.findItem(R.id.in_app_browser_refresh).getItemId());
        }
        MenuItem shareItem = menu.findItem(R.id.in_app_browser_share);
        // The provider is built and given its first intent so the share target gets the current
        // URL. Its listener sends the chosen target to trackShare.
        if(mAllowShare) {
            // Create the ShareActionProvider
            mShareActionProvider = new ShareActionProvider(this);

            //Listen to when a share target is selected.
            mShareActionProvider.setOnShareTargetSelectedListener(this);

            // Set the default shareIntent
            setShareIntent();
        } else {
        	menu.removeItem(shareItem.getItemId());
        }

        // Back and forward are removed together, so history navigation is either fully shown or
        // fully hidden.
        if(!mAllowWebHistoryNavigating) {
        	menu.removeItem(menu.findItem(R.id.in_app_browser_forward).getItemId());
        	menu.removeItem(menu.findItem(R.id.in_app_browser_back).getItemId());
        }
        return true;
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The Up button closes the browser with the same animation rule as finish.
		if (id == android.R.id.home) {
			finish();
            if(mAnimate) {
			    overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_down);
            }
            return true;
		} else  if (id == R.id.in_app_browser_open_native) {
            openNativeBrowser();
            return true;
        } else if (id == R.id.in_app_browser_back) {
        	if(mBrowserWebView != null && mBrowserWebView.canGoBack()) {
        		mBrowserWebView.goBack();
        	}
        	return true;
        } else if (id == R.id.in_app_browser_forward) {
        	if(mBrowserWebView != null && mBrowserWebView.canGoForward()) {
        		mBrowserWebView.goForward();
        	}
            return true;
        } else if (id == R.id.in_app_browser_refresh) {
        	if(mBrowserWebView != null) {
        		mBrowserWebView.reload();
        	}
            return true;
        } else if (id == R.id.in_app_browser_share) {
            // Refreshes the provider's intent, then starts a fresh share intent through the
            // application context. That context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
            // needed. This branch returns the super result rather than true.
            setShareIntent();
            getApplicationContext().startActivity(getShareIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            trackShare(getShareIntent());
		}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(mAllowRefresh) {
            MenuItem refreshItem = menu.findItem(R.id.in_app_browser_refresh);
            if (refreshItem != null) {
                if (mRefreshMode) {
                    refreshItem.setActionView(R.layout.refresh_bar);
                } else {
                    refreshItem.setIcon(R.drawable.refresh);
                }
            }
        }

        if(mAllowWebHistoryNavigating) {
	        MenuItem forwardItem = menu.findItem(R.id.in_app_browser_forward);
	        if(mBrowserWebView != null &&
	        		mBrowserWebView.canGoForward() &&
	        		forwardItem != null) {
	        	forwardItem.setIcon(R.drawable.browser_forward);
	        } else {
	        	if(forwardItem != null) {
	        		forwardItem.setIcon(R.drawable.browser_forward_disabled);
	        	}
	        }
	
	        MenuItem backItem = menu.findItem(R.id.in_app_browser_back);
	        if(mBrowserWebView != null &&
	        		mBrowserWebView.canGoBack() &&
	        		backItem != null) {
	        	backItem.setIcon(R.drawable.browser_back);
	        } else {
	        	if(backItem != null) {
	        		backItem.setIcon(R.drawable.browser_back_disabled);
	        	}
	        }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns true after tracking the chosen share target.
     */
    @Override
    public boolean onShareTargetSelected(ShareActionProvider shareActionProvider, Intent intent) {
    	trackShare(intent);
    	return true;
    }

    /**
     * The argument is ignored. Invalidating the menu makes onPrepareOptionsMenu read canGoBack and
     * canGoForward directly; setForwardEnabled does the same.
     */
    @Override
    public void setBackEnabled(boolean backEnabled) {
        invalidateOptionsMenu();
    }

    @Override
    public void setForwardEnabled(boolean forwardEnabled) {
        invalidateOptionsMenu();
    }

    /**
     *   Handle errors generated from page load requests made from webview
     */
    @Override
    public void onReceivedError(WebView view,
                                int errorCode,
                                String description,
                                String failingUrl) {
		// The custom HTML and the toast are independent: either, both or neither may happen. The
		// HTML is loaded into the failing view itself, with a null encoding.
		if (mCustomErrorMessage != null) {
			view.loadData(mCustomErrorMessage, "text/html; charset=UTF-8", null);
		}
		if(mToastCustomErrorMessage != null) {
			Toast.makeText(getApplicationContext(), mToastCustomErrorMessage, TOAST_LENGTH).show();
		}
    }

	@Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		// HTTP errors get the same treatment as load errors above.
		if (mCustomErrorMessage != null) {
			view.loadData(mCustomErrorMessage, "text/html; charset=UTF-8", null);
		}
		if(mToastCustomErrorMessage != null) {
			Toast.makeText(getApplicationContext(), mToastCustomErrorMessage, TOAST_LENGTH).show();
		}
	}

    @Override
    public void setLoadingAnimationVisibility(boolean visible) {
        // Maps the web view's loading state onto the progress bar and the refresh menu state.
        if(visible) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

	/**
	 * Needs onCreate to have set mProgressBar. The menu is invalidated so the refresh item
	 * switches to its loading action view.
	 */
	public void startRefresh(){
		mRefreshMode = true;
		mProgressBar.setVisibility(View.VISIBLE);
		invalidateOptionsMenu();
	}

	public void stopRefresh(){
		mRefreshMode = false;
		mProgressBar.setVisibility(View.GONE);
		invalidateOptionsMenu();
	}

	/**
	 * Left empty; the page is loaded in onPostCreate instead.
	 */
	@Override
	public void showBrowser(String url) {

	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or the view lookups below find nothing.
        setContentView(R.layout.browser);

        mBrowserWebView = (BrowserWebView) findViewById(R.id.espn_browser_web_view);
        mBrowserWebView.setHelper(this);
        mProgressBar =  (ProgressBar) findViewById(R.id.progressBar);

        // Exposes an EspnSimpleLinkLanguage object to page scripts under the name "linklanguage".
        // Since this activity is the listener, commands from the page come back here.
        mBrowserWebView.addJavascriptInterface(new EspnSimpleLinkLanguage(this, this), "linklanguage");

        //Get Bundle from Intent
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

	    mAdContainer = (ViewGroup)findViewById(R.id.espn_browser_ad_container);
	    mAdSafeView = findViewById(R.id.espn_browser_ad_safe);

        mCustomErrorMessage = intent.getStringExtra(BROWSER_CUSTOM_ERROR_MESSAGE);
        mToastCustomErrorMessage = intent.getStringExtra(BROWSER_TOAST_CUSTOM_ERROR_MESSAGE);

        FrameLayout fullscreenLayout = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
        // The chrome client gets the fullscreen layout and the ad container, which it uses for
        // custom views such as fullscreen video.
        mWebChromeClient = new EspnWebChromeClient(this, mBrowserWebView);
        mWebChromeClient.initClient(mCustomView, fullscreenLayout, mAdContainer, null);
        mBrowserWebView.setWebChromeClient(mWebChromeClient);

        urlIsAd = intent.getBooleanExtra(URL_IS_AD, false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Builds the final URL. Each entry from getAdditionalParamsForUrl goes through
        // EspnUtils.addParamToUrl in the map's iteration order, so two entries mean two calls,
        // each on the previous result.
        if(!TextUtils.isEmpty(mUrl)) {
        	String url = mUrl;

        	if(!urlIsAd) {
				Map<String, String> params = getAdditionalParamsForUrl(url);
				if(params != null) {
					for(Map.Entry<String, String> entry : params.entrySet()) {
						String key = entry.getKey();
						String value = entry.getValue();
						url = EspnUtils.addParamToUrl(url, key, value);
					}
				}
			}

            // The redirect hook sees the URL with parameters already added. A non-empty result
            // replaces the whole URL, parameters included; null or empty keeps it.
            String redirectUrl = getRedirectUrl(url);
            if(!TextUtils.isEmpty(redirectUrl)) {
            	url = redirectUrl;
            }

            if(mBrowserWebView != null) {
                mBrowserWebView.loadUrl(url);
            }

            loadAd();
		}
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause and resumed after super.onResume.
        if(mBrowserWebView != null) {
            mBrowserWebView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mBrowserWebView != null) {
            mBrowserWebView.resume();
        }
    }


    /**
     * Builds an ACTION_SEND text/plain intent. Its text is processShareUrl of the web view's
     * current URL, or of mUrl when that URL is empty. A subject is set from the page title only
     * when the web view exists.
     */
    private Intent getShareIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String url = "";
        if(mBrowserWebView != null) {
        	url = mBrowserWebView.getUrl();
        	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mBrowserWebView.getTitle());
        }
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, processShareUrl(TextUtils.isEmpty(url) ? mUrl : url));
        shareIntent.setType("text/plain");
        return shareIntent;
    }

    private void openNativeBrowser() {
        String url = "";
        if(mBrowserWebView != null) {
            url = mBrowserWebView.getUrl();
        }
        url = processOpenNativeUrl(TextUtils.isEmpty(url) ? mUrl : url);

        if(!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }

        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        if(!TextUtils.isEmpty(url)) {
            openIntent.setData(Uri.parse(url));
            startActivity(openIntent);
        }
    }


    // Call to update the share intent
    private void setShareIntent() {
        // Does nothing until onCreateOptionsMenu has created the provider, which happens only when
        // sharing is allowed.
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(getShareIntent());
        }
    }

    public void hideCustomView() {
        // Delegates to the chrome client only when a custom view is recorded and the client
        // exists.
        if(mCustomView != null && mWebChromeClient != null) {
            mWebChromeClient.onHideCustomView();
        }
    }
}
