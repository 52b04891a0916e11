/*
 * Hosts the app's main WebView and bridges it to the native side. onCreateView sets up the
 * onboarding views and a WebAppInterface bridge, exposed to page script as "Android", that also
 * holds those views. It then configures storage and caching, injects launch deep links and login
 * cookies, and loads a URL built from string resources. Lifecycle and host calls forward to the
 * Facebook UiLifecycleHelper and publish app events into the page through JavaScriptUtil and
 * AppWrap.publish. shouldClearCache both reads and rewrites a stored last-run timestamp, so each
 * call restarts the 15-day window it tests.
 */
package com.solrotix.fantasy.lm.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solrotix.data.EspnDataModule;
import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.user.UserManager;
import com.solrotix.fantasy.lm.util.JavaScriptUtil;
import com.solrotix.fantasy.lm.util.SharedPreferenceHelper;
import com.solrotix.fantasy.lm.util.WebAppInterface;
import com.solrotix.fantasy.lm.util.WeberknechtWebSocketInterface;
import com.solrotix.fantasy.lm.view.MainWebView;
import com.solrotix.fantasy.lm.view.WelcomeImageViewSwitcher;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.reflect.Array;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retained across configuration changes (see onCreate), so these fields survive rotation while the
 * view hierarchy is rebuilt.
 */
public class MainFragment extends Fragment {

    private static String TAG = "MainFragment";

    private MainWebView mWebView;
    /**
     * Built with this fragment and the root view; supplies the session callback for mUiHelper and
     * handles login and register results in onActivityResult.
     */
    private OnboardingDelegate mOnboardingDelegate;
    /**
     * Its visibility decides whether onPause stops it and onResume restarts it.
     */
    private WelcomeImageViewSwitcher mWelcomeImageViewFlipper;
    /**
     * When still visible on resume, it is hidden and the web view is shown in its place.
     */
    private ImageView mSnapshotImage;
    /**
     * Every lifecycle callback below is forwarded to this helper so the Facebook session and
     * dialogs track the fragment.
     */
    private UiLifecycleHelper mUiHelper;

