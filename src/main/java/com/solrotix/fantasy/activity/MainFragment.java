/*
 * Hosts the app's main web view and acts as the bridge between native Android events and the
 * page's JavaScript. onCreateView configures the web view, exposes the shared WebAppInterface to
 * the page, registers local login, logout and landing receivers, and starts an entitlement
 * subscription. Lifecycle calls, the back key, push notifications, opened URLs, login changes and
 * entitlement changes are all forwarded to the page through JavaScriptUtil messages. onResume
 * chooses between clearing the cache and reloading, revealing a snapshot, or just dismissing the
 * progress dialog. The WebAppInterface and the video-player flag are static, so every instance
 * shares them.
 */
package com.solrotix.fantasy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.solrotix.analytics.EspnAnalytics;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.broadcastreceiver.LoginStatusChangedBroadcastReceiver;
import com.solrotix.fantasy.broadcastreceiver.RootBroadcastReceiver;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.util.AppSessionManager;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.fantasy.util.NetworkStatusCheck;
import com.solrotix.fantasy.util.WebAppInterface;
import com.solrotix.fantasy.util.WebAppLoadManager;
import com.solrotix.fantasy.view.MainWebView;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main Fragment: contain logic related to the web application and message passing
 * with javascript functionality for ANDROID
 */
public class MainFragment extends Fragment {

    private static String TAG = "MainFragment";
    private MainWebView mWebView;
    private ProgressBar mProgressBar;
    private ImageView mSnapshotImage;
    /**
     * Static and shared by all instances. While true, stop and restart skip the background and
     * foreground messages to the page. restart and onResume both reset it to false after one use.
     */
    private static boolean mVideoPlayerLaunched = false;
    /**
     * Static so getWebAppInterface can return it without an instance. It must be set through
     * setWebAppInterface before onCreateView, which hands it to the web view and calls
     * initializeViews on it.
     */
    private static WebAppInterface mWebAppInterface;

    /*
    * Define a request code to send to Google Play services
    * This code is returned in Activity.onActivityResult
    */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private ImageView mSplashLogo;
    private TextView mLoadingText;

