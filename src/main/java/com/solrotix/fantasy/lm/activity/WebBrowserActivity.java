/*
 * Shows a web page in a mini browser built on the library's base browser activity, and answers the
 * WebViewHelper hooks, most of them by doing nothing. onCreate styles the action bar, onPause and
 * onResume report foreground changes to comScore, and finish adds the exit animation. A failed
 * page load is replaced with a local error message. A page that asks for another mini browser gets
 * a new instance of this activity, and page URLs get an appsrc parameter unless the intent turns
 * that off.
 */
package com.solrotix.fantasy.lm.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.comscore.analytics.comScore;
import com.solrotix.adsdk.AdView;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.lm.util.Maps;
import com.solrotix.fantasy.lm.util.NavigationUtil;
import com.solrotix.fantasy.lm.util.actionbarhelper.ActionBarHelper;
import com.solrotix.fantasy.lm.util.error.UserErrorReporter;
import com.solrotix.fantasy.lm.video.FantasyLMVideoPlayer;
import com.solrotix.web.EspnWebBrowserActivity;
import com.solrotix.web.JavascriptMethod;
import com.solrotix.web.WebViewHelper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Mini browser activity that shows a web page with the app's own action bar.
 */
public class WebBrowserActivity extends EspnWebBrowserActivity implements WebViewHelper {

	// Keys for the intent extras
	public static final String IS_FROM_LOGIN = "is_from_login";
	/**
	 * APPEND_APPSRC_PARAM is read in getAdditionalParamsForUrl and defaults to true when absent.
	 */
	public static final String APPEND_APPSRC_PARAM = "append_appsrc";
	public static final String IS_AD_VIEW = "is_ad_view";

	/**
	 * Taken from the IS_FROM_LOGIN extra in onCreate, defaulting to false.
	 */
	private boolean mIsFromLogin;
	private ActionBarHelper mActionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the action bar and set up
		mActionBar = createActionBarHelper();
		mActionBar.init(this);
		mActionBar.setTitle("");
		// Masking drops the alpha byte and %06X zero-pads, so 0xFF0000FF becomes "#0000FF".
		String color = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.app_bg));
		mActionBar.setBackgroundColor(color);
		mActionBar.setLogoIcon(R.drawable.actionbar_logo);
		mIsFromLogin = getIntent().getBooleanExtra(IS_FROM_LOGIN, false);

		// Shows the home area of the support action bar, where the logo set above appears.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onEnterForeground in onResume, so comScore counts only the time this browser
		// is in front.
		comScore.onExitForeground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		comScore.onEnterForeground();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onSearchRequested() {
		// Returning false turns off the search key here.
		return false;
	}

	// WebViewHelper override
	@Override
	public void closeBrowser() {
		finish();
	}

	// WebViewHelper override
	@Override
	public void showBrowser(String url) {
	}
    @Override
    public void setLoadingAnimationVisibility(boolean show) {
        super.setLoadingAnimationVisibility(show);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The "%s" placeholder is removed, so the error page has no URL in it, and a
        // could-not-connect error is also reported to the user.
        String message = getString(R.string.web_custom_error_message_html).replace("%s", "");
        view.loadData(message, "text/html; charset=UTF-8", null);
        UserErrorReporter.reportError(view.getContext(), true, R.string.could_not_connect, new Object[0]);
    }

	// WebViewHelper override
	@Override
	public void onLoginStatusChanged(boolean isLoggedIn) {
		// Do nothing
	}

	// WebViewHelper override
	@Override
	public void setForwardEnabled(boolean enabled) {
		// Do nothing
	}

	// WebViewHelper override
	@Override
	public void setBackEnabled(boolean enabled) {
		// Do nothing
	}

	// WebViewHelper override
	public void onAdLoaded(AdView adView) {
		// Do nothing
	}

	// WebViewHelper override
	public void onAdCompleted() {
		// Do nothing
	}

	// WebViewHelper override
	public boolean shouldOverrideVideoOpening(String url) {
		// Returning false leaves video links to the normal page handling, which is why
		// openVideoAtUrl does nothing.
		return false;
	}

	// WebViewHelper override
	public void openVideoAtUrl(String url) {
		// Do nothing bc we returned false in shouldOverrideVideoOpening()
	}

	// WebViewHelper override
	public boolean shouldOverrideBrowserOpening(String url) {
		// Don't override anything
		return false;
	}

	protected ActionBarHelper createActionBarHelper() {
		return new ActionBarHelper(this);
	}

	@Override
	protected String processOpenNativeUrl(String url) {
		// just return the url unchanged
		return url;
	}

	public void openBrowserWithUrl(String url) {
		// Do nothing
	}

	@Override
	protected String processShareUrl(String url) {
		return url;
	}

	@Override
	protected void loadAd() {
	}

	@Override
	public void updateEvent(ObjectNode updateNode) {
	}

	@Override
	public void openSettings() {
	}

	@Override
	public void fetchFavorites(String method) {
	}

	@Override
	public void loadMiniBrowserWithURLAndAd(String url, String adURL) {
        // Opens a new instance of this browser for the page's request. The ad key extra is set
        // only for a non-null ad URL.
        Intent i = new Intent(WebBrowserActivity.this, WebBrowserActivity.class);
        i.putExtra("browser_url", url);
        if (adURL != null) {
            i.putExtra("browser_dbl_clk_key", adURL);
        }
        NavigationUtil.startActivityWithDefaultAnimation(WebBrowserActivity.this, i);
	}

	public void startVideo(String videoId) {
        // The video id is parsed as a URI, so it must be a full content URI.
        FantasyLMVideoPlayer.newPlayer(this)
                .setContentUri(Uri.parse(videoId))
                .play();
	}

	@Override
	protected void trackShare(Intent shareIntent) {
		// do nothing for mini browsers
	}

	@Override
	public void JSONMessage(String message, ObjectNode params, JavascriptMethod jsMethod) {
	}

    @Override
    public void openSignIn() {
    }
    
    @Override
    protected Map<String, String> getAdditionalParamsForUrl(String url) {
        Intent intent = getIntent();
        // With the extra absent or true, every URL gets {"appsrc": "cbb"}; an explicit false
        // returns null, so no parameters are added.
        if (intent.getBooleanExtra(APPEND_APPSRC_PARAM, true)) {
        	Map<String, String> params = Maps.newMap();
        	params.put("appsrc","cbb");
            return params;
        }else{
        	return null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after the base finish, so it runs for every path that
        // closes the browser, closeBrowser included.
        NavigationUtil.finishWithAnimation(this);
    }

    //WebViewHelper override
    @Override
    public boolean useAboutBlankOnPause() {
        // Returning true tells the base browser to load about:blank when paused.
        return true;
    }

	public void shouldTrackAnalyticsEvent(String trackName, String action, String type,
			String value) {
	}

    @Override
    protected String getRedirectUrl(String url) {
        // Returning null leaves URLs without any redirect.
        return null;
    }

    @Override
    public void setSharePageInfo(String info) {
        // The share menu shares the page's own URL; the page's share info is only logged.
        LogHelper.d(getClass().getSimpleName(), "share page info: " + info);
    }

    @Override
    public boolean isInsider() {
        // Premium users in the onboarding user manager count as insiders.
        return EspnUserManager.getInstance(this).isPremiumUser();
    }

    @Override
    public String getAppVersion() {
        try {
            // Returns the installed versionName, or null if the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.e(getClass().getSimpleName(), "package info not found", e);
            return null;
        }
    }
}
