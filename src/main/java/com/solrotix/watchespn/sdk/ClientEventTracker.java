/*
 * Sends authentication and stream-limit analytics events to a remote events endpoint as JSON,
 * without blocking the caller. The constructor resolves the app version once and builds a Retrofit
 * service over the shared OkHttp client and Moshi instance. Each track method returns at once when
 * tracking is disabled. Otherwise it builds one BaseBody subclass, which fills in device details
 * and puts "none" in place of empty ids, and enqueues a POST to the account's events path. The
 * outcome is only logged: callers get no result, and failed sends are not retried.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Implementation for Tracking Events via New Relic
 */

public class ClientEventTracker extends BaseFetcher {

    static final String TAG = LogUtils.makeLogTag(ClientEventTracker.class);

    /**
     * Used as the app version when the package lookup in the constructor fails.
     */
    static final public String UNKNOWN_VERSION = "unknown";
    /**
     * BaseBody puts this in place of a null or empty affiliate, user id or swid. Some trackers
     * also pass it directly for fields they never fill.
     */
    static final public String DEFAULT_NONE = "none";
    /**
     * Error type used by the four-argument trackStreamLimitErrorEvent overload.
     */
    static final public String STREAM_LIMIT_OTHER_ERROR = "other";

    /**
     * Each body subclass pairs one event type with one action. "Authentication" goes with
     * providerList, authenticating and loginSuccess. "StreamLimit" goes with limit, start and
     * error.
     */
    static final String EVENT_TYPE_AUTHENTICATION = "Authentication";
    static final String EVENT_TYPE_STREAM_LIMIT = "StreamLimit";

    static final String ACTION_PROVIDER_LIST = "providerList";
    static final String ACTION_AUTHENTICATING = "authenticating";
    static final String ACTION_LOGIN_SUCCESS = "loginSuccess";

    static final String ACTION_STREAM_LIMIT = "limit";
    static final String ACTION_STREAM_START = "start";
    static final String ACTION_STREAM_ERROR = "error";

    /**
     * Written into every body by BaseBody, so callers never supply a platform.
     */
    static final String DEVICE_PLATFORM = "android";

    /**
     * Target type for the Moshi converter. The callbacks here log only whether the HTTP status was
     * a success and never read this object.
     */
    public static class ClientEventResponse {

        public boolean success;

        private ClientEventResponse() {}

    }

    /**
     * Payload shared by every event; its fields are serialized into the JSON request body. Device
     * model and OS version are read from Build when the body is constructed, so each event
     * reflects the running device.
     */
    public static abstract class BaseBody {

        private final String eventType;
        private final String action;
        private final String deviceCategory;
        private final String devicePlatform;
        private final String deviceModel;
        private final String deviceOsVersion;
        private final String appName;
        private final String appVersion;
        private final String affiliate;
        private final String userId;
        private final String swid;

        /**
         * Subclasses supply the event type and action. The caller supplies only the app and user
         * fields, and appVersion is stored as given, with no "none" replacement.
         */
        public BaseBody(final String eventType, final String action, final String deviceCategory, final String appName, final String appVersion,
                        final String affiliate, final String userId, final String swid) {
            this.eventType = eventType;
            this.action = action;
            this.deviceCategory = deviceCategory;
            this.devicePlatform = DEVICE_PLATFORM;
            this.deviceModel = getDeviceModel();
            // String.valueOf turns a null RELEASE into the text "null" rather than a null field.
            this.deviceOsVersion = String.valueOf(Build.VERSION.RELEASE);
            this.appName = appName;
            this.appVersion = appVersion;
            // TextUtils.isEmpty is true for both null and "", so either becomes "none". A blank
            // string such as " " is kept as is.
            this.affiliate = TextUtils.isEmpty(affiliate) ? ClientEventTracker.DEFAULT_NONE : affiliate;
            this.userId = TextUtils.isEmpty(userId) ? ClientEventTracker.DEFAULT_NONE : userId;
            this.swid = TextUtils.isEmpty(swid) ? ClientEventTracker.DEFAULT_NONE : swid;
        }

        /**
         * Returns "" for null or empty input and upper-cases only the first character. For
         * example, "acme" becomes "Acme", while "Acme" or "ACME" is returned unchanged.
         */
        private static String capitalize(final String s) {
            if (s == null || s.length() == 0) {
                return "";
            }
            char first = s.charAt(0);
            if (Character.isUpperCase(first)) {
                return s;
            } else {
                return Character.toUpperCase(first) + s.substring(1);
            }
        }