    /**
     * Holds the account-link and entitlement subscriptions so that onDestroy can dispose all of
     * them in one call.
     */
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered with RootBroadcastReceiver in onCreate and removed in onDestroy, so it spans the
     * whole retained instance rather than each view. Only a LOGGED_IN state while the entitled
     * account is unlinked starts account linking; every other state is ignored.
     */
    private final LoginStatusChangedBroadcastReceiver
            loginStatusReceiver = new LoginStatusChangedBroadcastReceiver() {
        @Override
        public void onReceive(Context context, LoginState state) {
            UserEntitlementManager userEntitlementManager = AppSessionManager.getUserEntitlementManager();
            boolean isLoggedIn = state == LoginState.LOGGED_IN;
            if (JavaScriptUtil.isEntitledAccountUnlinked() && isLoggedIn) {
                // The returned disposable is kept so that a link flow still running is cancelled
                // when the fragment is destroyed.
                disposables.add(userEntitlementManager.getAccountLinkDisposable(null, "Settings", false, "Settings"));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        mProgressBar = (ProgressBar)view.findViewById(com.solrotix.vod.R.id.progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadingText = (TextView)view.findViewById(R.id.loading_text);
        mLoadingText.setVisibility(View.VISIBLE);
        mSnapshotImage = (ImageView)view.findViewById(R.id.snapshotImage);
        mSnapshotImage.setVisibility(View.INVISIBLE);
        mSplashLogo = (ImageView)view.findViewById(R.id.splash_logo);
        // Starting state: the splash, progress bar and loading text are shown, while the snapshot
        // and the web view stay hidden until the web app interface reveals them.
        mSplashLogo.setVisibility(View.VISIBLE);

        mWebView = (MainWebView)view.findViewById(com.solrotix.fantasy.lm.football.R.id.webview);
        // The page reaches the interface as the global JavaScript object "Android", so
        // mWebAppInterface must already be set here.
        mWebView.addJavascriptInterface(mWebAppInterface, "Android");
        mWebAppInterface.initializeViews(mProgressBar, mLoadingText, mSnapshotImage, mSplashLogo, mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // 8 * 1048576 = 8,388,608 bytes, an 8 MiB application cache.
        mWebView.getSettings().setAppCacheMaxSize( 8 * 1048576);
        // A zoom of 100 keeps the page's text at its authored size regardless of the system font
        // scale.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String cachePath = getActivity().getCacheDir().getAbsolutePath();

        Log.d(TAG, "cachePath = " + cachePath);
        mWebView.getSettings().setAppCachePath(cachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        // setAcceptThirdPartyCookies exists only from API 21 (Lollipop), so older devices keep the
        // default cookie policy.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setVisibility(View.INVISIBLE);
        // shouldClearCache also stores the current time as the last run. An onResume check that
        // soon follows therefore usually sees a tiny gap and returns true only if the force flag
        // is set.
        if (shouldClearCache()) {
            mWebView.clearCache(getContext(), true);
        }
        // Stores availability in an application-wide flag. checkPlayServices may also show a
        // resolution dialog as a side effect.
        if(checkPlayServices()){
            ESPNFantasyApplication.setPlayServicesEnabled(true);
        }else{
            ESPNFantasyApplication.setPlayServicesEnabled(false);
            Log.i(TAG, "No valid Google Play Services APK found.");
        }

        // Login, registration and account update all go to the same receiver, which tells them
        // apart by action.
        IntentFilter loginFilter= new IntentFilter("LOGIN_SUCCESSFUL");
        loginFilter.addAction("REGISTER_SUCCESSFUL");
        loginFilter.addAction("UPDATE_SUCCESSFUL_INTENT");
        IntentFilter logoutFilter= new IntentFilter("LOGOUT_SUCCESSFUL");
        IntentFilter startLandingFilter = new IntentFilter("START_LANDING_INTENT");
        // These local broadcasts stay in-process. All three receivers are unregistered in
        // onDestroyView, matching this per-view registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadcastReceiver, loginFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLogoutBroadcastReceiver, logoutFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mStartLandingBroadcastReceiver, startLandingFilter);
        // Publishes the web view application-wide. onDestroyView sets it back to null so the
        // reference does not outlive the view.
        ESPNFantasyApplication.setMainWebview(mWebView);

        subscribeToEntitlementUpdates();
        return view;
    }

    public void setWebAppInterface(WebAppInterface webAppInterface) {
        mWebAppInterface = webAppInterface;
    }

    @Override
    public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // A retained instance survives configuration changes, so onCreate and onDestroy run
            // once per instance while the view is rebuilt. This is why the observer is added here
            // and the receivers in onCreateView.
            setRetainInstance(true);
            RootBroadcastReceiver.addObserver(loginStatusReceiver);
    }

    /**
     * Called by the host when the app goes to the background. mWebView is used without a null
     * check, so this must only run after onCreateView.
     */
    public void stop() {
        Log.d(TAG, "stop");
        if(!mVideoPlayerLaunched) {
            JavaScriptUtil.publishAppWrapMessage("applicationDidEnterBackground", mWebView);
        }
        mWebView.onPause();
    }

    public void restart() {
        Log.d(TAG, "restart");
        // A video launch consumes the flag here instead of sending the foreground message, so the
        // page treats returning from the player as not leaving the app.
        if(!mVideoPlayerLaunched){
            JavaScriptUtil.publishAppWrapMessage("applicationWillEnterForeground", mWebView);
        }else {
            mVideoPlayerLaunched = false;
        }
        if(mWebView != null){
            mWebView.onResume();
        }
    }

    /**
     * Only the back key is handled. It returns true so the host treats back as consumed, and the
     * page decides what back does; every other key returns false.
     */
    public boolean myOnKeyDown(int keycode){
        Log.d(TAG, "myOnKeyDown");
        boolean eaten = false;
        if(keycode == KeyEvent.KEYCODE_BACK) {
            JavaScriptUtil.publishAppWrapMessage("backButton", mWebView);
            eaten = true;
        }
        return eaten;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume(){
        super.onResume();
        // Rechecked on each resume because the state may have changed, for example after the user
        // acts on the resolution dialog.
        if(checkPlayServices()){
            ESPNFantasyApplication.setPlayServicesEnabled(true);
        }else{
            ESPNFantasyApplication.setPlayServicesEnabled(false);
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
        NetworkStatusCheck.getInstance().cancelNetworkError();

        // Branches in priority order: a stale or forced cache clears and reloads behind the
        // splash; a visible snapshot is swapped for the web view; a loaded and visible app only
        // dismisses the dialog; anything else reloads behind the splash.
        if (mWebView != null && shouldClearCache()) {
            mWebView.clearCache(getContext(), true);
            mWebAppInterface.showSplashPage();
            mWebAppInterface.doReload(true);
        }
        else if ((mSnapshotImage != null) && (mSnapshotImage.getVisibility() == View.VISIBLE)) {
            mSnapshotImage.setVisibility(View.INVISIBLE);
            mWebAppInterface.dismissProgressDialog();
            if (mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
            }
        }else if(WebAppLoadManager.getInstance().isInitialized() && WebAppLoadManager.getInstance().isJavascriptLoaded() &&
                mWebView != null && mWebView.getVisibility() == View.VISIBLE){

            mWebAppInterface.dismissProgressDialog();
        }else{
            mWebAppInterface.showSplashPage();
            mWebAppInterface.doReload(true);
        }
        // Cleared on every resume so a later stop is not skipped because of an earlier video
        // launch.
        mVideoPlayerLaunched = false;
        ESPNFantasyApplication singleton = ESPNFantasyApplication.getSingleton();
        EspnAnalytics.updateData(singleton.getApplicationContext(), AnalyticsDataProvider.getInstance());
        Log.d(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the account-link subscriptions and every entitlement subscription added by each
        // onCreateView of this instance.
        disposables.dispose();
        RootBroadcastReceiver.removeObserver(loginStatusReceiver);
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView(){
        // Receivers are removed before super.onDestroyView while getActivity is still used to
        // reach the manager.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLogoutBroadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStartLandingBroadcastReceiver);
        super.onDestroyView();
        ESPNFantasyApplication.setMainWebview(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }


    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        // Returns true only when the device-type check is false and the availability result is
        // SUCCESS. A recoverable error shows the platform dialog, whose result returns to the
        // activity's onActivityResult with request code 9000. An unrecoverable error or a flagged
        // device type returns false without a dialog.
        if(!ESPNFantasyApplication.isDeviceTypeKindle()) {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(),
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Log.i(TAG, "This device is not supported.");
                }
                return false;
            }
            return true;
        }
        Log.i(TAG, "This device is not supported.");
        return false;
    }

    public void sendForegroundPushNotification(String message) {
        // The message is passed as given, unlike sendHandleOpenURL, which quotes its text. The
        // call does nothing before the view exists or after it is gone.
        if(mWebView != null){
            JavaScriptUtil.publishAppWrapMessage("pushNotification", message, mWebView);
        }
    }

    public void sendActionViewPushNotification(String message) {
        if(mWebView != null){
            try {
                // message must be JSON object text. For example, {"id":"5"} becomes
                // {"id":"5","action":"view"}. A parse failure is logged and nothing is sent.
                JSONObject json = new JSONObject(message);
                json.put("action", "view");
                JavaScriptUtil.publishAppWrapMessage("pushNotification", json.toString(), mWebView);
            } catch (JSONException e) {
                Log.e(TAG,"Error sending actionViewPushNotification",e);
            }
        }
    }

    public void sendHandleOpenURL(String message) {
        if(mWebView != null){
            // quote and escape the URL so it stays a single string literal
            JavaScriptUtil.publishAppWrapMessage("handleOpenURL", JSONObject.quote(message), mWebView);
        }
    }

    public static WebAppInterface getWebAppInterface() {
        return mWebAppInterface;
    }

    private boolean shouldClearCache() {
        // Defaults to 0 when no run has been recorded, so the first run always clears the cache
        // because the current time minus 0 exceeds 15 days.
        final Long mLastRunDate = (Long)SharedPreferenceHelper
                .getValueSharedPrefs(getActivity().getApplicationContext(), "com.solrotix.fantasy.lm.general_prefs", "lastRunDate", 0L);
        final Long mCurrentDate = System.currentTimeMillis();
        // Written on every call, so the next call measures from this one.
        SharedPreferenceHelper
                .putValueSharedPrefs(getActivity().getApplicationContext(), "com.solrotix.fantasy.lm.general_prefs", "lastRunDate", mCurrentDate.longValue());
        // 15 days = 15 × 86,400,000 = 1,296,000,000 ms.
        final Long fifteenDaysInMillis = TimeUnit.MILLISECONDS.convert(15, TimeUnit.DAYS);
        final boolean forceCacheClear = (boolean)SharedPreferenceHelper
                .getValueSharedPrefs(getActivity().getApplicationContext(), "com.solrotix.fantasy.lm.general_prefs", "force_cache_clear", false);

        // Example: a last run at 1,000,000,000,000 and a current time of 1,001,300,000,000 give a
        // gap of 1,300,000,000, which is over the limit, so the result is true. The force flag is
        // read but not reset here, so while it stays true every call returns true.
        return mCurrentDate - mLastRunDate > fifteenDaysInMillis || forceCacheClear;
    }

    private void subscribeToEntitlementUpdates() {
        // Work is subscribed on the computation scheduler but observed on the main thread, because
        // web view calls must run on the UI thread. An error publishes the same status as a
        // change, so the page still receives the current entitlements; under RxJava rules, no
        // further events arrive after an error.
        disposables.add(WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager().subscribeToEntitlementChanges()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<String>>() {
                    @Override
                    public void accept(Set<String> set) throws Exception {
                        JavaScriptUtil.publishEntitlements(mWebView);
                        JavaScriptUtil.publishLinkStatus(mWebView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        JavaScriptUtil.publishEntitlements(mWebView);
                        JavaScriptUtil.publishLinkStatus(mWebView);
                    }
                }));
    }

    /**
     * This broadcastReceiver was designed to receive login intents
     * and is bound in onCreateView and unbound in onDestroyView
     */
    private BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // handle received intent
            boolean isRegistration = false;
            // Only REGISTER_SUCCESSFUL sets isRegistration to true. An unrecognized action is
            // logged but still runs successfulLogin with false.
            if ("LOGIN_SUCCESSFUL".equals(intent.getAction())) {
                LogHelper.d(TAG, "received LOGIN_SUCCESSFUL_ACTION");
                isRegistration = false;
            } else if ("REGISTER_SUCCESSFUL".equals(intent.getAction())) {
                LogHelper.d(TAG, "received REGISTER_SUCCESSFUL_ACTION");
                isRegistration = true;
            } else if ("UPDATE_SUCCESSFUL_INTENT".equals(intent.getAction())) {
                LogHelper.d(TAG, "received UPDATE_SUCCESSFUL_ACTION");
                isRegistration = false;
            } else {
                LogHelper.d(TAG, "LoginBroadcastReceiver: received unknown action");
            }

            successfulLogin(context, isRegistration);
        }
    };

    /**
     * This broadcastReceiver was designed to receive logout intents
     * and is bound in onCreateView and unbound in onDestroyView
     */
    private BroadcastReceiver mLogoutBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The action only affects logging; successfulLogout runs for any action delivered
            // here.
            if ("LOGOUT_SUCCESSFUL".equals(intent.getAction())) {
                LogHelper.d(TAG, "received LOGOUT_SUCCESSFUL_ACTION");
            } else {
                LogHelper.d(TAG, "LogoutBroadcastReceiver: received unknown action");
            }

            successfulLogout(context);
        }
    };

    /**
     * This broadcastReceiver was designed to receive start landing intents
     * and is bound in onCreateView and unbound in onDestroyView
     */
    private BroadcastReceiver mStartLandingBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("START_LANDING_INTENT".equals(intent.getAction())) {
                LogHelper.d(TAG, "received START_LANDING_INTENT");
            } else {
                LogHelper.d(TAG, "LogoutBroadcastReceiver: received unknown action");
            }
            AnalyticsDataProvider analyticsData = AnalyticsDataProvider.getInstance();
            // The sign-in is tracked with the "Trial" label only when a provider exists and
            // reports the user as not logged in.
            if(analyticsData != null && !analyticsData.isLoggedIn()) {
                AnalyticsFacade.trackSignIn(
                        "Trial",
                        analyticsData.getSignInNavMethod(),
                        true, false);
            }
            // Reveals the web view with no null check, which relies on the receiver being
            // unregistered in onDestroyView before the view goes away.
            mWebView.setVisibility(View.VISIBLE);
        }
    };


