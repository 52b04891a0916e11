package com.solrotix.android.media.player.driver.watch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.solrotix.android.media.interfaces.AuthTransactionCompletedListener;
import com.solrotix.android.media.interfaces.WatchAuthActivityListener;
import com.solrotix.android.media.model.EBAuthUpdated;
import com.solrotix.android.media.model.EBWatchSDKInitialized;
import com.solrotix.network.ClientBuildConfig;
import com.solrotix.network.Localization;
import com.solrotix.utilities.ConfigUtils;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.watchespn.sdk.AdobeAuthenticator;
import com.solrotix.watchespn.sdk.AdobeAuthenticatorException;
import com.solrotix.api.watch.graph.AiringsCallback;
import com.solrotix.watchespn.sdk.AffiliateData;
import com.solrotix.watchespn.sdk.AuthConfigureCallback;
import com.solrotix.watchespn.sdk.AuthLoggedInCallback;
import com.solrotix.watchespn.sdk.AuthLoginCallback;
import com.solrotix.watchespn.sdk.AuthLogoutCallback;
import com.solrotix.watchespn.sdk.Configure;
import com.solrotix.watchespn.sdk.EspnMobileConfigure;
import com.solrotix.watchespn.sdk.Exoplayer2ConvivaConfigure;
import com.solrotix.watchespn.sdk.InHomeAuthCallback;
import com.solrotix.watchespn.sdk.InitializeCallback;
import com.solrotix.watchespn.sdk.IpAuthCallback;
import com.solrotix.watchespn.sdk.PreAuthCallback;
import com.solrotix.watchespn.sdk.Watchespn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Handles setting up and cleaning up WatchESPN SDK resources.
 */
public class WatchEspnManager {
    private static final String TAG = "WatchEspnManager";

    private static WatchEspnManager INSTANCE;

    private final WatchSdkStateMachine watchStateMachine = new WatchSdkStateMachine();

    private boolean mIsLoggedIn = false;
    private boolean mIsInHomeAuthenticated = false;
    private boolean isTempPassNotAvailable;

    private Watchespn mSdk;
    private static AdobeAuthenticator mAuthenticator;
    /**
     * This holds one permit shared by all instances. WaitingRunnable takes it before it does any
     * work, and processLogin or cancelLogin gives it back, so only one login flow runs at a time.
     */
    private static final Semaphore mSemaphore = new Semaphore(1);

    // Keep track of when the login status/data has changed in order to set the terminal cookie.
    private boolean loginStatusChangedSinceLastCookieSet = false;
    private ClientBuildConfig clientBuildConfig;

    private ExecutorService mService;

    private Localization localization;

    public interface WatchAnalyticsListener {
        void initializeBaseAnalytics();

        void trackPage();
    }

    private String mAffiliateLogoUrl;
    private String mAffiliateDarkLogoUrl;
    private String mAffiliateLightLogoUrl;
    private String mAffiliateClickUrl;
    private String mAffiliateName;
    private String mAffiliateId;
    private String watchEspnConfigEndPoint;

    private Context applicationContext;

    private Runnable initializeAuthRunnable;

    private WatchAuthActivityListener watchAuthActivityListener;

    /**
     * All login calls go through this callback. The application
     * should implement its own Activity and then provide the intent
     * that will be used to start the Activity back up.
     */
    public static class AuthCallback implements AuthLoginCallback, InHomeAuthCallback {
        private final Intent videoPlayerIntent;
        private final AuthTransactionCompletedListener authListener;
        private final boolean isIpAuthAttempted;

        /**
         * There is no auth listener and IP auth is not attempted, so only the stored login state
         * and the permit are updated.
         */
        AuthCallback(Intent videoPlayerIntent) {
            this(videoPlayerIntent, null, false);
        }

        public AuthCallback(@Nullable Intent videoPlayerIntent, AuthTransactionCompletedListener authListener,
                            boolean isIpAuthAttempted) {
            this.videoPlayerIntent = videoPlayerIntent;
            this.authListener = authListener;
            this.isIpAuthAttempted = isIpAuthAttempted;
        }

        @Override
        public void onLoginComplete(boolean isLoggedIn, boolean isNewUser, AffiliateData affiliateData, String authToken) {
            onLoginComplete(isLoggedIn, affiliateData.logoUrl, affiliateData.negativeColorBackgroundUrl,
                    affiliateData.positiveColorBackgroundUrl, affiliateData.clickUrl, affiliateData.name, affiliateData.id, false);
        }

