/*
 * Hosts the sign-in and registration web pages inside the shared browser activity and reports the
 * login outcome back to whoever started it. onCreate sets up the action bar and picks its title
 * from the intent extras. When the page reports a login, onLoginStatusChanged records flags on
 * UserManager, broadcasts the new state and calls closeBrowser, which sets the activity result
 * from mActivityResult and finishes. Most WebViewHelper callbacks here are empty or return false
 * or null. The ones that act open a mini browser, answer the premium and app-version queries, and
 * replace a failed load with an error page.
 */
package com.solrotix.fantasy.lm.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.comscore.analytics.comScore;
import com.solrotix.adsdk.AdView;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.lm.broadcastreceiver.LoginStatusChangedBroadcastReceiver;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.util.AppSessionManager;
import com.solrotix.fantasy.lm.util.Maps;
import com.solrotix.fantasy.lm.util.NavigationUtil;
import com.solrotix.fantasy.lm.util.actionbarhelper.ActionBarHelper;
import com.solrotix.fantasy.lm.util.error.UserErrorReporter;
import com.solrotix.web.EspnWebBrowserActivity;
import com.solrotix.web.JavascriptMethod;
import com.solrotix.web.WebViewHelper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

public class WebLoginRegisterActivity extends EspnWebBrowserActivity implements WebViewHelper {