    /**
     * Request code handed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Static and reassigned on each onCreateView, so getWebAppInterface returns the bridge of the
     * most recently created view, or null before the first one.
     */
    private static WebAppInterface mWebAppInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_main, container, false);

        // The delegate must exist before the helper, because the helper is constructed with the
        // delegate's session callback.
        mOnboardingDelegate = new OnboardingDelegate(getActivity(), this, v, null);
        mUiHelper = new UiLifecycleHelper(getActivity(), mOnboardingDelegate.getSessionCallback());
        mUiHelper.onCreate(savedInstanceState);

        mWelcomeImageViewFlipper = (WelcomeImageViewSwitcher) v.findViewById(R.id.onboarding_welcomeImageViewFlipper);
        mWelcomeImageViewFlipper.setLoginPhotoList(false);

        // Initial screen state: the progress bar and splash logo are shown, while the controls,
        // the snapshot and the web view start hidden.
        ProgressBar mProgressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);

        LinearLayout mOnboardingControls = (LinearLayout) v.findViewById(R.id.onboarding_controls);
        mOnboardingControls.setVisibility(View.INVISIBLE);

        mSnapshotImage = (ImageView) v.findViewById(R.id.snapshotImage);
        mSnapshotImage.setVisibility(View.INVISIBLE);

        ImageView mSplashLogo = (ImageView) v.findViewById(R.id.splash_logo);
        mSplashLogo.setVisibility(View.VISIBLE);

        mWebView = (MainWebView) v.findViewById(R.id.webview);

        // The bridge receives every view it may need to switch later, plus the delegate and the
        // helper.
        mWebAppInterface = new WebAppInterface(getActivity(), this, mWebView, mWelcomeImageViewFlipper,
                                                mProgressBar, mOnboardingControls, mOnboardingDelegate,
                                                mSnapshotImage, mSplashLogo, mUiHelper);

        // Page script reaches the bridge through the global name "Android".
        mWebView.addJavascriptInterface(mWebAppInterface, "Android");

        // Add weberknecht web socket interface for pre-KitKat OS
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.addJavascriptInterface(new WeberknechtWebSocketInterface(getActivity(), mWebView),
                                            "WebSocketInterface");
        }
        // Configure WebView
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB limit for the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Guarded because this setter only exists from API 17; it lets page media start playing
        // without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        String cachePath = getActivity().getCacheDir().getAbsolutePath();
        Log.d(TAG, "cachePath = " + cachePath);
        webSettings.setAppCachePath(cachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Kept hidden behind the splash; onResume reveals it when it dismisses a visible snapshot.
        mWebView.setVisibility(View.INVISIBLE);

        // On a first run the stored timestamp defaults to 0, so the gap exceeds 15 days and the
        // cache is cleared; this call also records the current time.
        if (shouldClearCache()) {
            mWebView.clearCache(true);
        }

        String applicationURLRoot = getString(R.string.applicationURLRoot);
        String applicationURLPath = getString(R.string.applicationURLPath);
        String applicationURLGame = getString(R.string.applicationURLGame);
        // A null game segment is treated as empty so the concatenation below doesn't insert the
        // text "null".
        if (applicationURLGame == null) {
            applicationURLGame = "";
        }

        // Joined as root, then game, then path; with an empty game segment the URL is just root
        // followed by path.
        String applicationURL = applicationURLRoot + applicationURLGame + applicationURLPath ;

        // Injected before loadUrl so the support script is queued ahead of the page.
        JavaScriptUtil.injectJavaScript("Supports.js", getActivity(), mWebView);

        if (ESPNFantasyLMApplication.getStartupNotificationDeepLink() != null) {
            // The notification link is inserted as a raw script expression, unlike the URL link
            // below, which is quoted as a string literal.
            JavaScriptUtil.injectJavaScript("AppWrap.launchOptions.NOTIFICATION = "
                            + ESPNFantasyLMApplication.getStartupNotificationDeepLink(),
                            mWebView);
            // Each link is cleared after injection so it is delivered to the page only once.
            ESPNFantasyLMApplication.setStartupNotificationDeepLink(null);
        }
        if (ESPNFantasyLMApplication.getStartupURLDeepLink() != null) {
            JavaScriptUtil.injectJavaScript("AppWrap.launchOptions.URL = "
                            + JSONObject.quote(ESPNFantasyLMApplication.getStartupURLDeepLink()),
                            mWebView);
            ESPNFantasyLMApplication.setStartupURLDeepLink(null);
        }

        // The result is stored app-wide and rechecked on every resume.
        if (checkPlayServices()){
            // Play Services SDK is installed for this device.
            ESPNFantasyLMApplication.setPlayServicesEnabled(true);
        } else {
            // Play Services SDK is not installed for this device.
            ESPNFantasyLMApplication.setPlayServicesEnabled(false);
            Log.i(TAG, "No valid Google Play Services APK found.");
        }

        // Credential cookies are written before loadUrl so that the first page request already
        // carries them.
        if (UserManager.getInstance().isLoggedIn()) {
            CookieManager manager = CookieManager.getInstance();
            if (manager != null) {
                manager.setCookie(".go.com", "BLUE=" + UserManager.getInstance().getEspnCredentialBlue());
                manager.setCookie(".go.com", "RED=" + UserManager.getInstance().getEspnCredentialRed());
                manager.setCookie(".go.com", "SWID=" + UserManager.getInstance().getEspnCredentialSwid());
                // A non-empty stored auth value is pushed as a cookie; otherwise any existing
                // espnAuth cookie for the app URL is read back and saved into EspnDataModule.
                if (UserManager.getInstance().getEspnCredentialEspnAuth() != null && !UserManager.getInstance().getEspnCredentialEspnAuth().isEmpty()) {
                    manager.setCookie(".go.com", "espnAuth=" + UserManager.getInstance().getEspnCredentialEspnAuth());
                } else {
                    String espnAuth = getCookie(applicationURL, "espnAuth");
                    if (espnAuth != null) {
                        EspnDataModule.getInstance().setEspnAuth(getActivity(), espnAuth);
                    }
                }
            }

            // Forces the cookie changes to be persisted before the page load begins.
            if (CookieSyncManager.getInstance() != null) {
                CookieSyncManager.getInstance().sync();
            }
        }

        // Loaded last, after settings, script injection and cookies are all in place.
        mWebView.loadUrl(applicationURL);
        
        return v;
    }
    
    /**
     * Splits the cookie header on ';' and each pair on '=', trims both sides and matches the name
     * case-insensitively; the first match wins. For "x=1; espnAuth=abc" and the name "ESPNAUTH" it
     * returns "abc". It returns null when there are no cookies or no match, and a pair whose value
     * contains '=' splits into more than two parts and is skipped.
     */
    public String getCookie(String siteName,String cookieName){
        String cookieValue = null;

        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(siteName);
        if (cookies != null) {
            String[] temp = cookies.split(";");
            for (String ar1 : temp ){
                String[] temp1 = ar1.split("=");
                if (Array.getLength(temp1) == 2) {
                    if (cookieName.equalsIgnoreCase(temp1[0].trim())) {
                        cookieValue = temp1[1].trim();
                        break;
                    }
                }
            }
        }
        return cookieValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keep this fragment instance across configuration changes
        setRetainInstance(true);
    }

    /**
     * Called by the host rather than by the lifecycle; it tells the page the app went to the
     * background, then pauses the web view.
     */
    public void stop(){
        Log.d(TAG, "stop");
        JavaScriptUtil.injectJavaScript("AppWrap.publish(\"applicationDidEnterBackground\")", mWebView);
        mWebView.onPause();
    }

    public void restart(){
        Log.d(TAG, "restart");
        JavaScriptUtil.injectJavaScript("AppWrap.publish(\"applicationWillEnterForeground\")", mWebView);
        mWebView.onResume();
    }

    /**
     * Returns true only for the back key, whose handling is handed to the page; for any other key
     * it returns false so the caller handles it.
     */
    public boolean myOnKeyDown(int keyCode){
        boolean didSomething = false;
        Log.d(TAG, "myOnKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JavaScriptUtil.injectJavaScript("AppWrap.publish(\"backButton\")", mWebView);
            didSomething = true;
        }
        return didSomething;
    }

    @Override
    public void onPause() {
        super.onPause();
        mUiHelper.onPause();
        // Only stopped when visible, mirroring the start in onResume.
        if (mWelcomeImageViewFlipper != null  && mWelcomeImageViewFlipper.getVisibility() == View.VISIBLE) {
            mWelcomeImageViewFlipper.stop();
        }
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the error is recoverable, this can show the Play Services dialog on every resume.
        if (checkPlayServices()){
            ESPNFantasyLMApplication.setPlayServicesEnabled(true);
        } else {
            ESPNFantasyLMApplication.setPlayServicesEnabled(false);
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
        mUiHelper.onResume();
        // On a cold start, onCreateView has just written a fresh timestamp, so this call returns
        // false and no second reload happens. After a long absence the cache is cleared, the
        // splash is shown and the page is reloaded.
        if (mWebView != null && shouldClearCache()) {
            mWebView.clearCache(true);
            mWebAppInterface.showSplashPage();
            mWebAppInterface.doReload();
        } else {
            if (mWelcomeImageViewFlipper != null && mWelcomeImageViewFlipper.getVisibility() == View.VISIBLE) {
                mWelcomeImageViewFlipper.start();
            } else if (mSnapshotImage != null  && mSnapshotImage.getVisibility() == View.VISIBLE){
                mSnapshotImage.setVisibility(View.INVISIBLE);
                mWebAppInterface.dismissProgressDialog();
                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        }
        Log.d(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUiHelper.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the app-wide web view reference together with this view.
        ESPNFantasyLMApplication.setMainWebview(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mUiHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(final int requestCode,final int resultCode, final Intent data) {
        Log.i(TAG, "onActivityResult (req=" + requestCode + "; res=" + resultCode + ")");

        super.onActivityResult(requestCode, resultCode, data);

        // Decide how to proceed depending on which activity was just completed
        switch (requestCode) {
            case 1:
                mOnboardingDelegate.handleLoginCallback(resultCode, data);
                break;

            case 2:
                mOnboardingDelegate.handleRegisterCallback(resultCode, data);
                break;

            default:
                Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
        }

        // Handle FB Sharing completion
        mUiHelper.onActivityResult(requestCode, resultCode, data);

        // Reports the outcome of a Facebook share dialog, logging either the error or the success.
        mUiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                Log.e("Activity", String.format("Error: %s", error.toString()));
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                Log.i("Activity", "Success!");
            }
        });
    }

    /**
     * Kindle devices skip the check and return false. On other devices, false is also returned
     * whenever a recoverable error dialog is shown.
     */
    private boolean checkPlayServices() {
        boolean bAPKAvailable = false;
        if (!ESPNFantasyLMApplication.isDeviceTypeKindle())
        {
            final int resultCode =
                    GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(),
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Log.i(TAG, "This device is not supported.");
                }
            } else {
                bAPKAvailable = true;
            }
        } else {
            Log.i(TAG, "This device is not supported.");
        }
        return bAPKAvailable;
    }

    public void sendForegroundPushNotification(String payloadJson) {
        if (mWebView != null) {
            // The payload is spliced in unquoted, so it must already be a valid script expression
            // such as a JSON object.
            String jsString = "AppWrap.publish(\"pushNotification\"," + payloadJson + ")";
            JavaScriptUtil.injectJavaScript(jsString, mWebView);
        }
    }

    public void sendActionViewPushNotification(String payloadJson) {
        if (mWebView != null) {
            try {
                // An "action" of "view" is added or overwritten; a payload that is not valid JSON
                // is logged and nothing is published.
                JSONObject actionJson = new JSONObject(payloadJson);
                actionJson.put("action", "view");
                String jsString = "AppWrap.publish(\"pushNotification\"," + actionJson.toString() + ")";
                JavaScriptUtil.injectJavaScript(jsString, mWebView);
            } catch (JSONException e) {
                Log.e(TAG, "Error sending actionViewPushNotification", e);
            }
        }
    }

    public void sendHandleOpenURL(String url) {
        if (mWebView != null) {
            // Quote the URL as a JavaScript string literal so it cannot break out of the call
            String jsString = "AppWrap.publish(\"handleOpenURL\"," + JSONObject.quote(url) + ")";
            JavaScriptUtil.injectJavaScript(jsString, mWebView);
        }
    }

    public static WebAppInterface getWebAppInterface() {
        return mWebAppInterface;
    }

    /**
     * Reads the previous run time (0 if none) and stores the current time before comparing the
     * two.
     */
    private boolean shouldClearCache() {
        // Retrieve the previous last run date from the shared preferences
        Long lastRunDateTime = SharedPreferenceHelper.getValueSharedPrefs(
                getActivity().getApplicationContext(),
                "com.solrotix.fantasy.lm.general_prefs",
                "lastRunDate",
                0L);

        // Update the last run date in the shared preferences
        Long currentDateTime = System.currentTimeMillis();
        SharedPreferenceHelper.putValueSharedPrefs(
                getActivity().getApplicationContext(),
                "com.solrotix.fantasy.lm.general_prefs",
                "lastRunDate",
                currentDateTime);

        // 15 days = 15 × 24 × 3,600 × 1,000 = 1,296,000,000 ms. A last run 16 days ago returns
        // true, while one 14 days ago returns false.
        Long differential = TimeUnit.MILLISECONDS.convert(15L, TimeUnit.DAYS);
        return (currentDateTime - lastRunDateTime > differential);
    }
}