        public void onLoginComplete(final boolean success, final String affiliateLogoUrl,
                                    final String affiliateDarkLogoUrl, final String affiliateLightLogoUrl, final String affiliateClickUrl, final String affiliateName,
                                    final String affiliateId, final boolean isTempPassLogin) {
            // After we get the login status, we need to check whether or not we are also
            // in-home authenticated
            final WatchEspnManager instance = WatchEspnManager.getInstance();
            // The in-home check is only made once auth is ready. Otherwise the flow goes straight
            // to the error path, which records the user as not in-home but still finishes the
            // login.
            if (instance.isAuthAvailable() && instance.getAuthenticator() != null) {
                instance.getAuthenticator().isInHomeAuthenticated(new InHomeAuthCallback() {
                    @Override
                    public void inHomeAuthenticated(boolean isInHomeAuthenticated) {
                        LogHelper.i(TAG, "In-home auth status: " + isInHomeAuthenticated);
                        WatchEspnManager.getInstance().setIsInHomeAuthenticated(isInHomeAuthenticated);
                        processLogin(success, affiliateLogoUrl, affiliateDarkLogoUrl, affiliateLightLogoUrl, affiliateClickUrl, affiliateName,
                                affiliateId, isTempPassLogin, isInHomeAuthenticated);
                    }

                    @Override
                    public void onError() {
                        onInHomeAuthError(success, affiliateLogoUrl, affiliateDarkLogoUrl, affiliateLightLogoUrl, affiliateClickUrl, affiliateName,
                                affiliateId, isTempPassLogin);
                    }
                });
            } else {
                onInHomeAuthError(success, affiliateLogoUrl, affiliateDarkLogoUrl, affiliateLightLogoUrl, affiliateClickUrl, affiliateName,
                        affiliateId, isTempPassLogin);
            }
        }

        public void onLoginPageLoaded() {
            // no-op
        }

        @Override
        public void onSelectedProvider(String provider) {
            if (null != authListener) {
                authListener.onSelectedProvider(provider);
            }
        }

        @Override
        public void openExternalURL(String url) {
            if (null != authListener) {
                authListener.onOpenedExternalUrl(url);
            }
        }

        @Override
        public void inHomeAuthenticated(boolean isInHomeAuthenticated) {
            // This is the result of a separate in-home check. It marks the login as changed, so
            // the terminal cookie is set again.
            WatchEspnManager.getInstance().setIsInHomeAuthenticated(isInHomeAuthenticated);
            EventBus.getDefault().post(new EBAuthUpdated());
            WatchEspnManager.getInstance().setDidChangeLoginSinceLastCookieSet(true);
        }

        @Override
        public void onError() {
            if (null != authListener) {
                authListener.onError();
            }
        }


        private void onInHomeAuthError(boolean success, String affiliateLogoUrl, String affiliateDarkLogoUrl,
                                       String affiliateLightLogoUrl, String affiliateClickUrl, String affiliateName,
                                       String affiliateId, boolean isTempPassLogin) {
            LogHelper.i(TAG, "Failed to get in-home auth status");
            WatchEspnManager.getInstance().setIsInHomeAuthenticated(false);

            processLogin(success, affiliateLogoUrl, affiliateDarkLogoUrl, affiliateLightLogoUrl, affiliateClickUrl, affiliateName,
                    affiliateId, isTempPassLogin, false);
        }

        private void processLogin(boolean success, String affiliateLogoUrl, String affiliateDarkLogoUrl,
                                  String affiliateLightLogoUrl, String affiliateClickUrl, String affiliateName,
                                  String affiliateId, boolean isTempPassLogin, boolean isInHomeAuthenticated) {
            WatchEspnManager.getInstance().setLoginStatus(success, affiliateLogoUrl, affiliateDarkLogoUrl,
                    affiliateLightLogoUrl, affiliateClickUrl, affiliateName, affiliateId,
                    authListener);
            LogHelper.d(TAG, "Releasing lock");
            // This returns the permit taken by WaitingRunnable before the login was started. It
            // runs on both the in-home success and error paths, so the next queued login or cancel
            // can proceed whatever the in-home check returned.
            mSemaphore.release();
            if (null != authListener) {
                authListener.onAuthenticated(isInHomeAuthenticated, success, affiliateName);
                authListener.onLoginComplete(success, isTempPassLogin, isIpAuthAttempted, affiliateId,
                        videoPlayerIntent);
            }
        }
    }

    public enum WatchListingType {
        STREAM_ID("eventId"),
        NETWORKS("networks");

        private String stringValue;

        WatchListingType(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return this.stringValue;
        }
    }

    public interface WatchSDKInitListener {
        void onInitializationComplete(boolean success);

        String getEdition();

        String getSwid();
    }

    public interface LoginCheckCompleteListener {
        void loginUpdated(boolean isLoggedIn, boolean isError);
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized WatchEspnManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WatchEspnManager();
        }