    private void successfulLogin(Context context, boolean isRegistration) {
        // Sent first, so loginStatusReceiver can start account linking alongside the web updates
        // below.
        LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_IN);
        //pass login info to web
        String paramData = "";
        EspnUserManager userManager = EspnUserManager.getInstance(context.getApplicationContext());
        JSONObject json = new JSONObject();
        // paramData carries only a "method" field with a fixed value. If JSON building fails, it
        // stays the empty string and is still sent.
        try {
            json.put("method",
                    "ESPN");
            paramData = json.toString();
        } catch (JSONException e) {
            //pass empty data to web
        }
        String cookie = userManager.getS2Cookie();
        String cookieStatus = "Missing";
        // Classification: a null cookie gives "Missing", a '%' gives "Encoded" and otherwise
        // "Clean", and any listed reserved character overrides both with "Broken". For example,
        // "a%2Fb" gives Encoded, while "a/b" and "a%2F/b" both give Broken.
        if (cookie != null)
        {
            boolean perc = cookie.matches(".*%.*");
            boolean invalid = cookie.matches(".*[!*'();:@=+$,/?#].*");
            if (perc)
                cookieStatus = "Encoded";
            else
                cookieStatus = "Clean";
            if (invalid)
                cookieStatus = "Broken";
        }