        /**
         * Avoids repeating the maker when the model already names it. For example, manufacturer
         * "acme" with model "X1" gives "Acme X1", and model "acme X1" gives "Acme X1".
         */
        private static String getDeviceModel() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // startsWith is case-sensitive, so manufacturer "acme" with model "Acme X1" fails this
            // test and yields "Acme Acme X1".
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        }

    }

    /**
     * The three authentication bodies differ only in the action they pass up; none adds fields.
     */
    public static class AuthenticatingBody extends BaseBody {

        public AuthenticatingBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                                  final String userId, final String swid) {
            super(EVENT_TYPE_AUTHENTICATION, ACTION_AUTHENTICATING, deviceCategory, appName, appVersion, affiliate, userId, swid);
        }

    }

    public static class LoginSuccessBody extends BaseBody {

        public LoginSuccessBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                                  final String userId, final String swid) {
            super(EVENT_TYPE_AUTHENTICATION, ACTION_LOGIN_SUCCESS, deviceCategory, appName, appVersion, affiliate, userId, swid);
        }

    }

    public static class ProviderListBody extends BaseBody {

        public ProviderListBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                                final String userId, final String swid) {
            super(EVENT_TYPE_AUTHENTICATION, ACTION_PROVIDER_LIST, deviceCategory, appName, appVersion, affiliate, userId, swid);
        }

    }

    /**
     * Adds the error details to the shared fields. errorType is stored as given, so unlike
     * affiliate it is not replaced by "none" when null or empty.
     */
    public static class StreamErrorBody extends BaseBody {

        private final String errorType;
        private final boolean degraded;
        private final boolean errorLimitReached;

        public StreamErrorBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                               final String userId, final String swid, final String errorType, final boolean degraded, boolean errorLimitReached) {
            super(EVENT_TYPE_STREAM_LIMIT, ACTION_STREAM_ERROR, deviceCategory, appName, appVersion, affiliate, userId, swid);
            this.errorType = errorType;
            this.degraded = degraded;
            this.errorLimitReached = errorLimitReached;
        }

    }

    public static class StreamLimitBody extends BaseBody {

        /**
         * Held as a String, so the flag is sent as the text "true" or "false" rather than a JSON
         * boolean.
         */
        private final String logout;

        public StreamLimitBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                               final String userId, final String swid, final boolean logout) {
            super(EVENT_TYPE_STREAM_LIMIT, ACTION_STREAM_LIMIT, deviceCategory, appName, appVersion, affiliate, userId, swid);
            this.logout = String.valueOf(logout);
        }

    }

    public static class StreamStartBody extends BaseBody {

        public StreamStartBody(final String deviceCategory, final String appName, final String appVersion, final String affiliate,
                               final String userId, final String swid) {
            super(EVENT_TYPE_STREAM_LIMIT, ACTION_STREAM_START, deviceCategory, appName, appVersion, affiliate, userId, swid);
        }

    }

    /**
     * All six calls POST to the same relative path and differ only in body type. accountId fills
     * the path segment, and key travels in the X-Insert-Key header.
     */
    public interface ClientEventService {

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> authenticating(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body AuthenticatingBody body);

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> loginSuccess(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body LoginSuccessBody body);

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> providerList(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body ProviderListBody body);

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> streamLimit(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body StreamLimitBody body);

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> streamStart(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body StreamStartBody body);

        @POST("{newRelicAccountId}/events")
        @Headers("Content-Type: application/json")
        Call<ClientEventResponse> streamError(@Header("X-Insert-Key") String key, @Path("newRelicAccountId") String accountId, @Body StreamErrorBody body);

    }

    /**
     * Read on every event for the device category and app name, so later changes to it show up in
     * later events.
     */
    private final Configure configure;
    /**
     * Fixed at construction; when false, every track method returns without building a body or
     * touching the network.
     */
    private final boolean mEnabled;
    private final ClientEventService mClientEventService;
    /**
     * Queried on each event, so the swid sent is the one current when the event is built.
     */
    private final SwidManager mSwidManager;
    private final String mAccountId;
    private final String mInsertKey;
    private final String mAppVersion;

    /**
     * Must run where the Application's package manager is usable. Retrofit setup happens once
     * here, and every track call reuses the same service.
     */
    public ClientEventTracker(final Application application, final Configure configure, final OkHttpClient client, final Moshi moshi, final SwidManager swidManager,
                              final boolean enabled, final String baseUrl, final String accountId, final String insertKey) {
        super(client, moshi);
        this.configure = configure;
        this.mAccountId = accountId;
        this.mInsertKey = insertKey;
        this.mSwidManager = swidManager;
        String appVersion;
        try {
            // A missing package falls back to "unknown". A null versionName is not caught and
            // reaches the bodies as null.
            appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LOGE(TAG, "Error Getting Application Version", e);
            appVersion = ClientEventTracker.UNKNOWN_VERSION;
        }
        this.mAppVersion = appVersion;
        this.mEnabled = enabled;
        Retrofit.Builder b = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", throwing
        // IllegalArgumentException from this constructor.
        b.baseUrl(baseUrl);
        b.client(client);
        b.addConverterFactory(MoshiConverterFactory.create(moshi));
        Retrofit r = b.build();
        mClientEventService = r.create(ClientEventService.class);
    }

    /**
     * Tracks An Authenticating Event To NR
     */

    public void trackAuthenticatingEvent() {
        if (mEnabled) {
            // The partner from configure is sent as the app name. Affiliate and user id are both
            // fixed to "none" for this event.
            AuthenticatingBody body = new AuthenticatingBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, DEFAULT_NONE,
                    DEFAULT_NONE, mSwidManager.getSwid());
            // enqueue sends the request off the caller's thread. On Android, Retrofit posts the
            // callbacks to the main thread, where they only log.
            mClientEventService.authenticating(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    // HTTP error statuses also arrive here, not in onFailure. isSuccessful is true
                    // only for codes 200 to 299.
                    LogUtils.LOGD(TAG, "Track Authenticating Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    // Reached on network or I/O errors and on failures to convert the response.
                    LogUtils.LOGE(TAG, "Track Authenticating Response Failure", t);
                }
            });
        }
    }

    /**
     * Tracks A Login Success Event To NR
     */

    public void trackLoginSuccessEvent(final String affiliate) {
        if (mEnabled) {
            // Only the affiliate comes from the caller (empty becomes "none"). The user id is
            // always "none" for this event.
            LoginSuccessBody body = new LoginSuccessBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, affiliate,
                    DEFAULT_NONE, mSwidManager.getSwid());
            mClientEventService.loginSuccess(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    LogUtils.LOGD(TAG, "Track Login Success Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Track Login Success Response Failure", t);
                }
            });
        }
    }

    /**
     * Tracks A Provider List Event To NR
     */

    public void trackProviderListEvent() {
        if (mEnabled) {
            // Same field choices as the authenticating event; only the action differs.
            ProviderListBody body = new ProviderListBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, DEFAULT_NONE,
                    DEFAULT_NONE, mSwidManager.getSwid());
            mClientEventService.providerList(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    LogUtils.LOGD(TAG, "Track Provider List Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Track Provider List Response Failure", t);
                }
            });
        }
    }

    /**
     * Tracks An Error Event To NR
     */

    public void trackStreamLimitErrorEvent(final String affiliate, final String userId, final boolean degraded, boolean errorLimitReached) {
        // Delegates to the five-argument overload with "other" as the error type. Java picks the
        // overload by argument count.
        trackStreamLimitErrorEvent(STREAM_LIMIT_OTHER_ERROR, affiliate, userId, degraded, errorLimitReached);
    }

    /**
     * Tracks An Stream Limit Event To NR
     */

    public void trackStreamLimitEvent(final boolean logout, final String affiliate, final String userId) {
        if (mEnabled) {
            // Unlike the authentication events, the affiliate and user id here come from the
            // caller. Empty values still become "none".
            StreamLimitBody body = new StreamLimitBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, affiliate, userId,
                    mSwidManager.getSwid(), logout);
            mClientEventService.streamLimit(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    LogUtils.LOGD(TAG, "Track Stream Limit Event Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Track Stream Limit Event Response Failure", t);
                }
            });
        }
    }

    /**
     * Tracks An Stream Start Event To NR
     */

    public void trackStreamLimitStartEvent(final String affiliate, final String userId) {
        if (mEnabled) {
            // Same fields as the stream-limit event, minus the logout flag.
            StreamStartBody body = new StreamStartBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, affiliate, userId,
                    mSwidManager.getSwid());
            mClientEventService.streamStart(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    LogUtils.LOGD(TAG, "Track Stream Limit Start Event Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Track Stream Limit Start Event Response Failure", t);
                }
            });
        }
    }

    /**
     * Tracks An Stream Limit Error Event To NR
     */

    public void trackStreamLimitErrorEvent(final String errorType, final String affiliate, final String userId, final boolean degraded, boolean errorLimitReached) {
        if (mEnabled) {
            // errorType, degraded and errorLimitReached are passed through unchanged. Only
            // affiliate, user id and swid get the "none" replacement.
            StreamErrorBody body = new StreamErrorBody(configure.clientReportingDeviceCategory(), configure.configPartner(), mAppVersion, affiliate, userId,
                    mSwidManager.getSwid(), errorType, degraded, errorLimitReached);
            mClientEventService.streamError(mInsertKey, mAccountId, body).enqueue(new Callback<ClientEventResponse>() {
                @Override
                public void onResponse(Call<ClientEventResponse> call, Response<ClientEventResponse> response) {
                    LogUtils.LOGD(TAG, "Track Stream Limit Event Error Response Received: " + response.raw().isSuccessful());
                }

                @Override
                public void onFailure(Call<ClientEventResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Track Stream Limit Event Error Response Failure", t);
                }
            });
        }
    }

}