        return INSTANCE;
    }

    private WatchEspnManager() {

    }

    /**
     * Store application context early for any shared preference retrieval later
     *
     * @param context application reference
     */
    public void initialize(@NonNull Context context) {
        // Only the first context given is kept. initWatchSDK later replaces it with the
        // application context.
        if (applicationContext == null) {
            applicationContext = context;
        }
    }

    /**
     * Call the WatchESPN init in order to be able to login and authenticate
     * live content.
     *
     * @param application         Application reference.
     * @param userId              User id passed to the sdk.
     * @param initListener        Used to communicate the success or failure of initialization.
     * @param initAuth            Whether or not to initialize auth and login check
     * @param watchEspnConfigEndPoint Config url, the default config is used when empty.
     */
    public synchronized void initWatchSDK(
            @NonNull final Application application,
            @NonNull final String userId,
            @Nullable final WatchSDKInitListener initListener,
            final boolean initAuth,
            final LoginCheckCompleteListener loginCheckCompleteListener,
            @NonNull final String watchEspnConfigEndPoint,
            @NonNull final Localization localization,
            final WatchAnalyticsListener analyticsListener,
            @NonNull final String swid,
            @NonNull final String appVersion,
            @NonNull final ClientBuildConfig clientBuildConfig,
            @NonNull final WatchAuthActivityListener watchAuthActivityListener) {

        // Only create the sdk if it doesn't exist yet
        if (mSdk == null && !watchStateMachine.isSdkAvailable()) {
            mService = Executors.newSingleThreadExecutor();
            this.localization = localization;
            this.clientBuildConfig = clientBuildConfig;
            this.watchEspnConfigEndPoint = watchEspnConfigEndPoint;
            this.watchAuthActivityListener = watchAuthActivityListener;
            applicationContext = application.getApplicationContext();

            if (analyticsListener != null) {
                analyticsListener.initializeBaseAnalytics();
            }

            // We need to instantiate the sdk
            LogHelper.v(TAG, "Creating new Watch SDK instance");
            mSdk = new Watchespn.Builder()
                    .application(application)
                    .userId(userId)
                    .configure(getWatchConfig())
                    .allowReplays(true)
                    .swid(swid)
                    .edition(localization.toString().toLowerCase())
                    .appVersion(appVersion)
                    .build();

            LogHelper.d(TAG, "Initializing WatchESPN SDK...");
            // Update the state machine
            transitionState();
            mSdk.initialize(new InitializeCallback() {
                @Override
                public void onSuccess() {
                    LogHelper.v(TAG, "Watch SDK is now initialized.");
                    // Update the state machine
                    transitionState();
                    if (initAuth) {
                        initializeAdobeAuthenticator(initListener, loginCheckCompleteListener);
                    } else {
                        throwWatchSDKInitializedEvent();
                    }
                }

                @Override
                public void onFailure() {
                    // Do not retry to initialize the sdk.
                    LogHelper.w(TAG, "Failed to initialize watch sdk.");
                    // mSdk is set to null here, so a later initWatchSDK call goes into the
                    // creation branch again if the state machine allows it.
                    watchStateMachine.error();
                    mSdk = null;
                    updateInitListener(initListener, false);
                    throwWatchSDKInitializedEvent();
                }
            });
        } else {
            // If the sdk already exists, the caller may only want to ensure auth is initialized
            if (initAuth) {
                initializeAdobeAuthenticator(initListener, loginCheckCompleteListener);
            }
        }
    }

    private void throwWatchSDKInitializedEvent() {
        EventBus.getDefault().post(new EBWatchSDKInitialized());
    }

    /**
     * Attempt to start the next state
     *
     * @return true if transition was successful, false otherwise
     */
    private boolean transitionState() {
        boolean transitionSuccess = watchStateMachine.nextState();
        if (!transitionSuccess) {
            LogHelper.w(TAG, "Error ransitioned to state " + watchStateMachine);

        }
        return transitionSuccess;
    }

    /**
     * Initialize the Adobe Authenticator
     *
     * @param initListener Init listener, used once the auth initialization is complete.
     */
    private void initializeAdobeAuthenticator(@Nullable final WatchSDKInitListener initListener,
                                              LoginCheckCompleteListener loginCheckCompleteListener) {
        LogHelper.d(TAG, "Initialize Adobe Authenticator");
        // Check to make sure WatchESPN was initialized
        if (mSdk == null) {
            // We should not hit this condition
            LogHelper.e(TAG, "Unable to instantiate authenticator with null watchsdk ref");
            return;
        }

        // The runnable is kept in a field so removeAuthenticator can take it off the main-thread
        // queue before it runs. The field is cleared once configure reports back or throws.
        initializeAuthRunnable = getInitializeAuthRunnable(initListener, loginCheckCompleteListener);
        // areOnMainThread returns true when the current looper is missing or is not the main
        // looper. In that case the work is posted to the main looper; otherwise it runs right
        // here.
        if (areOnMainThread()) {
            LogHelper.v(TAG, "Running auth on main thread.");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(initializeAuthRunnable);
        } else {
            // Run on same thread
            initializeAuthRunnable.run();
        }

        // This moves the state machine forward as soon as the auth work is dispatched. That
        // happens before configure reports back, which makes a second transition on success.
        transitionState();
    }

    @NonNull
    private Runnable getInitializeAuthRunnable(@Nullable final WatchSDKInitListener initListener,
                                               final LoginCheckCompleteListener loginCheckCompleteListener) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    mAuthenticator = new AdobeAuthenticator(mSdk);
                    mAuthenticator.configure(new AuthConfigureCallback() {
                        @Override
                        public void onConfigureResult(boolean initialized) {
                            LogHelper.v(TAG, "Adobe Authenticator Configure Result: " + initialized);

                            if (initialized) {
                                LogHelper.i(TAG, "WatchESPN SDK Initialization complete");
                                // This transition comes before initializeLogin, because
                                // initializeLogin does nothing unless the state machine reports
                                // auth as available.
                                transitionState();
                                initializeLogin(loginCheckCompleteListener);
                                updateSwid(initListener);
                                updateEdition(initListener);
                                updateInitListener(initListener, true);
                            } else {
                                LogHelper.w(TAG, "Unable to initialize watch authentication");
                                watchStateMachine.error();
                                updateInitListener(initListener, false);
                            }

                            initializeAuthRunnable = null;
                        }
                    });
                } catch (AdobeAuthenticatorException e) {
                    LogHelper.e(TAG, "Error Initializing Adobe Authenticator", e);
                    watchStateMachine.error();
                    initializeAuthRunnable = null;
                }
            }
        };


    }

    public void removeAuthenticator() {
        // If the runnable is still pending, it is only taken off the main-looper queue and the
        // field keeps its value. In every other case the field is cleared instead.
        if (null != initializeAuthRunnable && areOnMainThread()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.removeCallbacks(initializeAuthRunnable);
        } else {
            initializeAuthRunnable = null;
        }
    }

    private boolean areOnMainThread() {
        return Looper.myLooper() == null || !Looper.myLooper().equals(Looper.getMainLooper());
    }

    /**
     * Update the edition that is used by watch sdk once it is initialized
     *
     * @param listener Init listener, used once the auth initialization is complete.
     */
    public void updateEdition(@Nullable WatchSDKInitListener listener) {
        if (listener != null) {
            String edition = listener.getEdition();
            // An empty edition leaves the SDK's current edition unchanged.
            if (!TextUtils.isEmpty(edition)) {
                updateEdition(edition);
            }
        }
    }

    /**
     * Update the edition that is used by watch sdk once it is initialized
     */
    public void updateEdition(@NonNull String edition) {
        // This is ignored until the SDK is both created and marked available.
        if (mSdk != null && watchStateMachine.isSdkAvailable()) {
            mSdk.updateEdition(edition);
        }
    }

    /**
     * Update the swid that is used by watch sdk once it is initialized
     *
     * @param listener Init listener, used once the auth initialization is complete.
     */
    private void updateSwid(@Nullable WatchSDKInitListener listener) {
        if (listener != null) {
            String swid = listener.getSwid();
            // An empty swid leaves the SDK's current swid unchanged.
            if (!TextUtils.isEmpty(swid)) {
                updateSwid(swid);
            }
        }
    }

    /**
     * Update the swid that is used by watch sdk once it is initialized
     */
    public void updateSwid(@NonNull String swid) {
        if (mSdk != null && watchStateMachine.isSdkAvailable()) {
            mSdk.updateSwid(swid);
        }
    }

    /**
     * Update the listener. Called once initialization is complete.
     *
     * @param listener Request listener.
     * @param success  The status of the request.
     */
    private void updateInitListener(@Nullable WatchSDKInitListener listener, boolean success) {
        if (listener != null) {
            listener.onInitializationComplete(success);
        }
    }

    /**
     * Refreshes the stored pre-authenticated networks; clears them when not logged in with an mvpd.
     */
    private void updatePreAuthNetworks() {
        if (isLoggedInWithMVPD()) {
            mAuthenticator.getPreAuthNetworks(new PreAuthCallback() {
                @Override
                public void onResponse(ArrayList<String> preAuthNetworks) {
                    // A null response is stored as an empty list, so the saved JSON is always an
                    // array.
                    savePreAuthNetworksToSharedPrefs(preAuthNetworks != null ? preAuthNetworks : new ArrayList<String>());
                }

                @Override
                public void onError() {
                    LogHelper.d(TAG, "Error with Adobe Access enabler");
                }
            });
        } else {
            // When not logged in with a full MVPD, including temp pass, the stored networks are
            // cleared to an empty list.
            savePreAuthNetworksToSharedPrefs(new ArrayList<String>());
        }
    }

    public void initiateIpLogin(final AuthCallback callback) {
        mAuthenticator.refreshIpAuthStatus(new IpAuthCallback() {
            @Override
            public void onSuccess(String footerTitle, String footerUrl) {
                // Set the following fields to prevent blank footer text ("")
                // affiliate logo urls - footerUrl
                // affiliateName - footerTitle
                // affilateId - footerTitle
                // and the click url to "" for now.
                callback.onLoginComplete(true, footerUrl, footerUrl, footerUrl, "", footerTitle, footerTitle, false);
            }

            @Override
            public void onFailure() {
                // A failed IP auth reports a login failure with every affiliate field empty, so
                // processLogin still runs and releases the permit.
                callback.onLoginComplete(false, "", "", "", "", "", "", false);
            }
        });
    }

    /**
     * This is false whenever the authenticator is not available.
     */
    public boolean isIpAuthLogin() {
        return getAuthenticator() != null
                ? mAuthenticator.isIpAuthenticated
                : false;
    }

    public void initializeLogin(final LoginCheckCompleteListener listener) {
        try {
            // This is a no-op until auth has finished configuring, and exceptions are only logged.
            if (watchStateMachine.isAuthAvailable()) {
                LogHelper.i(TAG, "initializing login state");
                mAuthenticator.loggedIn(new AuthLoggedInCallback() {
                    @Override
                    public void onLoggedIn(AffiliateData affiliateData) {
                        onLoggedIn(affiliateData.logoUrl, affiliateData.negativeColorBackgroundUrl,
                                affiliateData.positiveColorBackgroundUrl, affiliateData.clickUrl, affiliateData.name, affiliateData.id);
                    }

                    public void onLoggedIn(final String affiliateLogo, final String affiliateLoginPageThemeLogoDarkUrl,
                                           final String affiliateLoginPageThemeLogoLightUrl, final String footerUrl, final String footerTitle,
                                           final String affiliateId) {
                        try {
                            mAuthenticator.isInHomeAuthenticated(new InHomeAuthCallback() {
                                @Override
                                public void inHomeAuthenticated(boolean isInHomeAuthenticated) {
                                    setIsInHomeAuthenticated(isInHomeAuthenticated);

                                    setLoginStatus(true, affiliateLogo, affiliateLoginPageThemeLogoDarkUrl, affiliateLoginPageThemeLogoLightUrl,
                                            footerUrl, footerTitle, affiliateId, null);

                                    if (null != listener) {
                                        listener.loginUpdated(true, false);
                                    }
                                }

                                @Override
                                public void onError() {
                                    // On an in-home check failure the user still counts as logged
                                    // in. The listener, however, is told loginUpdated(false,
                                    // true), which reports an error rather than a logged-in state.
                                    setIsInHomeAuthenticated(false);
                                    // The user is still logged in, only the in-home status
                                    // could not be determined.
                                    setLoginStatus(true, affiliateLogo, affiliateLoginPageThemeLogoDarkUrl, affiliateLoginPageThemeLogoLightUrl,
                                            footerUrl, footerTitle, affiliateId, null);
                                    if (null != listener) {
                                        listener.loginUpdated(false, true);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onNotLoggedIn(String errorMessage) {
                        // A logged-out result posts the SDK-initialized event and writes the flag
                        // straight to preferences. It does not go through setLoginStatus, so the
                        // affiliate fields keep their old values.
                        mIsLoggedIn = false;
                        throwWatchSDKInitializedEvent();
                        SharedPreferenceHelper.putValueSharedPrefs(applicationContext, "FavoritesManagement",
                                "LoggedIn", mIsLoggedIn);
                        if (null != listener) {
                            listener.loginUpdated(false, false);
                        }

                        // Refresh the pre-authenticated networks without prompting for login.
                        updatePreAuthNetworks();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            LogHelper.w(TAG, "Error during login check: " + errorMessage);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.getMessage());
        }
    }

    /**
     * determine if watch is enabled for the client
     *
     * @return true if the watch is able to use the sdk, false otherwise
     */
    private boolean isWatchEnabled() {
        return watchStateMachine.isSdkAvailable();
    }

    private void savePreAuthNetworksToSharedPrefs(ArrayList<String> preAuthNetworks) {
        // The list is sorted in place before saving, so the same set of networks always gives the
        // same JSON, for example ["b","a"] is stored as ["a","b"].
        Collections.sort(preAuthNetworks);
        SharedPreferenceHelper.putValueSharedPrefs(applicationContext, "FavoritesManagement",
                "PreAuthNetworks", new Gson().toJson(preAuthNetworks));
    }

    /**
     * Update the login status.
     *
     * @param isLoggedIn         if user is logged in.
     * @param affiliateLogoUrl   url for an affiliate logo
     * @param mAffiliateLogoDarkUrl url for the dark affiliate logo
     * @param mAffiliateLogoLightUrl url for the light affiliate logo
     * @param footerClickUrl     url for an affiliate homepage
     * @param affiliateId        id of the affiliate
     */
    public void setLoginStatus(boolean isLoggedIn, String affiliateLogoUrl, String mAffiliateLogoDarkUrl, String mAffiliateLogoLightUrl,
                               String footerClickUrl, String mAffiliateName, String affiliateId, AuthTransactionCompletedListener listener) {
        // The state is only rewritten, the flag set, and the event posted when the logged-in flag
        // or the affiliate id changes. Repeating the same result does nothing, including no
        // refresh of the pre-auth networks.
        if ((this.mIsLoggedIn != isLoggedIn) || !TextUtils.equals(this.mAffiliateId, affiliateId)) {
            mIsLoggedIn = isLoggedIn;
            this.mAffiliateLogoUrl = affiliateLogoUrl;
            this.mAffiliateDarkLogoUrl = mAffiliateLogoDarkUrl;
            this.mAffiliateLightLogoUrl = mAffiliateLogoLightUrl;
            this.mAffiliateClickUrl = footerClickUrl;
            this.mAffiliateId = affiliateId;
            this.mAffiliateName = mAffiliateName;
            // This tells the cookie code that the login state has changed. It stays true until
            // setDidChangeLoginSinceLastCookieSet(false) is called.
            loginStatusChangedSinceLastCookieSet = true;
            if (null != listener) {
                // This is called after the affiliate id is updated, so the temp-pass check uses
                // the new provider.
                listener.clearFreePreviewData(isWatchLoggedInWithTempPass());
            }

            // This runs after the fields above are set, because updatePreAuthNetworks reads
            // mIsLoggedIn and mAffiliateId through isLoggedInWithMVPD.
            updatePreAuthNetworks();
            LogHelper.d(TAG, "WatchESPN Login status is now "
                    + isLoggedIn + ", with image url " + this.mAffiliateLogoUrl
                    + ", click url " + this.mAffiliateClickUrl + ", affiliate id: " + this.mAffiliateId);
            SharedPreferenceHelper.putValueSharedPrefs(applicationContext, "FavoritesManagement",
                    "LoggedIn", mIsLoggedIn);
            EventBus.getDefault().post(new EBAuthUpdated());
        }
    }

    /**
     * Determine if the user is logged in to WatchESPN
     *
     * @return true if we are logged in, false otherwise
     */
    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * Return whether or not the user has been logged in since the last time we setup the terminal cookie
     *
     * @return Change status
     */
    public boolean didChangeLoginSinceLastCookieSet() {
        return loginStatusChangedSinceLastCookieSet;
    }

    /**
     * Set whether or not the user has been logged in since the last time we setup the terminal cookie
     *
     * @param didChangeLogin Did change login status value
     */
    public void setDidChangeLoginSinceLastCookieSet(boolean didChangeLogin) {
        loginStatusChangedSinceLastCookieSet = didChangeLogin;
    }

    /**
     * Determines whether or not the user has been logged in with a temp pass
     *
     * @return true if the user has been logged is with a temp pass, false otherwise
     */
    public boolean isWatchLoggedInWithTempPass() {
        // The user counts as temp pass only when logged in, with a non-empty affiliate id and an
        // available authenticator. isLoggedInWithMVPD is the same check with the temp-pass test
        // negated, so when any of these conditions fails, both return false.
        return mIsLoggedIn &&
                !TextUtils.isEmpty(mAffiliateId) && getAuthenticator() != null
                && getAuthenticator().providedMVPDIsTempPass(mAffiliateId);
    }

    /**
     * Determines whether or not the user has provided login for a full feature mvpd
     *
     * @return true if the user has been logged in with a non-temp pass provider, false otherwise
     */
    public boolean isLoggedInWithMVPD() {
        return mIsLoggedIn && !TextUtils.isEmpty(mAffiliateId) && getAuthenticator() != null
                && !getAuthenticator().providedMVPDIsTempPass(mAffiliateId);
    }

    /**
     * Update the in home status
     *
     * @param isInHomeAuthenticated if user is in-home authenticated
     */
    public void setIsInHomeAuthenticated(boolean isInHomeAuthenticated) {
        mIsInHomeAuthenticated = isInHomeAuthenticated;
    }

    /**
     * Get the URL for the logo for the mvpd that the current user is logged in with.
     *
     * @return The url for a logo.
     */
    public String getAffiliateLogoUrl() {
        return mAffiliateLogoUrl;
    }

    /**
     * Get the URL for the dark logo.
     *
     * @return The url for the dark style adobe login page logo
     */
    public String getAffiliateDarkLogoUrl() {
        return mAffiliateDarkLogoUrl;
    }

    /**
     * Get the URL for the light logo.
     *
     * @return The url for the light style adobe login page logo
     */
    public String getAffiliateLightLogoUrl() {
        return mAffiliateLightLogoUrl;
    }

    /**
     * Get the url to be used for click handling when someone clicks on a logo.
     *
     * @return  The url for eligible click/deep links
     */
    public String getAffiliateClickUrl() {
        return mAffiliateClickUrl;
    }

    /**
     * Get the name for the mvpd that the current user is logged in with.
     *
     * @return The name of the mvpd.
     */
    public String getAffiliateName() {
        return mAffiliateName;
    }

    /**
     * Get the ID for the mvpd that the current user is logged in with.
     *
     * @return The ID of the mvpd.
     */
    public String getAffiliateId() {
        return mAffiliateId;
    }

    /**
     * Get the pre authenticated networks stored in shared preferences.
     *
     * @return A list of the pre authenticated networks, empty if none are stored.
     */
    @NonNull
    public ArrayList<String> getPreAuthNetworks() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> preAuthNetworks = new ArrayList<>();
        try {
            preAuthNetworks = gson.fromJson(SharedPreferenceHelper.getValueSharedPrefs(applicationContext, "FavoritesManagement",
                    "PreAuthNetworks", ""), type);
        } catch (Exception e) {
            LogHelper.e(TAG, e.getMessage());
        }
        // A missing key reads as "", which Gson parses to null. That null, like a parse failure,
        // comes back as an empty list, so callers never receive null.
        return preAuthNetworks != null ? preAuthNetworks : new ArrayList<String>();
    }


    /**
     * Determines whether or not the user is authenticated in their home
     *
     * @return true if the user is in a home (therefore it will be unblacked out), false otherwise
     */
    public boolean isInHomeAuthenticated() {
        return mIsInHomeAuthenticated;
    }

    /**
     * Get the watch espn sdk instance
     *
     * @return A watch espn instance.
     */
    public Watchespn getSdk() {
        // This returns null until the state machine reports the SDK as available, even though the
        // instance already exists during initialization.
        if (isWatchEnabled()) {
            return mSdk;
        }

        return null;
    }

    /**
     * Get the watch espn sdk instance directly. Use this call when
     * calls to the sdk do not have to be within an initialized state.
     *
     * @return A watch espn instance.
     */
    @Nullable
    public Watchespn getLightWeightSdk() {
        return mSdk;
    }

    /**
     * Get the adobe authenticator instance.
     *
     * @return An initialized adobe authenticator.
     */
    @Nullable
    public AdobeAuthenticator getAuthenticator() {
        // mAuthenticator is static, but it is only returned while the SDK is reported as
        // available.
        if (isWatchEnabled()) {
            return mAuthenticator;
        }

        return null;
    }

    private synchronized void cancelAllTasks() {
        LogHelper.d(TAG, "Cancelling all tasks");
        // shutdownNow interrupts the task that is blocked in acquire, and that task then only logs
        // the error. A new executor is needed because a shut-down executor rejects any later
        // submit.
        mService.shutdownNow();
        mService = Executors.newSingleThreadExecutor();
    }

    /**
     * Clears out all the previous tasks and releases any lock across all the tasks.
     *
     * @param callback AuthCallback
     */
    public void cancelLogin(final AuthCallback callback) {
        if (watchStateMachine.isAuthAvailable()) {
            // Any queued login tasks are dropped first. The permit is then released so the cancel
            // task submitted below can acquire it, even while an earlier login still holds it.
            cancelAllTasks();
            mSemaphore.release();
            LogHelper.d(TAG, "cancelLogin");
            mService.submit(new WaitingRunnable() {
                @Override
                protected void permitWork() {
                    LogHelper.d(TAG, "cancelLogin: permitWork");
                    mAuthenticator.cancelLogin(callback);
                }
            });
        }
    }

    /**
     * Logs in to the mvpd and returns the login status.
     *
     * @param webview       Web View to inflate into.
     * @param callback      Callback to provide login results.
     * @param weakActivity  The activity being rendered.
     * @param useTempPass   If using temp pass or not.
     * @param isTempPassSecondary If temp pass is used instead of regular pick a priovider
     */
    public void login(final WeakReference<WebView> webview, final AuthCallback callback,
                      final WeakReference<Activity> weakActivity, final boolean useTempPass,
                      final boolean isTempPassSecondary, @NonNull final WatchAnalyticsListener watchAnalyticsListener) {
        if (watchStateMachine.isAuthAvailable()) {
            mService.submit(new WaitingRunnable() {
                @Override
                protected void permitWork() {
                    LogHelper.d(TAG, "login: permitWork");
                    Activity activity = weakActivity.get();
                    // If the activity is gone, the permit is released and the task ends.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The WebView is only weakly held, so the login is skipped if it
                                // has been collected. In that case no result arrives, so the
                                // permit is released here.
                                if (webview == null || webview.get() == null) {
                                    mSemaphore.release();
                                    return;
                                }

                                if (useTempPass) {
                                    mAuthenticator.login(webview.get(), callback, useTempPass, isTempPassSecondary);
                                } else {
                                    mAuthenticator.login(webview.get(), callback);
                                    watchAnalyticsListener.trackPage();
                                }
                            }
                        });
                    } else {
                        mSemaphore.release();
                    }
                }

            });
        }
    }

    /**
     * Wrapper method for #logout. Passes in a null callback.
     */
    public void logOut() {
        logOut(null);
    }

    /**
     * Logs out of the mvpd
     *
     * @param callback logout callback. Optional.
     */
    public void logOut(@Nullable AuthLogoutCallback callback) {
        // When there is no authenticator or the user is not logged in, the callback still
        // completes, so callers always get onLogoutComplete.
        if (getAuthenticator() != null && isLoggedIn()) {
            getAuthenticator().logout(new AuthLogoutHandler(callback));
        } else if (callback != null) {
            callback.onLogoutComplete();
        }
    }

    /**
     * Is the authenticator available
     *
     * @return true on complete initialization, false otherwise
     */
    public boolean isAuthAvailable() {
        return watchStateMachine.isAuthAvailable();
    }

    /**
     * Is the watch sdk available
     *
     * @return true on if watch sdk instance available
     */
    public boolean isSdkAvailable() {
        return watchStateMachine.isSdkAvailable();
    }

    /**
     * Is watch sdk initialization in progress
     *
     * @return true while initializing, false otherwise
     */
    public boolean isInitializing() {
        return watchStateMachine.isInitializing();
    }

    /*
     *
     * Helper Classes & Methods
     *
     */

    /**
     * Get the WatchESPN Configure
     *
     * @return The config using the config endpoint if one is set, the default config otherwise
     */
    private Configure getWatchConfig() {
        // The config url is only set when the endpoint is non-empty. Otherwise the default config
        // is built, with the same debug, QA and Conviva settings.
        return !TextUtils.isEmpty(watchEspnConfigEndPoint) ?
                new EspnMobileConfigure.Builder()
                        .configUrl(watchEspnConfigEndPoint)
                        .debug(ConfigUtils.isDebug())
                        .qa(clientBuildConfig.isQA())
                        .convivaConfigure(new Exoplayer2ConvivaConfigure()).build(applicationContext) :
                new EspnMobileConfigure.Builder()
                        .debug(ConfigUtils.isDebug())
                        .qa(clientBuildConfig.isQA())
                        .convivaConfigure(new Exoplayer2ConvivaConfigure()).build(applicationContext);
    }

    /**
     * Wrapper runnable class to force all actions through the semaphore in order to
     * ensure they happen consecutively.
     */
    private abstract class WaitingRunnable implements Runnable {
        @Override
        public final void run() {
            try {
                Log.d(TAG, "Acquiring lock...");
                // Every login and cancel action runs on the single-thread executor and blocks here
                // until the previous one has released the permit. The permit is returned in
                // processLogin when a login result arrives, by cancelLogin, and by a login that
                // cannot start, so a started login that never reports back holds up every later
                // task.
                mSemaphore.acquire();
                permitWork();
            } catch (Exception e) {
                LogHelper.e(TAG, "Unable to acquire lock", e);
            }
        }

        /**
         * Once this method is called, we have acquired the lock and can proceed
         * doing our work.
         */
        protected abstract void permitWork();
    }

    public Localization getLocalization() {
        return localization;
    }

    public WatchAuthActivityListener getWatchAuthActivityListener() {
        return watchAuthActivityListener;
    }

    public boolean isTempPassNotAvailable() {
        return isTempPassNotAvailable;
    }

    public void setTempPassNotAvailable(boolean tempPassNotAvailable) {
        isTempPassNotAvailable = tempPassNotAvailable;
    }

    public void fetchAirings(String id, WatchListingType listingType, AiringsCallback airingsCallback) {
        // With no available SDK the callback fails right away. A listing type that matches neither
        // value makes no call and never invokes the callback.
        if (getSdk() == null) {
            airingsCallback.onFailure("Watch SDK not available");
            return;
        }
        // This compares the string values, for example "eventId" for STREAM_ID.
        if (WatchListingType.STREAM_ID.toString().equals(listingType.toString())) {
            mSdk.getAiringsFromId(
                    id,
                    airingsCallback);
        } else if (WatchListingType.NETWORKS.toString().equals(listingType.toString())) {
            mSdk.getAiringsFromChannel(
                    id,
                    airingsCallback);
        }
    }

    /**
     * This value is read from preferences only; nothing in this class writes it.
     */
    public boolean hasEverLoggedIn() {
        // Use state on shared preferences.
        return SharedPreferenceHelper.getValueSharedPrefs(applicationContext, "FavoritesManagement",
                "HasEverAuthenticated", false);
    }
}