    /**
     * Built by createActionBarHelper in onCreate and null until then.
     */
    private ActionBarHelper mActionBar;
    // 1 = logged in, 2 = not logged in
    private int mActivityResult = 2;
    /**
     * This is final and false, so closeBrowser always finishes the activity after setting its
     * result.
     */
    private final Boolean mShowFirstLoginAlert = false;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Goes through the protected factory so a subclass can supply its own helper; init must
        // run before the logo and title are set.
        mActionBar = this.createActionBarHelper();
        mActionBar.init(this);
        mActionBar.setLogoIcon(R.drawable.actionbar_logo);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Locks these screens to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The login extra is checked first, so an intent carrying both extras gets the sign-in
        // title; with neither extra the title is left as the helper set it.
        if (this.getIntent().getBooleanExtra("extra_is_login", false))
        {
            mActionBar.setTitle(this.getString(R.string.sign_in));
        }
        else if (this.getIntent().getBooleanExtra("extra_is_register", false))
        {
            mActionBar.setTitle(this.getString(R.string.register));
        }

    }

    /**
     * Factory hook used by onCreate; override it to return a different ActionBarHelper.
     */
    protected ActionBarHelper createActionBarHelper ()
    {
        return new ActionBarHelper(this);
    }

    @Override
    protected void onPause ()
    {
        super.onPause();
        // Marks the app as leaving the foreground for the analytics SDK and the session manager;
        // onResume makes the matching pair of calls.
        comScore.onExitForeground();
        AppSessionManager.onPause();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        comScore.onEnterForeground();
        AppSessionManager.onResume(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop ()
    {
        super.onStop();
    }

    @Override
    public void closeBrowser ()
    {
        // The returned Intent is empty, so the caller learns the outcome only from the result
        // code: 1 after a login and 2 otherwise.
        Intent data = new Intent();

        this.setResult(mActivityResult, data);
        if (!mShowFirstLoginAlert)
            this.finish();
    }

    @Override
    public void onLoginStatusChanged (boolean loggedIn)
    {
        // A logged-out report only resets the result to 2 and leaves the page open.
        if (loggedIn)
        {
            mActivityResult = 1;

            // if this is a successful registration, set the flag
            if (this.getIntent().getBooleanExtra("extra_is_register", false) || this.getIntent().getBooleanExtra("extra_fb_reg", false))
                UserManager.getInstance().setUserDidRegister(true);
            // if this is a facebook user, set the flag
            if (this.getIntent().getBooleanExtra("extra_fb_reg", false) || this.getIntent().getBooleanExtra("extra_fb_signin", false))
                UserManager.getInstance().setIsFacebookUser(true);

            // Tells the rest of the app about the login before this screen closes.
            LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_IN);
            mActivityResult = 1;
            // Result 1 is set, then the activity finishes, so the starter sees a successful login.
            this.closeBrowser();
        }
        else
            mActivityResult = 2;
    }

    @Override
    protected Map<String, String> getAdditionalParamsForUrl (String url)
    {
        // The url argument is not consulted; every url gets the same single pair, appsrc=cbb.
        Map<String, String> params = Maps.newMap();
        params.put("appsrc", "cbb");
        return params;
    }

    @Override
    public void finish ()
    {
        // super.finish runs first, then the finishing activity is passed to
        // NavigationUtil.finishWithAnimation.
        super.finish();
        NavigationUtil.finishWithAnimation(this);
    }

    @Override
    protected void loadAd ()
    {

    }

    public void onAdLoaded (AdView adView)
    {

    }

    public void onAdCompleted ()
    {

    }

    public boolean shouldOverrideVideoOpening (String url)
    {
        return false;
    }

    public void openVideoAtUrl (String url)
    {

    }

    public boolean shouldOverrideBrowserOpening (String url)
    {
        return false;
    }

    public void openBrowserWithUrl (String url)
    {

    }

    @Override
    public void showBrowser (String url)
    {

    }

    @Override
    public void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
    {
        // Replaces the failed page with the app's error HTML, filling its %s placeholder with an
        // empty string, then reports the could_not_connect string through UserErrorReporter.
        view.loadData(this.getString(R.string.web_custom_error_message_html).replace("%s", ""), "text/html; charset=UTF-8", null);
        UserErrorReporter.reportError(view.getContext(), true, R.string.could_not_connect);
    }

    @Override
    protected String processOpenNativeUrl (String url)
    {
        return null;
    }

    @Override
    protected String processShareUrl (String url)
    {
        return null;
    }

    @Override
    protected void trackShare (Intent intent)
    {

    }

    @Override
    public void JSONMessage (String command, ObjectNode jsonNode, JavascriptMethod method)

    {

    }

    public void shouldTrackAnalyticsEvent (String event, String adPlacement, String eventTag, String description)
    {

    }

    @Override
    public void setBackEnabled (boolean backEnabled)
    {

    }

    @Override
    public void setForwardEnabled (boolean forwardEnabled)
    {

    }

    @Override
    public void setLoadingAnimationVisibility (boolean loading)
    {
        super.setLoadingAnimationVisibility(loading);
    }

    @Override
    public void updateEvent (ObjectNode jsonNode)
    {

    }

    @Override
    public boolean useAboutBlankOnPause ()
    {
        return false;
    }

    @Override
    public void openSignIn ()
    {

    }

    @Override
    public void openSettings ()
    {
        ;
    }

    @Override
    public void loadMiniBrowserWithURLAndAd (String url, String tag)
    {
        // Opens the general web browser screen on top of this one and marks it as launched from
        // login; the tag extra is added only when a tag is given.
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("is_from_login", true);
        if(tag!=null)
        intent.putExtra("browser_dbl_clk_key", tag);
        NavigationUtil.startActivityWithDefaultAnimation(this, intent);
    }

    public void startVideo (String url)
    {

    }

    @Override
    public void fetchFavorites (String command)
    {

    }

    @Override
    protected String getRedirectUrl(String url) {
        return null;
    }

    @Override
    public void setSharePageInfo(String info) {
        // The share menu shares the page's own URL; the page's share info is only logged.
        LogHelper.d(getClass().getSimpleName(), "share page info: " + info);
    }

    @Override
    public boolean isInsider() {
        // The page's insider check is answered by the premium status from EspnUserManager.
        return EspnUserManager.getInstance(this).isPremiumUser();
    }

    @Override
    public String getAppVersion() {
        try {
            // Returns the app's versionName from the package manager, or null when the lookup of
            // its own package fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.e(getClass().getSimpleName(), "package info not found", e);
            return null;
        }
    }
}
