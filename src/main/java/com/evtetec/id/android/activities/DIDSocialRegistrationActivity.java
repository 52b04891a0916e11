/*
 * Runs a social sign-in with no visible steps of its own. On create it reads a DIDRequest from the
 * intent, picks a DIDExternal provider by the request code, and asks that provider for external
 * data through a callback. When the data arrives, loginSocial sends it to GuestController. A plain
 * success stores guest data and finishes. Errors and machine-generated-password logins go to
 * handleSocialLoginError, which rewrites the request data as JSON and launches
 * DIDLightBoxActivity. Lifecycle calls are forwarded to the provider, network monitoring runs
 * between onResume and onPause, and DIDTracker times each login and guest update under a
 * correlation id.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.evtetec.id.android.DIDActivityLauncher;
import com.evtetec.id.android.DIDAuthenticatorUtils;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDReachability;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalCallback;
import com.evtetec.id.android.external.DIDExternalData;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes all data relating to Social login. Handles callbacks and processes the responses from
 * {@link GuestController}
 *
 */
@DIDInternalElement
public class DIDSocialRegistrationActivity extends FragmentActivity
        implements DIDReachability.DIDReachabilityListener, DIDEventParams {
    private static final String TAG = DIDSocialRegistrationActivity.class.getSimpleName();
    /**
     * Intent extra key under which the caller stores the parcelled DIDRequest; onCreate reads it
     * back with this same key.
     */
    static final String REQUEST_EXTRA_NAME = "com.evtetec.id.android.REQUEST";

    /**
     * Field read from the login response data; when it holds the machine-generated value below,
     * loginSocial does not finish but falls through to LightBox.
     */
    private static final String PASSWORD_SOURCE_FIELD = "passwordSource";
    private static final String PASSWORD_SOURCE_MACHINE_GENERATED = "MACHINE_GENERATED";

    /**
     * Provider created from the request code in initExternalLogin. It stays null if the factory
     * has none for that code, which is why each lifecycle forward checks it first.
     */
    private DIDExternal mDIDExternal;
    /**
     * Set by the provider callback just before loginSocial runs; handleSocialLoginError reads its
     * fields directly, so it must be non-null by then.
     */
    private DIDExternalData mDIDExternalData;
    /**
     * Created in onCreate before initExternalLogin, which starts the progress display.
     */
    private DIDProgressDisplay progressTracking;

    /**
     * Request from the launching intent. Its request code picks the provider, and its request
     * data, a JSON string, carries marketing, legalAssertions and optionalConfigs.
     * handleSocialLoginError overwrites that data before handing the request to LightBox.
     */
    private DIDRequest mRequest;

    /**
     * Built lazily on resume and set back to null on pause, so each resume registers a fresh
     * monitor.
     */
    private DIDReachability didReachability;

    /**
     * Assigned in initExternalLogin; the login and guest update callbacks write guest data through
     * it.
     */
    private DIDGuestDataStorageStrategy guestDataStorageStrategy;

    private DIDTracker didTracker;

    /**
     * Finishes with response code 7 and a DIDException of the same code when connectivity is lost
     * and either the context is alive with progress showing, or DIDWebUtils still reports a
     * connection. Any other change is only logged.
     */
    @Override
    @DIDInternalElement
    public void onNetworkReachabilityChange(boolean connected) {
        // If the progress dialog is showing and we lose connectivity. Trigger a network failure.
        if ((!connected && DIDUtils.isContextAlive(this) && progressTracking.isProgressShowing())
                || (!connected && DIDWebUtils.isConnected(this))) {
            DIDLogger.w(TAG, "No network connection available.");

            DIDException e = new DIDException(7);
            finishWithResult(new DIDResponse(7, mRequest, e));
        } else {
            DIDLogger.d(TAG, "DIDSocialRegistrationActivity reports that everything's fine on the connection front");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DIDLogger.d(TAG, "DIDSocialRegistrationActivity.onCreate() called");
        super.onCreate(savedInstanceState);

        // Obtained first because loginSocial and updateGuestMarketing take correlation ids from
        // it.
        didTracker = DIDTracker.getInstance(this);

        //extract data
        Intent intent = getIntent();

        // initExternalLogin reads this request's code right away, so the launcher must supply this
        // extra.
        mRequest = intent.getParcelableExtra(DIDSocialRegistrationActivity.REQUEST_EXTRA_NAME);
        progressTracking = new DIDProgressDisplay(this);

        // Layout is set up before the external login begins.
        configureLayout();
        initExternalLogin();
    }


    /**
     * Puts the activity into a visible mode.
     *
     * Called at the beginning of the onStart Android lifecycle callback.
     */
    @Override
    public void onStart() {
        super.onStart();

        DIDLogger.d(TAG, "onStart()");

        // The same null guard appears in each forwarded lifecycle call, because the provider is
        // absent when the factory had nothing for the request code.
        if (mDIDExternal != null) {
            mDIDExternal.onStart();
        }
    }

    /**
     * Puts the activity into an active state, where it is ready for keyboard input.
     *
     * Called at the beginning of the onResume Android lifecycle callback.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Guarded because mRequest comes from an intent extra.
        String didRequest = mRequest != null ? mRequest.toString() : null;
        DIDLogger.d(TAG, "onResume() " + didRequest);

        if (mDIDExternal != null) {
            mDIDExternal.onResume();
        }

        // Paired with removeAnyActiveNetworkMonitoring in onPause, so connectivity changes are
        // only acted on while the activity is resumed.
        startActiveNetworkMonitoring(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mDIDExternal != null) {
            // Lets the provider write its own state into the bundle alongside the activity's.
            mDIDExternal.onSaveInstanceState(outState);
        }
    }

    /**
     * Puts the activity into a partially visible mode; it is ready for suspension.
     *
     * Called at the beginning of the onPause Android lifecycle callback, running before
     * onSaveInstanceState.
     */
    @Override
    protected void onPause() {
        super.onPause();

        DIDLogger.d(TAG, "onPause()");

        if (mDIDExternal != null) {
            mDIDExternal.onPause();
        }

        removeAnyActiveNetworkMonitoring(this);
    }

    /**
     * Puts the activity into an invisible mode, ready for suspension.
     *
     * Called at the beginning of the onStop() Android lifecycle callback.
     */
    @Override
    protected void onStop() {
        super.onStop();

        DIDLogger.d(TAG, "onStop()");

        if (mDIDExternal != null) {
            mDIDExternal.onStop();
        }
    }

    /**
     * Closes the activity.
     *
     * Called at the beginning of the onDestroy() Android lifecycle callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        DIDLogger.d(TAG, "onDestroy()");

        if (mDIDExternal != null) {
            mDIDExternal.onDestroy();
        }
    }

    /**
     * Starts monitoring network connectivity for the given context, creating the monitor if needed.
     * @param context   The context to be notified of network status changes.
     */
    private void startActiveNetworkMonitoring(Context context) {
        if (didReachability == null) {
            didReachability = new DIDReachability();
        }
        // Registers this activity as the listener, so changes arrive in
        // onNetworkReachabilityChange.
        didReachability.registerContext(context, this);
    }

    /**
     * Unregisters the network observation for the given context and drops the monitor.
     */
    private void removeAnyActiveNetworkMonitoring(Context context) {
        if (didReachability != null) {
            didReachability.unregisterContext(context);
            // Nulling it makes startActiveNetworkMonitoring build a new monitor on the next
            // resume.
            didReachability = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DIDLogger.d(TAG, "Calling DIDSocialRegistrationActivity.onActivityResult()");

        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the stored request's code, not on the incoming requestCode. 768 goes to
        // the Facebook handler and 769 to the Google handler. Any other code finishes with the
        // incoming resultCode as the response code.
        switch(mRequest.getRequestCode()) {
            case 768: // Facebook
                processFacebookLoginRequest(requestCode, resultCode, data);
                break;
            case 769: // Google
                processGoogleLoginRequest(requestCode, resultCode, data);
                break;
            default:
                finishWithResult(new DIDResponse(resultCode, mRequest));
                break;
        }
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press, with repeat count zero, prepares LightBox for its next page;
        // the key then goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().prepareToDisplayNextPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Process the response from a Facebook login attempt.
     *
     * @param requestCode    Request code of the request.
     * @param resultCode     Result code of the request.
     * @param data           Response body.
     */
    private void processFacebookLoginRequest(int requestCode, int resultCode, Intent data) {
        if (mDIDExternal != null) {
            // Facebook results always reach the provider first. A cancel then also finishes this
            // activity, while other result codes wait for the provider's callback.
            mDIDExternal.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_CANCELED) {
            finishWithResult(new DIDResponse(RESULT_CANCELED, mRequest));
        }
    }

    /**
     * Process the response from a Google login attempt.
     *
     * @param requestCode    Request code of the request.
     * @param resultCode     Result code of the request.
     * @param data           Response body.
     */
    private void processGoogleLoginRequest(int requestCode, int resultCode, Intent data) {
        // Only request codes 9000 or 9005 with RESULT_OK reach the provider. For example, a 9000
        // result with RESULT_CANCELED finishes with RESULT_CANCELED as the response code.
        if (((requestCode == 9000)
                || (requestCode == 9005))
                && resultCode == RESULT_OK) {
            if (mDIDExternal != null) {
                mDIDExternal.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            finishWithResult(new DIDResponse(resultCode, mRequest));
        }
    }

    /**
     * Configures the layout for the Social Sign In activity.
     */
    private void configureLayout() {
        // The theme must be applied before setContentView so the inflated views pick it up.
        if (DIDSessionConfig.isStatusBarHidden()) {
            setTheme(R.style.DisneyIDTheme_NoStatusBar);
        }
        setContentView(R.layout.did_activity_layout);

        ImageView background = (ImageView)  findViewById(R.id.did_background);
        // Decodes the background bitmap and repeats it along the x axis; the y axis keeps the
        // default tile mode.
        Drawable drawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.did_background));
        ((BitmapDrawable)drawable).setTileModeX(Shader.TileMode.REPEAT);

        // setBackground exists from API 16 on; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            background.setBackground(drawable);
        } else {
            background.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Builds the storage strategy, creates and checks the provider, then starts progress, installs
     * the callback and asks for external data. The callback passes data to loginSocial, finishes
     * with code 0 on cancel and with -1 on error. If check() returns false, the method returns
     * before progress starts or a callback is set.
     */
    private void initExternalLogin() {
        DIDLogger.d(TAG, "initExternalLogin()");

        guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(
                this, DIDSessionConfig.getSSONamespace()
        );

        // When a provider already exists, creation and check are skipped and only the callback is
        // reinstalled.
        if (mDIDExternal == null) {
            mDIDExternal = DIDExternalFactory.createExternal(mRequest.getRequestCode());

            if (mDIDExternal == null) {
                // No provider for this request code ends the activity with response code -1.
                finishWithResult(new DIDResponse(-1, mRequest));
                return;
            }

            mDIDExternal.setContext(this);

            if (!mDIDExternal.check()) {
                return;
            }
        }

        progressTracking.startProgress();

        mDIDExternal.setCallback(new DIDExternalCallback() {
            @Override
            public void onExternalData(DIDExternalData data) {
                DIDLogger.d(TAG, "Successfully retrieved external data, calling loginSocial()");

                mDIDExternalData = data;
                loginSocial();
            }

            @Override
            public void onCancel() {
                DIDLogger.d(TAG, "Cancelled attempt to retrieve external data");

                finishWithResult(new DIDResponse(0, mRequest));
            }

            @Override
            public void onError(DIDException exception) {
                DIDLogger.d(TAG, "Error trying to retrieve external data");

                finishWithResult(new DIDResponse(-1, mRequest, exception));
            }
        });

        // Called last, so the callback is in place before the provider can deliver data.
        mDIDExternal.getExternalData();
    }

    /**
     * Finish the social login process by calling set result on the activity with the DIDResponse
     * object.
     * @param didResponse    The Response object to set as the result.
     */
    private void finishWithResult(DIDResponse didResponse) {
        // LightBox is prepared before the response goes out. The delegate gets the response
        // object, and the caller gets the same response code with the original intent.
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().prepareToDisplayNextPage();

        DIDSessionDelegateManager.getInstance().sendResponse(this, didResponse);
        setResult(didResponse.getResponseCode(), getIntent());
        finish();
    }

    /**
     * Sends the provider's login input to GuestController under a timed event. A response with
     * data and no error stores guest and authenticator data, syncs LightBox, applies marketing
     * data and finishes with code 3, unless the password is machine-generated. An error made only
     * of PPU_MARKETING codes updates the guest and sends code 3 to the delegate without finishing.
     * Any response that does not finish, and every error response, goes to handleSocialLoginError.
     * Both callbacks report the error fields and success flag in finally.
     */
    private void loginSocial() {
        if (mDIDExternalData == null) {
            finishWithResult(new DIDResponse(-1, mRequest));
            return;
        }
        progressTracking.startProgress();
        String eventName = null;

        // For any other namespace, eventName stays null and is passed to the tracker as null.
        if (mDIDExternalData.getNamespace().equalsIgnoreCase("AM-FACEBOOK")) {
            eventName = "event:login:fb";
        } else if(mDIDExternalData.getNamespace().equalsIgnoreCase("AM-GOOGLE")) {
            eventName = "event:login:google";
        }

        String externalSDKVersion = mDIDExternal.getExternalSDKVersion();
        // For example, a provider version "x" gives "socialSdkVersion(x)", while a null version
        // leaves the event info null.
        final String eventInfo = externalSDKVersion != null
                ? String.format("socialSdkVersion(%s)", externalSDKVersion) : null;

        final String correlationId = didTracker.correlationIdForNewTimedEvent(
                eventName,
                false);

        Map<String, String> platformDimensions =
                didTracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        // The stored username and password keys are cleared before every social login request is
        // sent.
        clearFingerprintCredentials();

        GuestController.loginSocial(this, platformDimensions, mDIDExternalData.getLoginInput(),
                new GuestController.GuestControllerListener() {
                    @Override
                    public void onResponse(GuestControllerResponse response) {
                        // success starts true and is only lowered, by isSuccess() when the
                        // response has an error or by a non-marketing error code below.
                        boolean success = true;
                        String errorCode = null;
                        String errorCategory = null;

                        try {
                            DIDLogger.d(TAG, "about to handle onResponse() callback for call to " +
                                    "GuestController's loginSocial()");
                            if (response.hasError()) {
                                errorCode = response.getErrorCodes();
                                success = response.isSuccess();
                                if (response.getError() != null) {
                                    errorCategory = response.getError().getKeyCategory();
                                }
                            }

                            // Taken only when there is data and no error, so the error block below
                            // cannot also run on this response.
                            if (response.hasData() && !response.hasError()) {
                                guestDataStorageStrategy.setGuestData(response.getData().toString());
                                guestDataStorageStrategy
                                        .setData(DIDSocialRegistrationActivity.this, DIDAuthenticatorUtils.createAuthenticatorData());
                                DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleSocialSynchronization();
                                updateGuestProfileWithMarketingData();

                                // A machine-generated password does not complete here; it goes on to LightBox
                                if (!PASSWORD_SOURCE_MACHINE_GENERATED
                                        .equals(response.getData().optString(PASSWORD_SOURCE_FIELD))) {

                                    // A passwordSource missing from the data also differs from the
                                    // machine-generated value, so it finishes here too.
                                    finishWithResult(new DIDResponse(3, mRequest));
                                    return;
                                }
                            }

                            // Checks every error code; a single code other than PPU_MARKETING
                            // marks the login failed. If all codes are PPU_MARKETING, the returned
                            // data is merged into the DIDGuest singleton and stored, and code 3
                            // goes to the delegate.
                            if (response.hasError() && response.getError().hasErrors()) {
                                boolean marketingOnly = true;
                                for (GuestControllerResponse.GCError error : response.getError().getErrors()) {
                                    if (!"PPU_MARKETING".equals(error.getCode())) {
                                        marketingOnly = false;
                                        break; // breaks out of the for loop!
                                    }
                                }
                                if (!marketingOnly) {
                                    success = false;
                                } else {
                                    try {
                                        // A failed merge is only logged; the guest JSON stored
                                        // next is whatever the singleton then holds.
                                        DIDGuest.getInstance().update(response.getData());
                                    } catch (DIDGuest.GuestException exception) {
                                        DIDLogger.logException(TAG, exception);
                                    }
                                    guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

                                    // Only the delegate is told here; the activity stays open and
                                    // continues to handleSocialLoginError below.
                                    DIDSessionDelegateManager.getInstance().sendResponse(DIDSocialRegistrationActivity.this, new DIDResponse(3, mRequest));

                                    updateGuestProfileWithMarketingData();
                                }
                            }

                            // Reached by every response that did not finish above, so a
                            // machine-generated password or any error code leads to LightBox.
                            handleSocialLoginError(response.getRaw(), response.getStatusCode(), response.getHeaders());
                        } catch (Exception e) {
                            // Exceptions are logged, not rethrown, so the finally block still
                            // records the timed event.
                            DIDLogger.logException(TAG, e);
                        } finally {
                            // Runs on every path, including the early return after
                            // finishWithResult.
                            didTracker.trackError(correlationId, errorCode, errorCategory, eventInfo);
                            didTracker.logTimedEvent(correlationId, success);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error response counts as failed unless its parsed response reports
                        // success.
                        boolean success = false;
                        String errorCode = null;
                        String errorCategory = null;
                        try {
                            DIDLogger.d(TAG,
                                    "about to handle onErrorResponse() callback for call to GuestController's loginSocial()");
                            // A GuestControllerError carries a parsed response whose raw body,
                            // status and headers go to LightBox. A plain VolleyError gives only
                            // status and headers. With neither, status 400 is used with no body or
                            // headers.
                            if (error instanceof GuestControllerError) {
                                GuestControllerError gcError = (GuestControllerError) error;
                                if(gcError.getResponse() != null && gcError.getResponse().hasError()) {
                                    errorCode = gcError.getResponse().getErrorCodes();
                                    success = gcError.getResponse().isSuccess();
                                    if (gcError.getResponse().getError() != null) {
                                        errorCategory = gcError.getResponse().getError().getKeyCategory();
                                    }
                                }

                                DIDLogger.d(TAG, "The social login error's key category: " + errorCategory);

                                if (gcError.getResponse() != null) {
                                    handleSocialLoginError(
                                            gcError.getResponse().getRaw(),
                                            gcError.getResponse().getStatusCode(),
                                            gcError.getResponse().getHeaders());
                                } else {
                                    handleSocialLoginError(null, 400, null);
                                }
                            } else if (error != null && error.networkResponse != null) {
                                handleSocialLoginError(
                                        null, error.networkResponse.statusCode, error.networkResponse.headers);
                            } else {
                                handleSocialLoginError(null, 400, null);
                            }
                        } catch (Exception e) {
                            DIDLogger.logException(TAG, e);
                        } finally {
                            didTracker.trackError(correlationId, errorCode, errorCategory, eventInfo);
                            didTracker.logTimedEvent(correlationId, success);
                        }
                    }
                });
    }

    /** Clear saved Fingerprint credentials from local storage. */
    private void clearFingerprintCredentials() {
        DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(
                this,
                DIDSessionConfig.getSSONamespace())
                .clearData(DIDLocalData.getDataWithKeys(
                        "username",
                        "password"));
    }

    /**
     * Reads the request data as JSON and, when it has a marketing key, sends only that key as a
     * guest update. Activity result 3 is set first, and it stands if the update's error path later
     * finishes the activity. Null or empty request data does nothing, and invalid JSON is logged
     * with nothing sent.
     */
    private void updateGuestProfileWithMarketingData() {
        if (!DIDUtils.isNullOrEmpty(mRequest.getRequestData())) {
            try {
                JSONObject jsonObj = new JSONObject(mRequest.getRequestData());
                if (DIDUtils.hasKey(jsonObj, "marketing")) {
                    // For example, request data {"marketing":{...},"other":1} yields the update
                    // body {"marketing":{...}}.
                    final JSONObject didGuestObject = new JSONObject();
                    didGuestObject.put("marketing",
                            jsonObj.get("marketing"));
                    setResult(3, getIntent());
                    updateGuestMarketing(didGuestObject);
                }
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Rebuilds the request data as a payload for LightBox. It holds the raw response, status and
     * headers, a userProfile of legalAssertions, marketing and the provider profile, the external
     * identity fields, and optionalConfigs from the old data. It stops progress, replaces
     * mRequest's data with the payload, then on the UI thread hides this activity and launches
     * DIDLightBoxActivity with that request.
     */
    private void handleSocialLoginError(final JSONObject raw, final int statusCode, final Map<String, String> headers) {
        progressTracking.stopProgress();
        DIDLogger.d(TAG, "handleSocialLoginError called()");

        JSONObject requestData = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null raw body leaves no
            // "response" entry.
            requestData.put("response", raw);
            requestData.put("status", statusCode);

            if (headers != null) {
                requestData.put("headers", new JSONObject(headers));
            }

            JSONObject userProfile = new JSONObject();
            if (!DIDUtils.isNullOrEmpty(mRequest.getRequestData())) {
                JSONObject jsonObj = new JSONObject(mRequest.getRequestData());
                if (DIDUtils.hasKey(jsonObj, "legalAssertions")) {
                    userProfile.put("legalAssertions",
                            jsonObj.get("legalAssertions"));
                }

                if (DIDUtils.hasKey(jsonObj, "marketing")) {
                    userProfile.put("marketing", jsonObj.get("marketing"));
                }
            }

            // Requires mDIDExternalData to be set, since its profile, token and ids fill the rest
            // of the payload.
            userProfile.put("profile", mDIDExternalData.getProfileJSON());

            requestData.put("userProfile", userProfile);

            requestData.put("namespace", mDIDExternalData.getNamespace());
            requestData.put("externalToken", mDIDExternalData.getExternalToken());
            requestData.put("externalId", mDIDExternalData.getExternalId());
            // The top-level externalDisplayName takes the email, whereas the nested object below
            // takes the display name.
            requestData.put("externalDisplayName", mDIDExternalData.getEmail());

            JSONObject externalData = new JSONObject();
            externalData.put("externalId", mDIDExternalData.getExternalId());
            externalData.put("externalDisplayName", mDIDExternalData.getDisplayName());
            externalData.put("externalToken", mDIDExternalData.getExternalToken());

            // Keyed by the namespace string itself, for example "AM-FACEBOOK" mapping to an object
            // with externalId, externalDisplayName and externalToken.
            requestData.put(mDIDExternalData.getNamespace(), externalData);

            // Parses the caller's original request data again; it is still unchanged because
            // setRequestData runs only after this block. If it is not valid JSON, the
            // JSONException skips the remaining steps.
            JSONObject optionalConfigs = new JSONObject(mRequest.getRequestData());

            if (optionalConfigs.has("optionalConfigs")) {
                requestData.put("optionalConfigs", optionalConfigs.get("optionalConfigs"));
            } else {
                DIDLogger.e(TAG, "PANIC: optionalConfigs missing: "
                        + optionalConfigs);
            }

            // Only the keys are logged; the payload carries the external token
            DIDLogger.v(TAG, "requestData keys: " + requestData.names());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        // Stored even when the try block stopped early, so LightBox receives whatever fields were
        // added before the failure.
        mRequest.setRequestData(requestData.toString());

        // runOnUiThread runs the launch on the main thread, directly if the caller is already on
        // it.
        runOnUiThread(new Runnable(){
            public void run(){
                DIDLogger.d(TAG, "Handling a social registration error. Need to open up an instance of LightBox!");
                // Hidden but not finished, so this activity is still running while LightBox is
                // launched.
                DIDSocialRegistrationActivity.this.setVisible(false);
                DIDActivityLauncher lightBoxLauncher = new DIDActivityLauncher(DIDLightBoxActivity.class);
                lightBoxLauncher.attemptLaunch(DIDSocialRegistrationActivity.this, mRequest);
            }
        });
    }

    /**
     * Sends the marketing object as a guest update; closes the activity if the update fails.
     *
     * @param marketingJSON    marketing object to update
     */
    private void updateGuestMarketing(JSONObject marketingJSON) {
        progressTracking.startProgress();
        // Timed under event:update:guest. Neither callback sends a response to the delegate. A
        // response only updates tracking, while an error response also calls finish().
        final String correlationId = didTracker.correlationIdForNewTimedEvent(
                "event:update:guest", false);

        Map<String, String> platformDimensions =
                didTracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();

        GuestController.updateGuest(this, platformDimensions, marketingJSON.toString(),
                guestDataStorageStrategy, new GuestController.GuestControllerListener() {

                    @Override
                    public void onResponse(GuestControllerResponse response) {
                        boolean success = response.isSuccess();
                        String errorCode = null;
                        String errorCategory = null;

                        // Error fields are filled only when the response has both data and errors;
                        // success comes straight from isSuccess().
                        if(response.hasData() && response.hasError()) {
                            errorCode = response.getErrorCodes();
                            if (response.getError() != null) {
                                errorCategory = response.getError().getKeyCategory();
                            }
                        }
                        didTracker.trackError(correlationId, errorCode, errorCategory, null);
                        didTracker.logTimedEvent(correlationId, success);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        boolean success = false;
                        String errorCode = null;
                        String errorCategory = null;

                        if (error instanceof GuestControllerError) {
                            GuestControllerError gcError = (GuestControllerError) error;
                            if(gcError.getResponse() != null && gcError.getResponse().hasError()) {
                                success = gcError.getResponse().isSuccess();
                                errorCode = gcError.getResponse().getErrorCodes();
                                if (gcError.getResponse().getError() != null) {
                                    errorCategory = gcError.getResponse().getError().getKeyCategory();
                                }
                            }
                        }

                        didTracker.trackError(correlationId, errorCode, errorCategory, null);
                        didTracker.logTimedEvent(correlationId, success);

                        // Plain finish keeps whatever result was last set, such as the 3 set in
                        // updateGuestProfileWithMarketingData.
                        finish();
                    }
                });
    }
}
