/*
 * Hosts an in-app web page screen on top of a browser base class, adding a toolbar whose custom
 * title TextView shows the loaded page's title and a black status bar. onCreate reads the intent
 * flags, fixes the WebView's text zoom, allows third-party cookies and installs the toolbar as the
 * action bar with its built-in title hidden. Each later call to setLoadingAnimationVisibility
 * forwards to the superclass (forced off for discussion pages) and copies the WebView title into
 * the toolbar once a real URL is loaded. Leaving this screen and opening another instance through
 * loadMiniBrowserWithURLAndAd both go through NavigationUtil animations.
 */
package com.solrotix.fantasy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrotix.adsdk.AdView;
import com.solrotix.fantasy.util.Maps;
import com.solrotix.fantasy.util.NavigationUtil;
import com.solrotix.fantasy.util.actionbarhelper.ActionBarHelper;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.vod.R;
import com.solrotix.web.EspnWebBrowserActivity;
import com.solrotix.web.JavascriptMethod;
import com.solrotix.web.WebViewHelper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Extends the browser base class, whose mBrowserWebView field this subclass configures and reads
 * but never assigns, and implements WebViewHelper.
 */
public class WebBrowserActivity extends EspnWebBrowserActivity
        implements WebViewHelper {

    /**
     * Intent extra keys; of these, IS_FROM_DISCUSS and APPEND_APPSRC_PARAM are read in this class,
     * both as booleans.
     */
    public static final String IS_FROM_DISCUSS = "is_from_discuss";
    public static final String IS_AD_VIEW = "is_ad_view";
    public static final String IS_FROM_LOGIN = "is_from_login";
    public static final String APPEND_APPSRC_PARAM = "append_appsrc";

    /**
     * Copied once from the intent in onCreate; false unless the starting intent set
     * IS_FROM_DISCUSS to true.
     */
    private boolean isFromDiscuss;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The view lookups and mBrowserWebView below depend on state the superclass's onCreate
        // sets up, so this call has to stay first.
        super.onCreate(savedInstanceState);

        mToolbar = (Toolbar) findViewById(R.id.web_browser_toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbar.setVisibility(View.VISIBLE);

        // Pins text zoom at 100 percent so page text does not scale with the device's font-size
        // setting.
        mBrowserWebView.getSettings().setTextZoom(100);


        isFromDiscuss = getIntent().getBooleanExtra(IS_FROM_DISCUSS, false);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check; it lets
        // pages in this WebView use cookies from other domains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mBrowserWebView, true);
        }
        setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag is added before the colour is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The custom title starts empty and the built-in title is hidden, so only the TextView
            // ever shows text; setLoadingAnimationVisibility fills it later.
            mToolbarTitle.setText("");
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected Map<String, String> getAdditionalParamsForUrl(String url) {
        // Defaults to true, so a caller must pass false explicitly to get null back; otherwise the
        // result is whatever Maps.newMap returns, with no entries added here.
        boolean appendAppSrc = getIntent().getBooleanExtra(APPEND_APPSRC_PARAM, true);
        Map<String, String> params = null;
        if (appendAppSrc) {
            params = Maps.newMap();
        }
        return params;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public void JSONMessage(String message, ObjectNode node, JavascriptMethod method) {
    }

    public void closeBrowser() {
        // Goes through the overridden finish below, so the exit animation is applied.
        finish();
    }

    public void fetchFavorites(String url) {
    }

    public String getAppVersion() {
        return "6.4.2";
    }


    public boolean isInsider() {
        // Delegates to the shared user manager's premium check on every call.
        return EspnUserManager.getInstance().isPremiumUser();
    }

    protected void loadAd() {

    }

    public void onAdCompleted() {
    }

    public void onAdLoaded(AdView adView) {
    }

    public void onLoginStatusChanged(boolean loggedIn) {
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public boolean onSearchRequested() {
        // Returning false tells the framework no search was started, so a search request does
        // nothing on this screen.
        return false;
    }

    public void openBrowserWithUrl(String url) {
    }

    public void setLoadingAnimationVisibility(boolean visible) {
        // Pages opened from discussions never show the loading animation
        if (isFromDiscuss) {
            super.setLoadingAnimationVisibility(false);
        } else {
            super.setLoadingAnimationVisibility(visible);
        }
        // Only a real page updates the title: a null WebView, an empty URL or about:blank leave
        // the toolbar text as it was. For example, once a page titled Scores has loaded, the
        // toolbar shows Scores whether the animation is being shown or hidden.
        if (mBrowserWebView != null && !TextUtils.isEmpty(mBrowserWebView.getUrl()) && !mBrowserWebView.getUrl().equals("about:blank")) {
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                mToolbarTitle.setText(mBrowserWebView.getTitle());
                // Kept false so the action bar's own title never appears next to the custom
                // TextView.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }


    public void openSettings() {
    }

    public void openSignIn() {
    }

    public void openVideoAtUrl(String url) {
    }

    public boolean shouldOverrideBrowserOpening(String url) {
        return false;
    }

    public boolean shouldOverrideVideoOpening(String url) {
        return false;
    }

    public void showBrowser(String url) {
    }

    public void shouldTrackAnalyticsEvent(String category, String action, String label, String value) {
    }

    public boolean useAboutBlankOnPause() {
        return true;
    }

    @Override
    public void finish() {
        // The activity is marked finishing first, then NavigationUtil applies its exit animation
        // to it.
        super.finish();
        NavigationUtil.finishWithAnimation(this);
    }

    @Override
    protected String getRedirectUrl(String url) {
        // Returns null for every input.
        return null;
    }

    @Override
    protected String processOpenNativeUrl(String url) {
        return url;
    }

    protected ActionBarHelper createActionBarHelper() {
        return new ActionBarHelper(this);
    }

    @Override
    protected String processShareUrl(String url) {
        return url;
    }

    @Override
    protected void trackShare(Intent intent) {

    }

    @Override
    public void loadMiniBrowserWithURLAndAd(String url, String adUnit) {
        Intent intent = new Intent(this,WebBrowserActivity.class);
        // Starts a fresh instance of this activity. Only the URL and, when non-null, the ad unit
        // are passed, so the new screen gets the defaults: IS_FROM_DISCUSS false and
        // APPEND_APPSRC_PARAM true.
        intent.putExtra("browser_url",url);
        if(adUnit !=null ){
            intent.putExtra("browser_dbl_clk_key",adUnit);
        }
        NavigationUtil.startActivityWithDefaultAnimation(this, intent);
    }

    @Override
    public void setBackEnabled(boolean enabled) {

    }

    @Override
    public void setForwardEnabled(boolean enabled) {

    }

    @Override
    public void setSharePageInfo(String info) {
    }

    @Override
    public void updateEvent(ObjectNode node) {
    }
}