        final AnalyticsDataProvider analyticsData = AnalyticsDataProvider.getInstance();

        // The login-status dimension is updated before trackSignIn and updateData, so both see the
        // new status.
        setLocalyticsLoginStatus(analyticsData);
        AnalyticsFacade.trackSignIn(isRegistration ? "Register-ESPN" : "ESPN", analyticsData.getSignInNavMethod(), false, true);

        EspnAnalytics.updateData(context.getApplicationContext(), analyticsData);

        JavaScriptUtil.publishAppWrapMessage("registrationSuccess", paramData, mWebView);
        // The status and a fixed suffix are wrapped in double quotes so they reach the page as one
        // string literal, for example "Clean,…".
        JavaScriptUtil.publishAppWrapMessage("logCookieEncodingData", "\"" + cookieStatus + ",ESPN\"", mWebView );
        JavaScriptUtil.publishEntitlements(mWebView);
        JavaScriptUtil.publishLinkStatus(mWebView);

        // The crash reporter's user identifier follows the session: it is set to the auth
        // credential here and cleared to null on logout.
        Crashlytics.setUserIdentifier(userManager.getEspnAuthCredential());

        ESPNFantasyApplication.getSingleton().initCookieManager();
    }

    private void successfulLogout(Context context) {
        LoginStatusChangedBroadcastReceiver.sendLoginStatusChangedEvent(LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_OUT);

        final AnalyticsDataProvider analyticsData = AnalyticsDataProvider.getInstance();

        setLocalyticsLoginStatus(analyticsData);

        EspnAnalytics.updateData(context.getApplicationContext(), analyticsData);
        // Logout also sends "registrationSuccess", but with no payload, followed by the same
        // entitlement and link-status refresh as login.
        JavaScriptUtil.publishAppWrapMessage("registrationSuccess", mWebView);
        JavaScriptUtil.publishEntitlements(mWebView);
        JavaScriptUtil.publishLinkStatus(mWebView);

        Crashlytics.setUserIdentifier(null);

        ESPNFantasyApplication.getSingleton().initCookieManager();
    }

    private void setLocalyticsLoginStatus(@NonNull AnalyticsDataProvider provider) {
        String[] customDimensions = provider.getCustomDimensions();
        // Only an array of exactly 11 entries is changed, and only index 6 is set, to "Yes" or
        // "No" by login state. Any other length, or null, leaves the provider unchanged.
        if(customDimensions != null && customDimensions.length == 11) {
            customDimensions[6] = provider.isLoggedIn() ? "Yes" : "No";
            provider.setCustomDimensions(customDimensions);
        }

    }
    
    /**
     * Static, so the flag applies to every instance. stop and restart read it, and restart and
     * onResume clear it.
     */
    public static void setVideoPlayerLaunched(boolean videoPlayerLaunched) {
        MainFragment.mVideoPlayerLaunched = videoPlayerLaunched;
    }
}
