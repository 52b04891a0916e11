/*
 * Sends guest account requests over Volley to URLs built from DIDSessionConfig's base URL: social
 * login, guest data fetch and update, marketing creation, profile edits, token refresh, SSO login,
 * logout, activity permission checks and API-key retrieval. The static methods build
 * GuestControllerRequest objects and report through a GuestControllerListener. The instance
 * methods build ImprovedGuestControllerRequest objects, and most wrap their Response listeners so
 * callbacks are posted to the main looper. Authorization comes from the DIDGuest singleton's token
 * as a "BEARER" header, and successful updates merge the returned guest JSON into DIDGuest and
 * write it to the supplied storage strategy. An API key is cached in private SharedPreferences:
 * getApiKey reads that cache first, and createMarketing clears and refetches it once on key or
 * rate-limit failures.
 */
package com.evtetec.id.android.guestcontroller;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDGuestProfile;
import com.evtetec.id.android.DIDLogLevel;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionManagerFailure;
import com.evtetec.id.android.DIDSessionManagerUnrecoverableFailure;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.IDIDSessionManager;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public class GuestController implements DIDEventParams {

    static final String API_KEY_PREFIX = "APIKEY ";
    static final String AUTHORIZATION_KEY = "Authorization";
    /**
     * Name of the response header that carries the API key, read both by getApiKey from the
     * server's reply and by createMarketing from a successful marketing reply.
     */
    static final String API_CALL_KEY = "api-key";
    public static final String RESPONSE_KEY = "response";
    public static final String HEADERS_KEY = "headers";
    public static final String STATUS_KEY = "status";

    // errors
    static final String DATA = "data";
    /**
     * Field names inside error bodies: setProfile's error path reads the "data" and "error"
     * objects, and getApiKey reads "code" from the first error whose category is
     * FAILURE_BY_DESIGN.
     */
    static final String ERROR = "error";
    static final String ERROR_CODE = "code";
    static final String ERROR_CATEGORY = "category";
    static final String ERROR_ERRORS = "errors";
    static final String ERROR_KEY_CATEGORY = "keyCategory";
    static final String ERROR_CODE_CLIENT_NOT_FOUND = "CLIENT_NOT_FOUND";
    /**
     * createMarketing compares a failure's message against this value and against API_KEY_INVALID
     * to decide whether to drop the cached key and retry once.
     */
    static final String ERROR_CODE_RATE_LIMITED = "RATE_LIMITED";
    static final String ERROR_CATEGORY_FAILURE_BY_DESIGN = "FAILURE_BY_DESIGN";
    /**
     * These three codes are the values getApiKey can substitute for the raw Volley message when it
     * reports a failure through ApiKeyResponse.onComplete.
     */
    private static final String ERROR_CODE_UNKNOWN_ERROR_CATEGORY = "UNKNOWN_ERROR_CATEGORY";
    private static final String ERROR_MESSAGE_API_KEY_INVALID = "API_KEY_INVALID";
    private static final String ERROR_CODE_CONNECTIVITY_ERROR = "CONNECTIVITY_ERROR";


    /**
     * TAG serves three roles: log tag, Volley queue tag for the static requests and
     * createMarketing, and name of the SharedPreferences file holding the API key. Renaming it
     * means a key stored under the old name is no longer found.
     */
    static final String TAG = GuestController.class.getSimpleName();
    /**
     * Queue tag for requests built by the instance methods. cancelPendingRequests, refreshToken
     * and loginSSO cancel only requests queued under this tag, never those queued under TAG.
     */
    private static final String GUEST_CONTROLLER_REQUEST_TRACKING_TAG = "com.evtetec.id.android.improvedguestcontroller.GUEST_CONTROLLER_REQUEST_TRACKING_TAG";

    /**
     * Used for the SharedPreferences lookups, the DIDTracker instance and the main-looper Handlers
     * that deliver callbacks on the UI thread.
     */
    protected Context context;
    protected VolleyManager volleyManager;

    /**
     * Preference key under which the API key string is stored. Writing null to it removes the
     * entry, so getStoredAPIKeyForGuestController then returns null.
     */
    private static final String GC_API_KEY = "GC_API_KEY";

    @DIDInternalElement
    public GuestController(Context context) {
        this.context = context;
        volleyManager = VolleyManager.getInstance(context);
    }

    /**
     * Returns a fresh one-entry map holding "Authorization: BEARER <accessToken>" when the
     * singleton guest has a token with an access token, otherwise null. Callers that check the
     * token first can therefore rely on a non-null map.
     */
    @Nullable
    private static Map<String, String> getAuthorizationHeader() {

        final DIDGuest guest = DIDGuest.getInstance();

        if (guest.hasToken() && guest.getTokenInternal().hasAccessToken()) {
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION_KEY, "BEARER " + guest.getTokenInternal().getAccessToken());
            return headers;
        }
        return null;
    }

    /**
     * Adds "log-core-requests: true" only when the configured log level is at least DEBUG and the
     * environment is not "prod" (case-insensitive). A null map is replaced by a new one only in
     * that case, so with logging off a null input comes back as null.
     */
    private static Map<String, String> setHeader(Map<String, String> headers) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue() &&
                !DIDSessionConfig.getEnv().equalsIgnoreCase("prod")) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("log-core-requests", "true");
        }
        return headers;
    }

    @VisibleForTesting
    static Uri.Builder getGuestControllerBaseGuestURL() {
        return Uri.parse(DIDSessionConfig.getGCBaseUrl()).buildUpon().appendPath("guest");
    }

    @DIDInternalElement
    public static void loginSocial(Context context, Map<String, String> providedHeaders, JSONObject params, final GuestControllerListener listener) {
        if (params == null) {
            listener.onErrorResponse(null);
            return;
        }
        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/login/social";
        // When the body carries an "email" field, "?oneClick=true" is appended to the plain string
        // URL, for example <base>/guest/login/social?oneClick=true.
        if (params.has("email")) {
            url = url + "?oneClick=true";
        }
        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(context, Request.Method.POST, url, GuestControllerResponse.class,
                        setHeader(providedHeaders), params.toString(), false,
                        new Response.Listener<GuestControllerResponse>() {
                            @Override
                            public void onResponse(GuestControllerResponse response) {
                                listener.onResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                listener.onErrorResponse(error);
                            }
                        });
        // Queued under TAG, so cancelPendingRequests does not cancel a pending social login.
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    @DIDInternalElement
    public static void refreshGuestData(Context context, Map<String, String> providedHeaders, final GuestControllerListener listener) {

        final DIDGuest guest = DIDGuest.getInstance();

        // All three token parts must be present. Otherwise the listener gets a locally built
        // GuestControllerError carrying the code string, and nothing is queued.
        if (!guest.hasToken() || !guest.getTokenInternal().hasSWID() || !guest.getTokenInternal().hasAccessToken()) {
            listener.onErrorResponse(new GuestControllerError("AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN"));
            return;
        }

        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/" + guest.getTokenInternal().getSWID();

        // The token check above guarantees a non-null authorization map, so headers is never null
        // here. providedHeaders go in last and override any key of the same name, including
        // Authorization.
        Map<String,String> headers = setHeader(GuestController.getAuthorizationHeader());
        if (providedHeaders != null) {
            headers.putAll(providedHeaders);
        }

        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(context, Request.Method.GET, url, GuestControllerResponse.class,
                        headers, null, false,
                        new Response.Listener<GuestControllerResponse>() {
                            @Override
                            public void onResponse(GuestControllerResponse response) {
                                listener.onResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                listener.onErrorResponse(error);
                            }
                        });
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    @DIDInternalElement
    public static void updateGuest(Context context, Map<String, String> providedHeaders, String guestJson, final DIDGuestDataStorageStrategy storage, final GuestControllerListener listener) {

        final DIDGuest guest = DIDGuest.getInstance();
        final DIDToken token = guest.getTokenInternal();

        if (!guest.hasToken() || !token.hasSWID() || !token.hasAccessToken()) {
            listener.onErrorResponse(null);
            return;
        }

        String url = DIDSessionConfig.getGCBaseUrl() + "/guest/" + token.getSWID();

        Map<String,String> headers = setHeader(GuestController.getAuthorizationHeader());
        if (providedHeaders != null) {
            headers.putAll(providedHeaders);
        }

        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(context, Request.Method.POST, url, GuestControllerResponse.class,
                        headers, guestJson, false,
                        new Response.Listener<GuestControllerResponse>() {
                            @Override
                            public void onResponse(GuestControllerResponse response) {

                                // Only a response carrying data is merged into DIDGuest and
                                // persisted through storage. A GuestException during the merge is
                                // logged and swallowed, so the listener still receives the
                                // response as a success.
                                if (response.hasData()) {
                                    try {
                                        // Reads the singleton again inside the callback instead of
                                        // reusing the guest captured when the request was built.
                                        DIDGuest guest = DIDGuest.getInstance();
                                        guest.update(response.getData());
                                        storage.setGuestData(guest.getGuestJSON().toString());
                                    } catch (DIDGuest.GuestException e) {
                                        DIDLogger.logException(TAG, e);
                                    }
                                }

                                listener.onResponse(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                listener.onErrorResponse(error);
                            }
                        });
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    @DIDInternalElement
    public void createMarketing(Context context, Map<String, String> providedHeaders, String marketingJson, final GuestControllerListener listener) {
        createMarketing(context, providedHeaders, marketingJson, listener, false);
    }

    @DIDInternalElement
    final void createMarketing(
            final Context context, final Map<String, String> providedHeaders, final String marketingJson, final GuestControllerListener listener, final boolean retryingWithNewApiKey) {

        String url = DIDSessionConfig.getGCBaseUrl() + "/marketing";

        // Starting from an empty map means setHeader always returns a non-null map here, so the
        // putAll below cannot fail on a null headers value.
        Map<String,String> headers = new HashMap<>();
        headers = setHeader(headers);
        if (providedHeaders != null) {
            headers.putAll(providedHeaders);
        }

        Response.Listener<GuestControllerResponse> successListener = new Response.Listener<GuestControllerResponse>() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // When the response has data, whatever the api-key header holds is stored. If the
                // header is absent, get returns null and the stored key is removed.
                if (response.hasData()) {
                    String apiKeyToSave = response.getHeaders().get(API_CALL_KEY);
                    setGuestControllerAPIKeyToStore(context, apiKeyToSave);
                }
                listener.onResponse(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Retries only on the first attempt and only when the failure message equals
                // API_KEY_INVALID or RATE_LIMITED. For example, a first RATE_LIMITED failure
                // retries, but a second one is forwarded.
                if (!retryingWithNewApiKey && (ERROR_MESSAGE_API_KEY_INVALID.equals(error.getMessage()) || ERROR_CODE_RATE_LIMITED.equals(error.getMessage()))) {

                    // Drop the stored key and retry once with a fresh one
                    setGuestControllerAPIKeyToStore(context, null);
                    // The retry ignores both onComplete arguments and runs whenever onComplete
                    // fires, whether a key came back or an error code did.
                    getApiKey(new ApiKeyResponse() {
                        @Override
                        public void onComplete(String apiKey, String errorMessage) {
                            createMarketing(context, providedHeaders, marketingJson, listener, true);
                        }
                    });

                } else {
                    // We can't recover, let's just forward-forward-forward that failure.
                    listener.onErrorResponse(error);
                }
            }
        };

        GuestControllerRequest<GuestControllerResponse> request =
                new GuestControllerRequest<>(context, Request.Method.POST, url, GuestControllerResponse.class,
                        headers, marketingJson, true, successListener, errorListener);
        VolleyManager.getInstance(context).addToRequestQueue(request, TAG);
    }

    @DIDInternalElement
    public void cancelPendingRequests() {
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void setProfile(
            final DIDGuestProfile profile,
            final DIDGuestDataStorageStrategy storage,
            @Nullable final IDIDSessionManager.RequestSuccess<JSONObject> successAction,
            @Nullable final IDIDSessionManager.RequestFailure failureAction)
            throws Exception {

        if (profile == null) {
            DIDLogger.e(TAG, "Profile parameter is required.");
            return;
        }

        DIDLogger.d(TAG, String.format("setProfile input profile: %s", profile.toString()));

        if (!DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to update profile fields when there's no guest logged in.");
            return;
        }

        try {
            final DIDTracker tracker = DIDTracker.getInstance(context);
            // Opens a timed tracker event. Its correlation id feeds the request headers and is
            // closed in the finally block of whichever callback Volley runs.
            String trackerCorrelationId = tracker.correlationIdForNewTimedEvent("api:seteditableprofilefields", false);

            // Since we want to track this async operation, we must pass in the tracker correlation id into the callbacks
            final String correlationId = trackerCorrelationId;

            JSONObject request = profile.toGuestControllerJSON();

            Map<String, String> headers = new HashMap<>();
            // The access token is read directly after the isLoggedIn check, without the hasToken
            // check the static methods make.
            headers.put(AUTHORIZATION_KEY, "BEARER " + DIDGuest.getInstance().getTokenInternal().getAccessToken());
            headers.putAll(tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting());

            // Built with the Uri builder, so the SWID is path-encoded, for example
            // <base>/guest/<swid>.
            String url = getGuestControllerBaseGuestURL().appendPath(DIDGuest.getInstance().getTokenInternal().getSWID()).toString();

            // keep the access token out of the log
            Map<String, String> loggedHeaders = new HashMap<>(headers);
            loggedHeaders.remove(AUTHORIZATION_KEY);

            // request.toString(2) can throw JSONException; it lands in the outer catch, is logged
            // and rethrown before anything is queued.
            DIDLogger.d(TAG, String.format("setProfileFields:\nurl:%s\nheaders:%s\nrequest:%s",
                    url,
                    loggedHeaders.toString(),
                    (request != null ? request.toString(2) : null)));

            ImprovedGuestControllerRequest improvedRequest =
                    new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, url)
                            .headers(headers)
                            .requestBody(request)
                            .listener(new Response.Listener<ImprovedGuestControllerResponse>() {
                                @Override
                                public void onResponse(ImprovedGuestControllerResponse response) {

                                    // Defaults describe success. Only the catch below overwrites
                                    // them, and the finally block reports whatever values they end
                                    // with.
                                    String trackErrorCode = null;
                                    String trackErrorCategory = null;
                                    String trackErrorMessage = null;
                                    boolean trackSuccess = true;

                                    try {

                                        // we actually receive the user profile in this call, so update the guest with it here
                                        JSONObject json = response.getData();
                                        // getString throws when "etag" is missing, which sends an
                                        // otherwise successful reply into the catch branch as a
                                        // failure. A differing etag is copied onto the caller's
                                        // profile object.
                                        String etagFromJson = json.getString("etag");
                                        if (!etagFromJson.equals(profile.getEtag())) {
                                            profile.setEtag(etagFromJson);
                                        }

                                        DIDLogger.i(TAG, String.format("GuestController Response:\n%s", json.toString(2)));

                                        // tell the DIDGuest it has updated data
                                        DIDGuest guest = DIDGuest.getInstance();
                                        guest.update(json);
                                        // The response JSON is merged into the singleton guest,
                                        // and then the guest's full JSON is written to storage,
                                        // not the raw response.
                                        storage.setGuestData(guest.getGuestJSON().toString());

                                        if (successAction != null) {
                                            // Invoke listener back on UI thread if it exists.
                                            new Handler(context.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The success callback receives the profile's client
                                                    // JSON, not the server's response body, and runs
                                                    // later on the main thread.
                                                    successAction.success(profile.toClientJSON());
                                                }
                                            });
                                        }
                                    } catch (final Exception e) {

                                        DIDLogger.logException(TAG, e);

                                        // Failure tracking values are filled in only when
                                        // failureAction is given; without it the finally block
                                        // reports trackSuccess as true with null error fields.
                                        if (failureAction != null) {
                                            // Invoke listener back on UI thread if it exists.
                                            final DIDSessionManagerFailure failure = new DIDSessionManagerUnrecoverableFailure(e.toString(), e.getMessage());
                                            trackSuccess = false;
                                            trackErrorCategory = failure.getKeyErrorCategory();
                                            trackErrorCode = failure.getKeyErrorCode();
                                            trackErrorMessage = e.getMessage();
                                            tracker.logTimedEvent(correlationId, false);
                                            new Handler(context.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    failureAction.failure(failure);
                                                }
                                            });
                                        }
                                    } finally {
                                        // Runs on every path through this callback, after any UI
                                        // callback has been posted but usually before it has run.
                                        tracker.trackError(correlationId, trackErrorCode, trackErrorCategory, trackErrorMessage);
                                        tracker.logTimedEvent(correlationId, trackSuccess);
                                    }
                                }
                            })
                            .errorListener(new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    String trackErrorCode = null;
                                    String trackErrorCategory = null;
                                    String trackErrorMessage = null;
                                    boolean trackSuccess = false;

                                    try {
                                        // Success flag, code and category for tracking come from
                                        // the parsed Volley error before the body is read.
                                        final ImprovedGuestControllerError de = new ImprovedGuestControllerError(error);
                                        trackSuccess = de.isSuccess();
                                        trackErrorCode = de.getKeyErrorCode();
                                        trackErrorCategory = de.getKeyErrorCategory();

                                        // Decodes the body with the charset named in the response
                                        // headers. A missing network response or a non-JSON body
                                        // throws into the catch branch below.
                                        String errorString = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                                        JSONObject errorJson = new JSONObject(errorString);
                                        DIDLogger.e(TAG, String.format("ERROR*** setEditableProfileFields FAILED:\n%s", errorJson.toString(2)));

                                        JSONObject dataObject = errorJson.optJSONObject(DATA);
                                        JSONObject failure = errorJson.optJSONObject(ERROR);
                                        // The error body's data object may carry a newer etag,
                                        // which is copied onto the profile so the object holds the
                                        // server's latest value.
                                        if (dataObject != null) {
                                            String etagFromError = dataObject.optString("etag");
                                            // use the etag from this error reponse as it may have changed
                                            if (!etagFromError.equals(profile.getEtag())) {
                                                profile.setEtag(etagFromError);
                                            }
                                        }

                                        DIDLogger.wtf(TAG, String.format("*** setEditableProfileFields failed:\n%s", (failure != null ? failure.toString(2) : null)));

                                        // Forces the tracked outcome to failure when a failure
                                        // callback exists; otherwise trackSuccess keeps whatever
                                        // de.isSuccess() returned.
                                        if (failureAction != null) {
                                            trackSuccess = false;
                                            // Invoke listener back on UI thread if it exists.
                                            new Handler(context.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    failureAction.failure(new DIDSessionManagerUnrecoverableFailure(de));
                                                }
                                            });
                                        }
                                    } catch (final Exception e) {

                                        // Here the exception message becomes the tracked code and
                                        // its toString the category, while the tracked message
                                        // stays null.
                                        trackErrorCode = e.getMessage();
                                        trackErrorCategory = e.toString();
                                        trackSuccess = false;

                                        DIDLogger.logException(TAG, e);

                                        if (failureAction != null) {
                                            // Invoke listener back on UI thread if it exists.
                                            new Handler(context.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    failureAction.failure(new DIDSessionManagerUnrecoverableFailure(e.toString(), e.getMessage()));
                                                }
                                            });
                                        }
                                    } finally {
                                        tracker.trackError(correlationId, trackErrorCode, trackErrorCategory, trackErrorMessage);
                                        tracker.logTimedEvent(correlationId, trackSuccess);
                                    }
                                }
                            }).build();
            // Queued under the tracking tag, so a later refreshToken, loginSSO or
            // cancelPendingRequests call drops it if it is still pending.
            volleyManager.addToRequestQueue(improvedRequest, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            throw e;
        }
    }

    @DIDInternalElement
    public void refreshToken(String refreshToken, Map<String, String> headers, final Response.Listener<ImprovedGuestControllerResponse> success, final Response.ErrorListener failure) {

        if (DIDUtils.isNullOrEmpty(refreshToken)) {
            DIDLogger.e(TAG, "refreshToken must be specified");
            return;
        }

        if (headers == null) {
            DIDLogger.e(TAG, "currentSessionIds must be present in header");
            return;
        }

        // Runs only after both checks pass, and cancels every request pending under the tracking
        // tag, including profile edits and logout.
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);

        Uri.Builder guestControllerBuilder = getGuestControllerBaseGuestURL();

        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", refreshToken);

        guestControllerBuilder.appendPath("refresh-auth");

        final ImprovedGuestControllerRequest request =
                new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, guestControllerBuilder.toString())
                        .headers(headers)
                        .requestBody(new JSONObject(params))
                        .listener(new UiInvokerResponseListener(success))
                        .errorListener(new UiInvokerErrorResponseListener(failure))
                        .build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void logout(Response.Listener<ImprovedGuestControllerResponse> success, Response.ErrorListener failure, Map<String, String> headers) {

        final DIDGuest guest = DIDGuest.getInstance();

        if (!guest.isLoggedIn()) {
            failure.onErrorResponse(new VolleyError("User is not logged in."));
            return;
        }

        final DIDToken token = guest.getTokenInternal();

        JSONObject wrapper;

        try {

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(token.getAccessToken());

            wrapper = new JSONObject();
            wrapper.put("tokens", jsonArray);

        } catch (JSONException e) {
            // A JSON build failure is reported synchronously, wrapped in a VolleyError, and
            // nothing is queued.
            failure.onErrorResponse(new VolleyError(e));
            return;
        }

        final String swid = token.getSWID();

        Uri.Builder guestControllerBuilder = getGuestControllerBaseGuestURL();
        guestControllerBuilder.appendPath(swid).appendPath("logout");

        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, guestControllerBuilder.toString())
                .requestBody(wrapper)
                .headers(headers)
                .listener(new UiInvokerResponseListener(success))
                .errorListener(new UiInvokerErrorResponseListener(failure));

        volleyManager.addToRequestQueue(requestBuilder.build(), GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void loginSSO(String refreshToken, Map<String, String> headers, final Response.Listener<ImprovedGuestControllerResponse> success, final Response.ErrorListener failure) {
        volleyManager.cancelPendingRequests(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);

        if (DIDUtils.isNullOrEmpty(refreshToken)) {
            DIDLogger.e(TAG, "refreshToken parameter invalid");
            return;
        }

        if (headers == null) {
            DIDLogger.e(TAG, "currentSessionIds must be present in header");
            return;
        }

        Uri.Builder guestControllerBuilder = getGuestControllerBaseGuestURL();

        Map<String, String> params = new HashMap<>();

        guestControllerBuilder.appendPath("login").appendPath("refreshToken");
        params.put("refreshToken", refreshToken);

        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, guestControllerBuilder.toString())
                .headers(headers)
                .listener(new UiInvokerResponseListener(success))
                .errorListener(new UiInvokerErrorResponseListener(failure));

        // params always holds the refresh token at this point, so the body is always set.
        if (!params.isEmpty()) {
            requestBuilder.requestBody(new JSONObject(params));
        }

        ImprovedGuestControllerRequest request = requestBuilder.build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void getActivityStatus(String activityCode, String accessToken, String swid, final Response.Listener<ImprovedGuestControllerResponse> success, final Response.ErrorListener failure, String correlationId) {

        final DIDGuest guest = DIDGuest.getInstance();

        if (!guest.isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }

        DIDTrackerContext trackerContext = DIDTracker.getInstance(context).getTrackerContext(correlationId);

        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION_KEY, "BEARER " + accessToken);

        // An unknown correlation id leaves only the Authorization header, since a null tracker
        // context is skipped.
        if (trackerContext != null) {
            headers.putAll(trackerContext.getCurrentSessionIdsAndReporting());
        }

        Uri.Builder builder = getGuestControllerBaseGuestURL()
                .appendPath("activity-permission")
                .appendPath(swid)
                .appendQueryParameter("activityCode", activityCode);

        ImprovedGuestControllerRequest request =
                new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.GET, builder.toString())
                        .headers(headers)
                        .listener(new UiInvokerResponseListener(success))
                        .errorListener(new UiInvokerErrorResponseListener(failure))
                        .build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void handleApiRequest(final Response.Listener<ImprovedGuestControllerResponse> success, final Response.ErrorListener failure) {

        String guestControllerString = DIDSessionConfig.getGCBaseUrl();
        Uri.Builder guestControllerBuilder = Uri.parse(guestControllerString).buildUpon();
        guestControllerBuilder.appendPath("api-key");

        ImprovedGuestControllerRequest request =
                new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, guestControllerBuilder.toString())
                        .listener(success)
                        .errorListener(failure)
                        .build();
        volleyManager.addToRequestQueue(request, GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
    }

    @DIDInternalElement
    public void getApiKey(final ApiKeyResponse apiKeyResponse) {

        // try to return a known good key if we have one
        String storedApiKey = getStoredAPIKeyForGuestController(context);
        if (storedApiKey != null) {
            apiKeyResponse.onComplete(storedApiKey, null);
        } else {
            // ask the server for one
            handleApiRequest(new Response.Listener<ImprovedGuestControllerResponse>() {
                @Override
                public void onResponse(ImprovedGuestControllerResponse response) {
                    String apiKey = response.getHeaders().get(API_CALL_KEY);
                    // The key is cached and reported only when the header is present; a success
                    // reply without it calls onComplete with nothing.
                    if (apiKey != null) {
                        setGuestControllerAPIKeyToStore(context, apiKey);
                        apiKeyResponse.onComplete(apiKey, null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DIDLogger.d(TAG, "getAPiKey: GC error", error);

                    // The error code is chosen in order, with later steps overriding earlier ones:
                    // first the Volley message, then CONNECTIVITY_ERROR for connectivity failures,
                    // then a code from the parsed error body when one exists.
                    String errorCode = error.getMessage();

                    ImprovedGuestControllerResponse guestControllerResponse = new ImprovedGuestControllerResponse(error.networkResponse);

                    if (guestControllerResponse.isConnectivityError()) {
                        errorCode = ERROR_CODE_CONNECTIVITY_ERROR;
                    }

                    if (guestControllerResponse.hasError()) {
                        ImprovedGuestControllerError guestControllerError = guestControllerResponse.getError();
                        // A body with errors but none in the FAILURE_BY_DESIGN category yields
                        // UNKNOWN_ERROR_CATEGORY; a matching entry supplies its "code" value
                        // instead.
                        JSONObject designedFailure = guestControllerError.getErrors().getFirstErrorMatchingCategory(GuestController.ERROR_CATEGORY_FAILURE_BY_DESIGN);

                        if (designedFailure != null) {
                            try {
                                errorCode = (String) designedFailure.get(ERROR_CODE);
                            } catch (JSONException e) {
                                // If reading "code" fails, errorCode keeps the value from the
                                // earlier steps.
                                DIDLogger.e(TAG, "There was problem trying to get the designed failure response error code", e);
                            }
                        } else {
                            errorCode = ERROR_CODE_UNKNOWN_ERROR_CATEGORY; // We don't have a FAILURE_BY_DESIGN error category
                        }
                    }

                    // Any server failure clears the cached key, so the next call asks the server
                    // again.
                    setGuestControllerAPIKeyToStore(context, null);

                    apiKeyResponse.onComplete(null, errorCode);
                }
            });
        }
    }

    @DIDInternalElement
    @Nullable
    public String getStoredAPIKeyForGuestController(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String apiKey = prefs.getString(GC_API_KEY, null);
        return apiKey;
    }

    @DIDInternalElement
    public void setGuestControllerAPIKeyToStore(Context context, @Nullable String apiKeyValue) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(GC_API_KEY, apiKeyValue);
        edit.apply();
    }

    @DIDInternalElement
    public interface GuestControllerListener {
        void onResponse(GuestControllerResponse response);
        void onErrorResponse(VolleyError error);
    }

    @DIDInternalElement
    public interface ApiKeyResponse {
        /**
         * On success apiKey is set and error is null. On failure apiKey is null and error holds
         * the chosen code, which can itself be null when the Volley error had no message and no
         * override applied.
         */
        void onComplete(String apiKey, String error);
    }

    /**
     * Listener is executed on ui thread
     */
    private class UiInvokerResponseListener implements Response.Listener<ImprovedGuestControllerResponse> {
        private final Response.Listener<ImprovedGuestControllerResponse> successListener;

        private UiInvokerResponseListener(Response.Listener<ImprovedGuestControllerResponse> successListener) {
            this.successListener = successListener;
        }

        @Override
        public void onResponse(final ImprovedGuestControllerResponse response) {
            if (successListener != null) {
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onResponse(response);
                    }
                });
            }
        }
    }

    /**
     * Listener is executed on ui thread
     */
    private class UiInvokerErrorResponseListener implements Response.ErrorListener {
        private final Response.ErrorListener errorListener;

        private UiInvokerErrorResponseListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            if (errorListener != null) {
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        errorListener.onErrorResponse(error);
                    }
                });
            }
        }
    }
}
