package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * This class handles the following functionalities:
 * <ul>
 * <li>Keep guest tokens fresh and valid</li>
 * <li>Keep local data up to date</li>
 * <li>Perform guest logins using refresh tokens shared by other apps (SSO)</li>
 * <li>Logout guest users when:
 * <ul>
 * <li>The user chooses to logout</li>
 * <li>The access and refresh tokens are expired</li>
 * <li>The refresh token is missing or rejected</li>
 * </ul>
 * </li>
 * <li>Query the status of a site activity</li>
 * </ul>
 * <p/>
 * This class listens to the local broadcasts sent when a web interaction finishes, so that the
 * token and the configuration are refreshed after the guest profile was updated.
 */
@DIDInternalElement
public class DIDSessionManager implements IDIDSessionManager, DIDEventParams {
    /**
     * Synchronize access to the silent methods to forbid launching more than one silent method at
     * a time.
     */
    private final Semaphore silentMethodSemaphore = new Semaphore(1);

    /* Minimum interval in seconds between token refreshes */
    private static final long TOKEN_REFRESH_TIME = 30L;
    /**
     * The scheduler used to schedule the low trust notification
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    IDIDSessionManager.DIDSessionManagerDelegate delegate = NULL_DELEGATE;
    DIDGuestDataStorageStrategy guestDataStorageStrategy;
    GuestController guestController;
    DIDSSOLoginManagerDelegate didssoLoginManagerDelegate;
    private DIDWebReceiver didWebReceiver;
    /**
     * The {@link Runnable} used to refresh the token
     */
    private Runnable tokenRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshToken("event:token:refresh");
        }
    };
    /**
     * The executor service to be used to refresh the tokens. Sometimes it makes sense for a test to
     * mock this
     */
    private ScheduledExecutorService tokenRefreshExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * The future used to refresh the token. Used in case a refresh token request has to be
     * cancelled
     */
    private Future<?> nextTokenRefreshTask;
    /**
     * The future of the scheduled low trust notification
     */
    private ScheduledFuture<?> lowTrustFuture;
    private volatile boolean isRunningRequest = false;
    private volatile boolean wasGuestInitialized = false;
    private volatile int tokenRefreshAttemptCount = 0;
    private static final TimeUnit TOKEN_REFRESH_TIME_UNIT = TimeUnit.SECONDS;
    private static final int LONGEST_REFRESH_INTERVAL_IN_SECONDS = 3600; // 1 hour
    // we want to stop the exponential backoff when it reaches the max
    private static final int TOKEN_REFRESH_ATTEMPTS_UNTIL_LONGEST_INTERVAL = 12;

    static final String TAG = DIDSessionManager.class.getSimpleName();
    private static final IDIDSessionManager.DIDSessionManagerDelegate NULL_DELEGATE =
        new IDIDSessionManager.DIDSessionManagerDelegate() {
            private static final String DELEGATE_REGISTRATION_ADVISORY_MESSAGE = " If you want to receive DIDSessionManager updates, register as the delegate.";

            @Override
            public void onTokenRefreshSuccess(DIDAdditionalAction action) {
                DIDLogger.d(DIDSessionManager.TAG, "onTokenRefreshSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
            }

            @Override
            public void onTokenRefreshFailure(DIDSessionManagerFailure error) {
                DIDLogger.d(DIDSessionManager.TAG, "onTokenRefreshFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
            }

            @Override
            public void onSSOLoginSuccess(DIDAdditionalAction action) {
                DIDLogger.d(DIDSessionManager.TAG, "onSSOLoginSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
            }

            @Override
            public void onSSOLoginFailure(DIDSessionManagerFailure error) {
                DIDLogger.d(DIDSessionManager.TAG, "onSSOLoginFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
            }
        };
    Context context;

    protected DIDSessionManager() {
    }

    @DIDInternalElement
    public static DIDSessionManager sharedInstance(Context context) {
        // Get the singleton
        DIDSessionManager manager = DIDSessionManagerLoader.LOADER;

        // Initialize singleton
        manager.context = context;
        manager.guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, DIDSessionConfig.getSSONamespace());
        manager.guestController = new GuestController(context);
        manager.initTokenRefreshAndLowTrustSchedulers(context);
        return manager;
    }

    protected DIDSessionManager(Context context) {
        this();
        this.context = context;
    }

    /**
     * Register a delegate for receiving notifications.
     */
    @DIDInternalElement
    @Override
    public void setDelegate(DIDSessionManagerDelegate delegate) {
        // A null delegate is replaced with the logging no-op, so delegate calls never need a null
        // check.
        if (delegate == null) {
            this.delegate = NULL_DELEGATE;
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * This method exists so that the {@link ScheduledExecutorService} can be mocked during tests.
     */
    @DIDInternalElement
    void setExecutorServiceForTesting(@NonNull ScheduledExecutorService executorService) {
        tokenRefreshExecutor = executorService;
    }

    /**
     * This method finishes initializing the guest (if it isn't already done) by scheduling an
     * initial refresh.
     */
    @DIDInternalElement
    @Override
    public void scheduleInitialRefreshForLoggedInGuest() {
        final DIDGuest guest = DIDGuest.getInstance();
        // The method returns early when nobody is logged in, when it already ran since the last
        // reset, or when there is no usable access token. Only the first qualifying call schedules
        // anything.
        if (!guest.isLoggedIn() || wasGuestInitialized || !guest.getTokenInternal().hasAccessToken() || guest.getTokenInternal().getAccessToken().isEmpty()) {
            if (wasGuestInitialized) {
                DIDLogger.i(TAG, "The guest was already initialized so no refresh was scheduled");
            }
            return;
        }
        wasGuestInitialized = true;
        final long seconds = DIDGuest.getInstance().getTokenInternal().getSecondsUntilAccessTokenExpiration();
        // A token with under 30 seconds left is refreshed immediately. Otherwise the first refresh
        // runs at the moment of expiry, not earlier.
        scheduleNextTokenRefresh((seconds < 30) ? 0 : seconds);
    }

    /**
     * Stores the authenticator data of the logged in guest in the guest data storage.
     */
    @DIDInternalElement
    public void finalizeLogin() {
        guestDataStorageStrategy.setData(context, DIDAuthenticatorUtils.createAuthenticatorData());
    }

    /**
     * Query the status of a site activity.
     * <p/>
     * This method requires a logged in guest, otherwise the call will not be processed.
     *
     * @param activityCode  the site activity code
     * @param success       (optional) the success block
     * @param failure       (optional) the failure block
     * @param correlationId (optional) the correlation id to track this event
     */
    @DIDInternalElement
    @Override
    public void getActivityStatus(final String activityCode, final RequestSuccess<DIDActivityStatusResult> success, final RequestFailure failure, final String correlationId) {
        // A call with no logged in guest is dropped without calling success or failure.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            // no active user, drop the process
            DIDLogger.e(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }

        Response.Listener<ImprovedGuestControllerResponse> successListener =
            new Response.Listener<ImprovedGuestControllerResponse>() {

                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    final JSONObject json = response.getData();
                    // create and return the object
                    final DIDActivityStatusResult activityStatusResult = DIDActivityStatusResult.fromJSON(json);
                    DIDLogger.d(TAG, "Status of the activity '" + activityCode + "' is: '" + activityStatusResult.getApprovalStatus() + "'.");
                    if (success != null) {
                        success.success(activityStatusResult);
                    }
                }
            };

        Response.ErrorListener failureListener =
            new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (failure != null) {
                        NetworkResponse response = error.networkResponse;
                        if (response == null) {
                            failure.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
                        } else {
                            failure.failure(new DIDSessionManagerRecoverableFailure(response.statusCode, response.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response)));
                        }
                    }
                }
            };

        guestController.getActivityStatus(activityCode, DIDGuest.getInstance().getTokenInternal().getAccessToken(), DIDGuest.getInstance().getTokenInternal().getSWID(),
            successListener, failureListener, correlationId);
    }

    /**
     * Forces a token refresh.
     */
    @DIDInternalElement
    @Override
    public void forceTokenRefresh() {
        if (!DIDGuest.getInstance().isLoggedIn()) {
            // no active user, drop the process
            DIDLogger.e(TAG, "Attempting to force token refresh when there's no guest logged in.");
            return;
        }
        refreshToken("api:forcetokenrefresh");
    }

    /**
     * Reschedules the next token refresh using the protective delay.
     */
    @DIDInternalElement
    @Override
    public void internalTokenRefresh() {
        // The interval is computed from the current attempt count, so a pending backoff is kept
        // rather than reset.
        scheduleNextTokenRefreshWithProtectiveDelay();
    }

    /**
     * Gets the currently set profile fields which can be edited.
     */
    @DIDInternalElement
    @Override
    public void getEditableProfileFields(final RequestSuccess<JSONObject> success, final RequestFailure failure) {
        // Validate guest is logged in. If not logged in, throw an error.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            // Unlike getActivityStatus, this method throws when nobody is logged in; it does not
            // silently return.
            final String errorMessage = "Method requires Guest Login.";
            DIDLogger.e(TAG, errorMessage);
            throw new UnsupportedOperationException(errorMessage);
        }

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:geteditableprofilefields", false);
        final Map<String, String> sids = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        // Get a new Guest Data object.
        GuestController.refreshGuestData(context, sids, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // After getting the new guest data, we need to get the EditableItems from the Guest object.
                if (success != null) {
                    success.success(DIDGuest.getInstance().getEditableItemsJSON());
                }
                tracker.logTimedEvent(correlationId, true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                if (response == null) {
                    if (failure != null) {
                        failure.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
                    }
                    tracker.logTimedEvent(correlationId, false);
                    return;
                }
                if (failure != null) {
                    failure.failure(new DIDSessionManagerRecoverableFailure(
                        response.statusCode, response.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response)));
                }

                tracker.trackError(correlationId, String.valueOf(response.statusCode), null, new String(response.data));
                tracker.logTimedEvent(correlationId, false);
            }
        });
    }

    /**
     * Updates the editable profile fields of the logged in guest.
     *
     * @param data    A JSON object with the profile fields to update
     * @param success called on success
     * @param failure called on failure
     * @throws Exception if the data cannot be formatted
     */
    @DIDInternalElement
    @Override
    public void setEditableProfileFields(final JSONObject data, final RequestSuccess<JSONObject> success, final RequestFailure failure) throws Exception {
        // Validate guest is logged in. If not logged in, throw an error.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            String errorMessage = "Method requires Guest Login.";
            DIDLogger.e(TAG, errorMessage);
            throw new UnsupportedOperationException(errorMessage);
        }

        if (data == null) {
            String errorMessage = "Parameter 'data' is required.";
            DIDLogger.e(TAG, errorMessage);
            throw new InvalidParameterException(errorMessage);
        }

        // log the data we are trying to set.
        DIDLogger.i(TAG, String.format("ENTER setProfileFields  profile: %s", data.toString(2)));

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:seteditableprofilefields", false);

        // the site config has to be loaded before the profile is updated
        SiteConfigLoadListener siteConfigLoadListener = new SiteConfigLoadListener() {

            @Override
            public void configLoadComplete() {
                // The listener removes itself first, so a later config load does not repeat the
                // profile update.
                DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);

                // set data now.
                GuestController.updateGuest(context, tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting(),
                    data.toString(), guestDataStorageStrategy, new GuestController.GuestControllerListener() {

                        @Override
                        public void onResponse(GuestControllerResponse response) {
                            if (success != null) {
                                success.success(response.getData());
                            }
                            tracker.logTimedEvent(correlationId, true);
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            DIDLogger.d(TAG, "UpdateGuest Error Response Received." + error.getMessage());

                            if (failure != null) {
                                failure.failure(new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", error.getMessage()));
                            }

                            tracker.logTimedEvent(correlationId, false);
                        }
                    });
            }

            @Override
            public void configLoadError(VolleyError error) {
                siteConfigLoadError(error, failure, tracker, correlationId);
            }
        };

        // The listener must be registered before load is called, because loading reports back
        // through it.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(siteConfigLoadListener);
        // Loading the config calls the listener registered above
        DIDLocalizationAndConfigManager.getInstance().load(context);
    }

    final void siteConfigLoadError(VolleyError error, RequestFailure failure, DIDTracker tracker, String correlationId) {
        // The listener is cleared on error too, so a failed load cannot leave this request
        // attached to later loads.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null) {
            if (failure != null) {
                failure.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
            }
            tracker.logTimedEvent(correlationId, false);
            return;
        }
        if (failure != null) {
            failure.failure(new DIDSessionManagerRecoverableFailure(
                networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse)));
        }
        tracker.trackError(correlationId, String.valueOf(networkResponse.statusCode), null, new String(networkResponse.data));
        tracker.logTimedEvent(correlationId, false);
    }

    /**
     * Logs in with a refresh token shared by another app.
     *
     * @param accountRefreshToken   the refresh token to be used to create a new session
     * @param accountAppPackageName the package name of the app where the refresh token was retrieved
     * @param isSilentLogin         whether the login happens silently
     */
    @DIDInternalElement
    @Override
    public void loginSSO(final String accountRefreshToken, final String accountAppPackageName, final boolean isSilentLogin) {
        // The SSO delegate is replaced on every call, even when the token is empty and the method
        // returns right after.
        didssoLoginManagerDelegate = new DIDSSOLoginManager(context);
        if (DIDUtils.isNullOrEmpty(accountRefreshToken)) {
            return;
        }

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:token:refresh:sso", false);
        Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                handleSuccessfulSSOLogin(response, accountAppPackageName, correlationId, isSilentLogin);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
                DIDSessionManagerFailure failure;

                if (response.isConnectivityError()) {
                    failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                } else {
                    failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", error.getMessage());
                }

                eventLogger(correlationId, false, String.format("from_app(%s)", accountAppPackageName), response);
                delegate.onSSOLoginFailure(failure);
            }
        };
        final Map<String, String> sids = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        guestController.loginSSO(accountRefreshToken, sids, successListener, errorListener);
    }

    final void handleSuccessfulSSOLogin(ImprovedGuestControllerResponse response, String accountAppPackageName, String correlationId, boolean isSilentLogin) {
        try {
            final JSONObject json = response.getData();

            // Log the error if json or $json->{'token'} is empty
            if (DIDUtils.isNullOrEmpty(json) || DIDUtils.isNullOrEmpty(new JSONObject(json.get("token").toString()))) {
                String optionalExtras = String.format("from_app(%s),guest_data_nil(%s),has_token(%s)",
                    accountAppPackageName, DIDUtils.isNullOrEmpty(json) ? "yes" : "no",
                    DIDUtils.isNullOrEmpty(json) || DIDUtils.isNullOrEmpty(new JSONObject(json.get("token").toString())) ? "yes" : "no");
                eventLogger(correlationId, false, optionalExtras, response);
                return;
            }

            // Guest data is stored before the request code is chosen, so it is saved even when an
            // additional action follows.
            didssoLoginManagerDelegate.onSuccessfulSSOLogin(guestDataStorageStrategy, json);

            String requestCode = "com.evtetec.id.android.SSO_LOGIN";
            if (isSilentLogin) {
                requestCode = "com.evtetec.id.android.SSO_SILENT_LOGIN";
            }

            DIDAdditionalAction additionalAction = null;
            // Same rule as the token refresh. A blocking error turns into an additional action
            // carrying the request code, and the UI steps run only when there is no such action.
            if (response.hasError() && !canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode())) {
                eventLogger(correlationId, true, String.format("PPU_required(true),from_app(%s)", accountAppPackageName), response);
                additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), response.getRawResponse(), requestCode);
            } else {
                eventLogger(correlationId, true, String.format("from_app(%s)", accountAppPackageName), response);
                // A silent login skips the success response and the welcome message. The delegate
                // is still notified below.
                if (!isSilentLogin) {
                    didssoLoginManagerDelegate.sendSuccessfulSSOLoginResponse();
                    // show a welcome message if needed
                    if (DIDSessionConfig.getShowSSOWelcomeView()) {
                        didssoLoginManagerDelegate.showWelcomeMessage();
                    }
                }
            }

            delegate.onSSOLoginSuccess(additionalAction);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    private void refreshToken(final String eventName) {
        // The flag makes a refresh that overlaps a running one return immediately. Every
        // completion path of the request must clear it, or later refreshes are dropped until
        // resetInternalState runs.
        if (isRunningRequest) {
            DIDLogger.e(TAG, "Couldn't refresh the token because a request is currently running.");
            return;
        }

        final DIDToken token = DIDGuest.getInstance().getTokenInternal();
        // don't refresh the token if there's nothing to be refreshed
        if (!token.hasAccessToken() || token.getAccessToken().isEmpty()) {
            return;
        }
        // If there is no refresh token, the user has to login again
        if (!token.hasRefreshToken()) {
            logout();

            DIDSessionManagerFailure failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
            delegate.onTokenRefreshFailure(failure);
            return;
        }

        // cancel any pending requests
        guestController.cancelPendingRequests();
        // Set isRunningRequest before getting into the async methods
        isRunningRequest = true;

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent(eventName, false);

        final Response.Listener<ImprovedGuestControllerResponse> successListener =
            new Response.Listener<ImprovedGuestControllerResponse>() {

                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    handleSuccessfulTokenRefresh(response, correlationId);
                }
            };

        final Response.ErrorListener errorListener =
            new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    final ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
                    DIDSessionManagerFailure failure = null;

                    // Calculate the next token refresh based on the network state
                    if (response.isConnectivityError()) {
                        eventLogger(correlationId, false, null, response);

                        // Didn't get a response back from web service, device is offline or disconnected
                        // Try to schedule a future refresh within the refresh token window
                        DIDGuest guest = DIDGuest.getInstance();
                        if (guest.isAccessTokenExpired() && guest.isRefreshTokenExpired()) {
                            failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                            logout();
                        } else {
                            // The retry is scheduled before the counter is incremented, so this
                            // retry still uses the current attempt index.
                            scheduleNextTokenRefreshBasedOnNetworkState();
                            // if attempt to refresh while offline, increment attempt counter
                            // to ensure that we back off increasingly
                            tokenRefreshAttemptCount++;
                            failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                        }

                        isRunningRequest = false;
                        delegate.onTokenRefreshFailure(failure);
                        return;
                    } else if (response.hasData()) {
                        handleSuccessfulTokenRefresh(response, correlationId);
                        return;
                    } else if (response.getError().isCriticalError() || (DIDGuest.getInstance().isAccessTokenExpired() && DIDGuest.getInstance().isRefreshTokenExpired())) {
                        failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                        logout();
                    } else {
                        // Got an error response back from the service that may be recovered from,
                        // so retry later
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        tokenRefreshAttemptCount++;
                        NetworkResponse response2 = error.networkResponse;
                        failure = new DIDSessionManagerRecoverableFailure(
                            response2.statusCode, response2.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response2));
                    }

                    eventLogger(correlationId, false, null, response);

                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(failure);
                }
            };

        final Map<String, String> sids = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        guestController.refreshToken(token.getRefreshToken(), sids, successListener, errorListener);
    }

    private void handleSuccessfulTokenRefresh(final ImprovedGuestControllerResponse response, final String correlationId) {
        JSONObject json = null;

        try {
            // The raw response is parsed separately only to pass it along with a possible
            // additional action. A parse failure just leaves it null.
            json = new JSONObject(response.getRawResponse().toString());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        try {
            // A failed guest update is only logged. The stored guest data and the schedule below
            // are still refreshed.
            DIDGuest.getInstance().update(response.getData(), true);
        } catch (DIDGuest.GuestException e) {
            DIDLogger.logException(TAG, e);
        }

        guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

        // Start the next timer
        tokenRefreshAttemptCount = 0;
        scheduleNextTokenRefreshWithProtectiveDelay();

        DIDAdditionalAction additionalAction = null;
        // An error that does not allow the guest to stay logged in is surfaced as an additional
        // action on the success callback, not as a failure.
        if (response.hasError() && !canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode())) {
            additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), json);
            eventLogger(correlationId, true, null, response);
        } else {
            DIDTracker.getInstance(context).logTimedEvent(correlationId, true);
        }

        // The flag is cleared just before the delegate is notified, so a refresh started from the
        // callback is not rejected.
        isRunningRequest = false;
        delegate.onTokenRefreshSuccess(additionalAction);
    }

    private void scheduleNextTokenRefreshBasedOnNetworkState() {
        if (DIDWebUtils.isConnected(context)) {
            // If there is a network connection, schedule refreshing the token
            // with progressive delay based on the number of tries
            scheduleNextTokenRefreshWithProtectiveDelay();
        } else {
            // Without connectivity, wait until the refresh token expires
            scheduleNextTokenRefresh(DIDGuest.getInstance().secondsUntilRefreshTokenExpiration());
        }
    }

    private void scheduleNextTokenRefreshWithProtectiveDelay() {
        scheduleNextTokenRefresh(getTokenRefreshInterval(tokenRefreshAttemptCount));
    }


    @VisibleForTesting
    long calculateValidTokenRefreshInterval(int tokenRequestIndex, long secondsUntilAccessTokenExpiration) {
        // the first attempt refreshes at 90% of the remaining token lifetime, retries at half of it
        long refreshInterval = (long) (secondsUntilAccessTokenExpiration * ((tokenRequestIndex == 0) ? .9 : 0.5));

        // never refresh sooner than the minimum interval, which is larger for long-lived tokens
        if (secondsUntilAccessTokenExpiration < 480) {
            return Math.max(refreshInterval, TOKEN_REFRESH_TIME);
        } else {
            return Math.max(refreshInterval, (LONGEST_REFRESH_INTERVAL_IN_SECONDS / 12));
        }
    }

    @VisibleForTesting
    long calculateExpiredTokenRefreshInterval(int tokenRequestIndex) {

        // Index 0 is the base case of the recursion below, so the chain always ends there.
        if (tokenRequestIndex == 0) {
            // first retry should be quick
            return 30;
        }

        // Past 12 attempts the result is pinned to the hour without recursing. This caps the
        // recursion depth at 12 calls.
        if (tokenRequestIndex > TOKEN_REFRESH_ATTEMPTS_UNTIL_LONGEST_INTERVAL) {

            // make sure we keep trying, but not too often
            return LONGEST_REFRESH_INTERVAL_IN_SECONDS;
        }

        // 1.5 exponential backoff rate
        return Math.min((long) (calculateExpiredTokenRefreshInterval(tokenRequestIndex - 1) * 1.5), LONGEST_REFRESH_INTERVAL_IN_SECONDS);
    }

    @VisibleForTesting
    long getTokenRefreshInterval(int tokenRequestIndex) {
        final DIDGuest guest = DIDGuest.getInstance();
        if (guest.isLoggedIn()) {

            long secondsUntilAccessTokenExpiration = guest.getTokenInternal().getSecondsUntilAccessTokenExpiration();

            // Zero or negative seconds means the access token has already expired, so the
            // remaining lifetime cannot be scaled and a fixed backoff is used instead.
            if (secondsUntilAccessTokenExpiration <= 0) {
                // if we get here, it means that the renewal could not
                // occur before the token expiration, so just do a
                // simple exponential back off.
                return calculateExpiredTokenRefreshInterval(tokenRequestIndex);
            }

            // if we get here, then we will try to get a refresh before
            // the token expires
            return calculateValidTokenRefreshInterval(tokenRequestIndex, secondsUntilAccessTokenExpiration);
        } else {
            // With no logged in guest the delay is Long.MAX_VALUE, so any refresh scheduled this
            // way never fires in practice.
            return Long.MAX_VALUE;
        }
    }

    /**
     * At most one refresh is pending at a time, because scheduling a new one always cancels the
     * previous future first. Every rescheduling path goes through here.
     */
    private void scheduleNextTokenRefresh(final long seconds) {
        // Cancel any previously scheduled refresh
        if (nextTokenRefreshTask != null) {
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }

        // The runnable calls refreshToken on the executor thread, not on the caller's thread.
        nextTokenRefreshTask = tokenRefreshExecutor.schedule(tokenRefreshRunnable, seconds, TOKEN_REFRESH_TIME_UNIT);
    }

    /**
     * Allows the client application to programmatically log out the current guest.
     */
    @DIDInternalElement
    @Override
    public void logout() {

        final DIDTracker tracker = DIDTracker.getInstance(context);
        boolean isSuccess = false;
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:logout", false);
        final Map<String, String> sids = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        // Internal state is reset before anything else, so a pending refresh cannot fire while the
        // session is torn down.
        resetInternalState();

        // Directly return if there is not already a guest logged in.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            isSuccess = true;
            guestDataStorageStrategy.removeAccountCache();
        } else {
            Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    tracker.logTimedEvent(correlationId, true);
                }
            };

            Response.ErrorListener errorListener =
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorCodes = null;
                        String keyErrorCategory = null;

                        final ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
                        if (response.hasError()) {
                            keyErrorCategory = response.getError().getKeyErrorCategory();
                            errorCodes = response.getError().getKeyErrorCode();
                        }

                        tracker.trackError(correlationId, errorCodes, keyErrorCategory, null);
                        tracker.logTimedEvent(correlationId, false);
                    }
                };

            // The logout request is sent before local data is cleared. The listeners only track
            // the outcome, so local cleanup does not wait on the server.
            guestController.logout(successListener, errorListener, sids);

            // Clear the anonymous SWID
            DIDSession.clearAnonymousSWID(context);
            // Clear and remove guest data caches
            guestDataStorageStrategy.clearDataAndLogout();

            // The API key is preloaded again only on API levels below LOLLIPOP.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // preload the API key and assign it for future use
                preLoadApiKey(context);
            }
        }

        // Synchronize the light box state
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();
        removeAllExternalCacheOnLogout();
        // Report logout
        if (isSuccess) {
            tracker.logTimedEvent(correlationId, true);
        }
    }

    private void preLoadApiKey(final Context context) {
        DIDLogger.d(TAG, "Preloading API key");
        guestController.handleApiRequest(
            new Response.Listener<ImprovedGuestControllerResponse>() {
                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    DIDLogger.d(TAG, "Preload: GC success");
                    String headerApiKey = response.getHeaders().get("api-key");
                    // Nothing is stored when the header is absent or no storage strategy has been
                    // set.
                    if (headerApiKey != null && guestDataStorageStrategy != null) {
                        // The key is stored under the client id joined with ".api" inside a "data"
                        // object. Both values are inserted as they are, without escaping.
                        String json = String.format("{\"data\":{\"%s.api\":\"%s\"}}", DIDSessionConfig.getClientId(), headerApiKey);

                        DIDLogger.d(TAG, String.format("setData(%s)", json));
                        DIDLocalData localData = null;
                        try {
                            localData = new DIDLocalData(json);
                        } catch (DIDLocalData.LocalDataException e) {
                            DIDLogger.logException(TAG, e);
                            return;
                        }
                        // set the API Key in the preferences
                        guestDataStorageStrategy.setData(context, localData);
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DIDLogger.d(TAG, "Preload: GC error", error);
                }
            }
        );
    }

    /**
     * Allows the client application to programmatically create marketing for the currently logged out guests.
     *
     * @param context               Your current context, typically: getApplicationContext()
     * @param details               The newsletter details to submit
     * @param countryCode           The detected country code
     * @param options               Optional configs; may be {@code null}
     * @param correlationId         The correlation id
     * @param callbackWeakReference The callback
     */
    void createMarketingForLoggedOutGuest(@NonNull final Context context, @NonNull final NewsletterDetails details, @NonNull final String countryCode, @Nullable final DIDOptionalConfigs options,
                                          @NonNull final String correlationId, @NonNull final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callbackWeakReference) {

        final DIDTracker tracker = DIDTracker.getInstance(context);
        // Prepare the Request JSON body
        JSONObject requestJSON;

        try {
            final JSONObject profileJSON = new JSONObject();
            profileJSON.put("email", details.getEmail());
            profileJSON.put("countryCodeDetected", countryCode);

            // Add the Marketing Preferences
            final JSONArray marketingArray = new JSONArray();
            for (MarketingDetail marketingDetail : details.getMarketing()) {
                final JSONObject marketingJSON = new JSONObject();
                marketingJSON.put("code", marketingDetail.getCode());
                marketingJSON.put("subscribed", marketingDetail.getSubscribed());
                marketingJSON.put("textID", marketingDetail.getTextId());
                marketingArray.put(marketingJSON);
            }

            // Add the Legal codes
            final JSONArray legalArray = new JSONArray();
            for (LegalDetail legalDetail : details.getLegal()) {
                // A code that needs active consent is sent only once it is accepted. A code that
                // needs no consent is always sent.
                if (legalDetail.doesRequireActiveConsent()) {
                    if (legalDetail.isAccepted()) {
                        // required and was accepted, so we should save it
                        legalArray.put(legalDetail.getCode());
                    }
                    // not adding a required and unaccepted code to array
                } else {
                    // not required, don't need to wait until accepted to save
                    legalArray.put(legalDetail.getCode());
                }
            }

            // Create the request JSON object with the profile, marketing preferences, campaign ID, and marketing source
            requestJSON = new JSONObject();
            requestJSON.put("profile", profileJSON);
            requestJSON.put("marketing", marketingArray);
            requestJSON.put("legalAssertions", legalArray);
            requestJSON.put("campaign", details.getCampaignId());
            // Without options the marketingSource is put as null. For org.json this removes the
            // key, so it is not sent.
            requestJSON.put("marketingSource", (options != null) ? options.getReportingSource() : null);
        } catch (JSONException e) {
            // Failed to generate the JSON
            DIDLogger.e(TAG, "Failed to assemble marketing body!", e);
            tracker.logTimedEvent(correlationId, false);

            // The callback is held weakly, so it may have been collected by the time any result
            // arrives. Each path checks it before use.
            OneIDCallback<InlineNewslettersCallbackData> callback = callbackWeakReference.get();
            if (callback != null) {
                callback.onFailure(new InlineNewslettersCallbackData(38, null));
            } else {
                DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
            }
            return;
        }

        final DIDTrackerContext trackerCtx = tracker.getTrackerContext(correlationId);
        // A missing tracker context sends null session ids, not an exception.
        final Map<String, String> trackerSids = (trackerCtx != null) ? trackerCtx.getCurrentSessionIdsAndReporting() : null;

        // Perform the Guest Controller Request. Make the call with JSON body.
        guestController.createMarketing(context, trackerSids, requestJSON.toString(), new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // Log the API Event
                tracker.logInstantEvent("event:inlinemarketing", false);

                // Notify client of a successful response
                OneIDCallback<InlineNewslettersCallbackData> callback = callbackWeakReference.get();
                // A collected callback is recorded as a tracked error, but the timed event is
                // still logged as a success.
                if (callback == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest completed successfully but callback is missing");
                    tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                tracker.logTimedEvent(correlationId, true);

                if (callback != null) {
                    callback.onSuccess(new InlineNewslettersCallbackData(37, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log the API Event
                tracker.logInstantEvent("event:inlinemarketing", false);

                // Check the response for an error message to display
                String errorCode = null;
                String errorCategory = null;
                // isSuccess stays false unless the error wraps a guest controller response with an
                // error. Only in that case does the response's own success flag decide how the
                // timed event is logged.
                boolean isSuccess = false;
                if ((error instanceof GuestControllerError) && ((GuestControllerError) error).getResponse() != null && (((GuestControllerError) error).getResponse().hasError())) {
                    GuestControllerResponse response = ((GuestControllerError) error).getResponse();
                    errorCode = response.getErrorCodes();
                    isSuccess = response.isSuccess();
                    errorCategory = (response.getError() != null) ? response.getError().getKeyCategory() : null;
                }

                tracker.trackError(correlationId, errorCode, errorCategory, null);

                // Notify client of the failure
                OneIDCallback<InlineNewslettersCallbackData> callback = callbackWeakReference.get();
                if (callback == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
                    tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                tracker.logTimedEvent(correlationId, isSuccess);

                if (callback != null) {
                    InlineNewslettersCallbackData callbackData = new InlineNewslettersCallbackData(38,
                        new DIDRequest(267),
                        (error != null) ? new DIDException(error.getMessage(), error.getCause()) : new DIDException());
                    callback.onFailure(callbackData);
                }
            }
        });
    }

    /**
     * Allows the client application to programmatically update marketing for logged in guests.
     *
     * @param context               Your current context, typically: getApplicationContext()
     * @param details               The newsletter details to submit
     * @param options               Optional configs; may be {@code null}
     * @param correlationId         The correlation id
     * @param callbackWeakReference The callback
     */
    void updateMarketingForLoggedInGuest(@NonNull final Context context, @NonNull final NewsletterDetails details, @Nullable final DIDOptionalConfigs options,
                                         @NonNull final String correlationId, @NonNull final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callbackWeakReference) {

        final JSONArray marketingArray = new JSONArray();
        // Add the Marketing Preferences
        for (MarketingDetail marketingDetail : details.getMarketing()) {
            // A detail that fails to serialize is logged and skipped, so the request goes out with
            // the remaining preferences.
            try {
                final JSONObject marketingJSON = new JSONObject();
                marketingJSON.put("code", marketingDetail.getCode());
                marketingJSON.put("subscribed", marketingDetail.getSubscribed());
                marketingJSON.put("textID", marketingDetail.getTextId());
                marketingArray.put(marketingJSON);

            } catch (JSONException e) {
                DIDLogger.e(TAG, "Failed to parse MarketingDetail while building marketing", e);
            }
        }

        // Perform the Guest Controller Request. Make the call with JSON body.
        JSONObject json = new JSONObject();
        // If the array cannot be added, the body is sent as an empty object.
        try {
            json.put("marketing", marketingArray);
        } catch (JSONException e) {
            DIDLogger.e(TAG, "Failed to add marketing to update JSON", e);
        }

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final DIDTrackerContext trackerCtx = tracker.getTrackerContext(correlationId);
        final Map<String, String> trackerSids = (trackerCtx != null) ? trackerCtx.getCurrentSessionIdsAndReporting() : null;
        GuestController.updateGuest(context, trackerSids, json.toString(), guestDataStorageStrategy, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // Log the API Event
                tracker.logInstantEvent("event:inlinemarketing", null, DIDGuest.getInstance().getProfile().getSWID(), options, false);

                OneIDCallback<InlineNewslettersCallbackData> callback = callbackWeakReference.get();
                if (callback == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest completed successfully but callback is missing");
                    tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                tracker.logTimedEvent(correlationId, true);

                // Notify client of a successful response
                if (callback != null) {
                    callback.onSuccess(new InlineNewslettersCallbackData(37, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log the API Event
                tracker.logInstantEvent("event:inlinemarketing", null, DIDGuest.getInstance().getProfile().getSWID(), options, false);

                // Check the response for an error message to display
                String errorCode = null;
                String errorCategory = null;
                boolean isSuccess = false;
                if ((error instanceof GuestControllerError) && ((GuestControllerError) error).getResponse() != null && (((GuestControllerError) error).getResponse().hasError())) {
                    GuestControllerResponse response = ((GuestControllerError) error).getResponse();
                    errorCode = response.getErrorCodes();
                    isSuccess = response.isSuccess();
                    errorCategory = (response.getError() != null) ? response.getError().getKeyCategory() : null;
                }

                tracker.trackError(correlationId, errorCode, errorCategory, null);

                OneIDCallback<InlineNewslettersCallbackData> callback = callbackWeakReference.get();
                if (callback == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest failed but callback is missing");
                    tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                tracker.logTimedEvent(correlationId, isSuccess);

                // Notify client of the failure
                if (callback != null) {
                    InlineNewslettersCallbackData callbackData = new InlineNewslettersCallbackData(38,
                        new DIDRequest(267),
                        (error != null) ? new DIDException(error.getMessage(), error.getCause()) : new DIDException());
                    callback.onFailure(callbackData);
                }
            }
        });
    }

    private void removeAllExternalCacheOnLogout() {
        DIDExternal external = DIDExternalFactory.createExternal(768);
        if (external != null) {
            external.setContext(context);
            if (external.isAvailable()) {
                external.logout();
            }
        }

        external = DIDExternalFactory.createExternal(769);
        if (external != null) {
            external.setContext(context);
            if (external.isAvailable()) {
                external.logout();
            }
        }
    }

    /**
     * This will reset the internal state as if it was a new instance. If a user has already logged in, it will keep
     * their logged in state.
     */
    @DIDInternalElement
    @Override
    public void shutdown() {
        resetInternalState();
    }

    @DIDInternalElement
    private void resetInternalState() {
        // cancel the next scheduled token refresh
        if (nextTokenRefreshTask != null) {
            // Interrupting the refresh task is allowed, because the refresh runnable only starts
            // an asynchronous request.
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }

        // cancel any unfinished volley requests
        guestController.cancelPendingRequests();

        // reset initialization to allow it to run again
        wasGuestInitialized = false;
        // reset running request
        isRunningRequest = false;

        tokenRefreshAttemptCount = 0;
    }

    /**
     * Initialize the token refresh and low trust schedulers
     */
    private synchronized void initTokenRefreshAndLowTrustSchedulers(Context context) {
        // The receiver doubles as the "already initialized" marker, so repeated calls to
        // sharedInstance register once. The method is synchronized so two racing callers cannot
        // both register.
        if (didWebReceiver != null) {
            // We already initialized this and it shouldn't be done twice
            return;
        }

        // Create the receiver for web interaction results
        didWebReceiver = new DIDWebReceiver();
        // Register receiver
        IntentFilter intentFilter = new IntentFilter("com.evtetec.id.android.ACTION");
        // The receiver is registered with the manager's stored context, not with the context
        // parameter.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(didWebReceiver, intentFilter);

        // The initial refresh is scheduled after the receiver is registered, and the foreground
        // listener is set up last.
        scheduleInitialRefreshForLoggedInGuest();
        scheduleLowTrust();

        setupForegroundListener();
    }

    private static class DIDSessionManagerLoader {
        /**
         * The holder class gives lazy, thread-safe creation of the single instance on first
         * access.
         */
        private static final DIDSessionManager LOADER = new DIDSessionManager();
    }

    class DIDWebReceiver extends BroadcastReceiver {

        private DIDWebReceiver() {
        }

        /*
         * Handles the result broadcast sent when a web interaction finishes.
         */
        @Override
        @DIDTrace
        @DIDInternalElement
        public void onReceive(final Context context, final Intent intent) {
            // ignore other actions
            if ("com.evtetec.id.android.ACTION".equals(intent.getAction())) {
                try {
                    // acquire shared semaphore to ensure that we don't conflict with a silent
                    // interaction during tear down
                    DIDLogger.d(TAG, "Acquiring DIDWebReceiver semaphore");
                    // The semaphore is shared with the silent methods, so a web result is not
                    // handled while one of them runs. The wait is bounded at 5 seconds, so a stuck
                    // silent method cannot hold up this receiver for longer than that.
                    silentMethodSemaphore.tryAcquire(5L, TimeUnit.SECONDS);

                    // An intent without a result extra falls back to 34, which lands in the
                    // default branch and only logs.
                    int resultCode = intent.getIntExtra("com.evtetec.id.android.RESULT", 34);
                    switch (resultCode) {
                        // These result codes all lead to a token reschedule and a config reload.
                        // Any other code only logs, but the low trust schedule below is reset for
                        // every code.
                        case 3:
                        case 17:
                        case 22:
                        case 24:
                            // refresh the token based on current guest status
                            DIDSessionManager.this.internalTokenRefresh();

                            // Make sure to retrieve the latest configs
                            DIDLocalizationAndConfigManager.getInstance().load(context);
                            break;
                        default:
                            DIDLogger.d(TAG, "Unhandled resultCode: " + resultCode);
                    }

                    // reset the schedule for the low trust notification
                    DIDSessionManager.this.scheduleLowTrust();
                } catch (Exception e) {
                    DIDLogger.logException(TAG, e);
                } finally {
                    DIDLogger.d(TAG, "Releasing DIDWebReceiver semaphore");
                    // The release sits in the finally block, so the permit is given back even when
                    // handling the broadcast throws.
                    silentMethodSemaphore.release();
                }
            }
        }

    }

    final void eventLogger(String correlationId, boolean isSuccess, String optionalString, ImprovedGuestControllerResponse response) {

        String errorCodes = null;
        String keyErrorCategory = null;
        // Error fields are sent only when the response carries an error. Otherwise null codes are
        // tracked along with the optional string.
        if (response.hasError()) {
            keyErrorCategory = response.getError().getKeyErrorCategory();
            errorCodes = response.getError().getKeyErrorCode();
        }

        final DIDTracker tracker = DIDTracker.getInstance(context);
        tracker.trackError(correlationId, errorCodes, keyErrorCategory, optionalString);
        tracker.logTimedEvent(correlationId, isSuccess);
    }

    private boolean canStayLoggedIn(String keyErrorCategory, String keyErrorCode) {
        // if it is advisory or actionable input, then we will just give the web interaction
        // the chance to resolve.
        final boolean isErrorCategory = keyErrorCategory.equalsIgnoreCase("ADVISORY") ||
            keyErrorCategory.equalsIgnoreCase("ACTIONABLE_INPUT") ||
            keyErrorCategory.equalsIgnoreCase("PPU_ACTIONABLE_INPUT");
        final boolean isErrorCode = keyErrorCode.equalsIgnoreCase("AUTHORIZATION_UNEXPECTED_ERROR") ||
            keyErrorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN") ||
            keyErrorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_REFRESH_TOKEN") ||
            keyErrorCode.equalsIgnoreCase("SOCKET_TIMEOUT");
        // Both conditions are required. A matching category with any other code, or any code once
        // the refresh token has expired, returns false.
        return isErrorCategory && ((!DIDGuest.getInstance().isRefreshTokenExpired() && isErrorCode));
    }

    private void scheduleLowTrust() {
        cancelLowTrust();

        final DIDGuest guest = DIDGuest.getInstance();
        // Nothing is scheduled when there is no token or the token is already low trust. Any
        // earlier schedule has been cancelled above either way.
        if (!guest.hasToken() || guest.getTokenInternal().getLowTrust()) {
            return; // low trust is already set or no token exists to set low trust on
        }

        long interval = guest.getTokenInternal().secondsUntilLowTrust();
        DIDLogger.d(TAG, "Scheduling low trust in " + interval + " sec");

        try {
            lowTrustFuture = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    DIDGuest guest = DIDGuest.getInstance();
                    // The state is checked again when the task fires, so an app notification is
                    // sent only if the token really became low trust.
                    if (guest.hasToken() && guest.getTokenInternal().getLowTrust()) {
                        // notify the app that the token became low trust
                        DIDSessionDelegateManager.getInstance().sendResponse(context, new DIDResponse(20, new DIDRequest(517)));
                    }
                }
            }, interval, TimeUnit.SECONDS);
        } catch (RejectedExecutionException e) {
            // if the executor is shutdown, we won't execute the task
            DIDLogger.logException(TAG, e);
        }
    }

    private void cancelLowTrust() {
        if (lowTrustFuture != null) {
            // The future is left non-null after cancelling. Cancelling an already finished or
            // cancelled future has no effect.
            lowTrustFuture.cancel(true);
        }
    }

    private void setupForegroundListener() {
        DIDForeground foregroundListener = DIDForeground.init(context);
        foregroundListener.addListener(new DIDForeground.Listener() {

            /**
             * Schedules the initial refresh for the logged in guest, which may have changed while
             * the app was in the background.
             *
             * @see DIDSessionManager#shutdown()
             */
            @Override
            public void onBecameForeground() {
                DIDLogger.d(TAG, "The app became foreground");
                DIDSessionManager.this.scheduleInitialRefreshForLoggedInGuest();
            }

            @Override
            public void onBecameBackground() {
                DIDLogger.d(TAG, "The app went into the background.");
                // Going to the background cancels the pending refresh and clears the initialized
                // flag. That is what lets the foreground call schedule a fresh refresh.
                DIDSessionManager.this.shutdown();
            }
        });

    }

}
