package com.evtetec.id.android.siteconfigandl10nprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this class to retrieve site config.
 */
@Instrumented
public class SiteConfigAndL10nProvider {
    public static final String EXISTING_HEADER_KEY = "SITE_CONFIG_L10N_EXISTING_HEADER";
    public static final String EXISTING_SITE_CONFIG_AND_L10N_KEY = "EXISTING_SITE_CONFIG_AND_L10N";
    public static final String SITE_CONFIG_KEY = "siteConfig";
    public static final String L10N_KEY = "l10n";
    public static final String MOBILE_CONFIG_KEY = "mobileConfig";

    /**
     * Used by the getInstance overloads that take no bundler version.
     */
    public static final BundlerVersion LATEST_VERSION = BundlerVersion.V4;

    /** The versions of the bundler that can be called. */
    public enum BundlerVersion {
        V2,
        V4
    }

    /** The tag to be used in debugging **/
    public static final String TAG = SiteConfigAndL10nProvider.class.getSimpleName();

    /** The length of time, in milliseconds, before we should reload the mobileConfig from the server. **/
    public static final long MOBILE_CONFIG_RELOAD_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(15);

    /** Keep a reference of this provider to be reused. */
    public static Map<String, SiteConfigAndL10nProvider> mobileConfigProviders = new HashMap<>();

    /** The version of the bundler to call. */
    public BundlerVersion bundlerVersion;

    /** The client id to pass to the bundler. */
    public String clientId;

    /** The config and l10n environment to call. */
    public String environment;

    /** The language code to pass to the bundler. */
    public String languageCode;

    /** The age band to pass to the bundler. */
    public String ageBand;

    /** The country code to pass to site config and l10n. **/
    public String countryCode;

    /** The force version to pass to site config and l10n. **/
    public String forceVersion;

    /** The version of the SDK. */
    public String oneIdSdkVersion;

    /** The key used to store the site config and l10n info in shared prefs. **/
    public String finalSiteConfigAndL10nKey;

    /** The key used to store the HTTP headers used to retrieve the site config and l10n from the bundler **/
    public String finalHeaderKey;

    /**
     * Shared-preferences key holding the stored mobile config JSON string.
     */
    public String finalMobileConfigKey;

    /** The object used to interact with Shared Preferences. **/
    public SharedPreferences preferences;

    /** Queue to perform network calls. **/
    public RequestQueue queue;

    /** A temporary cache of the last successfully retrieved config data **/
    public JSONObject lastCachedMobileConfig;

    /**
     * Boxed so null can mean nothing has loaded yet, which forces a reload.
     */
    public Long dateMobileConfigLastLoaded;
    public String loadedURL = null;

    /**
     * Set after the first save so old keys are removed once per instance.
     */
    public boolean isOldSharedPrefsRemoved = false;

    /** Single thread executor to serialise config loads. **/
    public ExecutorService serialExecutor = Executors.newFixedThreadPool(1);

    public final String SHARED_PREF_ONEID_VERSION_FILE_NAME = "oneid_unid";
    public final String SHARED_PREF_ONEID_VERSION_FIELD_NAME = "oneIdSdkVersion";

    /**
     * Defines the callbacks that are invoked in response to a successful or failed attempt to retrieve config data.
     **/
    public interface Listener {
        /**
         * Called when a config request is complete and has ended in success.
         *
         * @param configResponse The loaded config object.
         */
        void onConfigLoadSuccess(JSONObject configResponse);

        /**
         * Called when a config request is complete and has ended in failure.
         *
         * @param throwable The error that occured during the service call.
         */
        void onConfigLoadFailure(VolleyError throwable);
    }

    /**
     * Retrieve and instance of the class, will reuse the same instance when the parameters are the same.
     *
     * @param clientId    The client Id to pass to site config and l10n.
     * @param environment The environment to call.
     * @param languageCode The language code to call with.
     * @param ageBand The age band to call with.
     * @param context The context of the calling code.
     * @return The created or found instance of {@link SiteConfigAndL10nProvider}.
     */
    @SuppressWarnings("unused")
    public static SiteConfigAndL10nProvider getInstance(String clientId, String environment, String languageCode, String ageBand, Context context) {
        return SiteConfigAndL10nProvider.getInstance(clientId, environment, languageCode, ageBand, null, null, context);
    }

    /**
     * Retrieve an instance of the provider.
     *
     * @param clientId The client id the use when requesting config data.
     * @param environment The environment to call for config data.
     * @param languageCode The language code to use when requesting config data.
     * @param ageBand The age band of the user, used when requesting config data.
     * @param countryCode The country code to use to retrieve the country-specific version.
     * @param forceVersion The version to request.
     * @param context The context.
     *
     * @return The created or found instance of {@link SiteConfigAndL10nProvider}.
     */
    public static SiteConfigAndL10nProvider getInstance(String clientId, String environment, String languageCode, String ageBand, String countryCode, String forceVersion, Context context) {
        return SiteConfigAndL10nProvider.getInstance(LATEST_VERSION, clientId, environment, languageCode, ageBand, countryCode, forceVersion, context);
    }

    /**
     * Allows the changing of the bundler version.
     *
     * @param bundlerVersion The version of the bundler.
     * @param clientId       The client Id to pass to site config and l10n.
     * @param environment    The environment to call.
     * @param languageCode The language code to call with.
     * @param ageBand The age band to call with.
     * @param context The context of the calling code.
     * @return The created or found instance of {@link SiteConfigAndL10nProvider}.
     */
    public static SiteConfigAndL10nProvider getInstance(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, Context context) {
        return SiteConfigAndL10nProvider.getInstance(bundlerVersion, clientId, environment, languageCode, ageBand, null, null, context);
    }

    /**
     * Allows the changing of the bundler version.
     *
     * @param bundlerVersion The version of the bundler.
     * @param clientId       The client Id to pass to site config and l10n.
     * @param environment    The environment to call.
     * @param languageCode The language code to call with.
     * @param ageBand The age band to call with.
     * @param countryCode The country code to use to retrieve the country-specific version.
     * @param forceVersion The version string to request.
     * @param context The context of the calling code.
     * @return The created or found instance of {@link SiteConfigAndL10nProvider}.
     */
    public static SiteConfigAndL10nProvider getInstance(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, String countryCode, String forceVersion, Context context) {
        // Context is not part of the key, so a later call with another context gets the instance
        // built with the first one.
        String key = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, countryCode, forceVersion, "");
        // Check-then-put on a plain HashMap without locking; concurrent callers may each build a
        // provider.
        if (!mobileConfigProviders.containsKey(key)) {
            mobileConfigProviders.put(key, new SiteConfigAndL10nProvider(bundlerVersion, clientId, environment, languageCode, ageBand, countryCode, forceVersion, context));
        }
        return mobileConfigProviders.get(key);
    }

    /**
     * Retrieves the config data, from memory when it was loaded recently from the same URL, otherwise from the server.
     *
     * @param configListener Returns the JSONObject containing site Config and l10n info.
     */
    public void getConfig(final SiteConfigAndL10nProvider.Listener configListener) {
        // Runs on the serial executor, while Volley invokes the listeners on its own delivery
        // thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String siteConfigURL = getSiteConfigURL(bundlerVersion, languageCode, ageBand, countryCode, forceVersion);
                // Serves memory only when the URL is unchanged, data exists and under 15 minutes
                // have passed since the last load.
                if (loadedURL != null && loadedURL.equals(siteConfigURL) && (lastCachedMobileConfig != null) && !isSiteConfigReloadRequired()) {
                    if (configListener != null) {
                        configListener.onConfigLoadSuccess(lastCachedMobileConfig);
                    }
                } else {
                    Response.Listener<SiteConfigProviderResponse> successListener = new Response.Listener<SiteConfigProviderResponse>() {
                        @Override
                        public void onResponse(SiteConfigProviderResponse response) {
                            Log.d(TAG, "onResponse() called");
                            // Recorded even on a not-modified reply, so a 304 also restarts the
                            // 15-minute window.
                            loadedURL = siteConfigURL;
                            dateMobileConfigLastLoaded = System.currentTimeMillis();
                            // On not-modified the stored config and headers are kept and simply
                            // reloaded below.
                            if (response.isModified()) {
                                JSONObject jsonResponse = response.getResponse();
                                if (jsonResponse != null) {
                                    saveMobileConfigToSharedPrefs(JSONObjectInstrumentation.toString(jsonResponse));
                                } else {
                                    Log.e(TAG, "Response from server was malformed or missing");
                                }
                                // Headers are saved even when the body was missing, so the next
                                // request may be conditional against a failed body.
                                saveExistingHeader(response.getResponseHeaders());
                            }
                            // Reading back from preferences makes the persisted copy the one that
                            // is handed out; if it cannot be parsed, the previous
                            // lastCachedMobileConfig is passed on.
                            loadMobileConfigFromSharedPrefs();
                            if (configListener != null) {
                                configListener.onConfigLoadSuccess(lastCachedMobileConfig);
                            }
                        }
                    };

                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, "onErrorResponse() called");
                            if (configListener != null) {
                                configListener.onConfigLoadFailure(error);
                            }
                        }
                    };

                    // The saved ETag and Date are sent so the server can answer not-modified.
                    SiteConfigProviderRequest request = new SiteConfigProviderRequest(Request.Method.GET, siteConfigURL, successListener, errorListener, getExistingHeaders());
                    queue.add(request);
                }
            }
        };

        serialExecutor.execute(runnable);
    }

    /**
     * Creates a provider without a country code or force version. Note the order of the age band and language code
     * parameters.
     */
    public SiteConfigAndL10nProvider(BundlerVersion bundlerVersion, String clientId, String environment, String ageBand, String languageCode, Context context) {
        this(bundlerVersion, clientId, environment, languageCode, ageBand, null, null, context);
    }

    public SiteConfigAndL10nProvider(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, String countryCode, String forceVersion, Context context) {
        this.bundlerVersion = bundlerVersion;
        this.clientId = clientId;
        this.environment = environment;
        this.languageCode = languageCode;
        this.ageBand = ageBand;
        this.countryCode = countryCode;
        this.forceVersion = forceVersion;
        this.oneIdSdkVersion = getOneIdSdkVersion(context);
        this.finalSiteConfigAndL10nKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, countryCode, forceVersion, EXISTING_SITE_CONFIG_AND_L10N_KEY);
        // The preferences file name is the full storage key, so each parameter combination gets
        // its own file.
        this.preferences = context.getSharedPreferences(finalSiteConfigAndL10nKey, Context.MODE_PRIVATE);
        this.finalHeaderKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, countryCode, forceVersion, EXISTING_HEADER_KEY);
        this.finalMobileConfigKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, countryCode, forceVersion, MOBILE_CONFIG_KEY);

        // Each provider builds and starts its own queue over a shared "volley" cache directory,
        // and none of them is ever stopped.
        HurlStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        File cacheLocation = new File(context.getCacheDir(), "volley");
        DiskBasedCache cache = new DiskBasedCache(cacheLocation);
        queue = new RequestQueue(cache, network);
        queue.start();
    }

    /**
     * Returns null when the stored field is absent, which leaves the version parameter off the
     * URL.
     */
    public String getOneIdSdkVersion(Context context) {
        String oneIdSdkVersion = null;
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_ONEID_VERSION_FILE_NAME, Context.MODE_PRIVATE);
        if(prefs != null) {
            oneIdSdkVersion = prefs.getString(SHARED_PREF_ONEID_VERSION_FIELD_NAME, null);
        }
        return oneIdSdkVersion;
    }

    private Map<String, String> getExistingHeaders() {
        String json = preferences.getString(getHeadersStorageKey(), null);
        if (json != null) {
            // Gson parses into a raw Map; values are whatever types the stored JSON holds.
            return GsonInstrumentation.fromJson(new Gson(), json, Map.class);
        } else {
            return new HashMap<>();
        }
    }

    private String getHeadersStorageKey() {
        return this.finalHeaderKey;
    }

    public String getSiteConfigURL(BundlerVersion bundlerVersion, String languageCode, String ageBand) {
        return getSiteConfigURL(bundlerVersion, languageCode, ageBand, null, null);
    }

    public String getSiteConfigURL(BundlerVersion bundlerVersion, String languageCode, String ageBand, String countryCode, String forceVersion) {
        switch (bundlerVersion) {
            case V2:
                return getSiteConfigURLV2(languageCode, ageBand, countryCode, forceVersion);
            case V4:
                return getSiteConfigURLV4(languageCode, ageBand, countryCode, forceVersion);
        }

        // Reached only if a new enum value is added without a case.
        return null;
    }

    public String getSiteConfigURLV2(String languageCode, String ageBand, String countryCode, String forceVersion) {
        StringBuilder siteConfigAndL10nURL = new StringBuilder("https://");
        // For "stg" the host starts with "stg.cdn.", since "stg" is not qa or dev.
        if (environment.equalsIgnoreCase("stg")) {
            siteConfigAndL10nURL.append("stg.");
        }

        if (environment.equalsIgnoreCase("qa") ||
            environment.equalsIgnoreCase("dev")) {
            siteConfigAndL10nURL.append("ui-qa.");
        } else {
            siteConfigAndL10nURL.append("cdn.");
        }

        siteConfigAndL10nURL.append("idconfig.example/v2/")
                .append(clientId).append('-');

        if (environment.equalsIgnoreCase("stg")) {
            siteConfigAndL10nURL.append("STAGE");
        } else {
            // Example: "prod" gives "<clientId>-PROD"; "stg" is the only one renamed, to "STAGE".
            siteConfigAndL10nURL.append(environment.toUpperCase());
        }

        siteConfigAndL10nURL
            .append('/')
            .append(languageCode)
            .append("?include=l10n,config")
            .append("&collection=mobile,legal,epc")
            .append("&jsonFormat=compact");

        // Only qa adds the content and config flags; dev shares the qa host without them.
        if (environment.equalsIgnoreCase("qa")) {
            siteConfigAndL10nURL
                .append("&content=qa")
                .append("&config=qa");
        }
        // Values are appended as given, without URL encoding.
        if (ageBand != null) {
            siteConfigAndL10nURL.append("&ageBand=").append(ageBand);
        }
        if (countryCode != null) {
            siteConfigAndL10nURL.append("&countryCode=").append(countryCode);
        }
        if (forceVersion != null) {
            siteConfigAndL10nURL.append("&forceVersion=").append(forceVersion);
        }
        if (oneIdSdkVersion != null) {
            siteConfigAndL10nURL.append("&version=").append(oneIdSdkVersion);
        }

        return siteConfigAndL10nURL.toString();
    }

    public String getSiteConfigURLV4(String languageCode, String ageBand, String countryCode, String forceVersion) {
        StringBuilder siteConfigAndL10nURL = new StringBuilder("https://");
        if (environment.equalsIgnoreCase("stg")) {
            siteConfigAndL10nURL.append("stg.");
        }

        if (environment.equalsIgnoreCase("qa") || environment.equalsIgnoreCase("dev")) {
            siteConfigAndL10nURL.append("uiv4-qa");
        } else {
            siteConfigAndL10nURL.append("cdn");
        }

        siteConfigAndL10nURL.append(".idconfig.example/v4/config/mobile/").append(clientId).append('-');

        if (environment.equalsIgnoreCase("stg")) {
            siteConfigAndL10nURL.append("STAGE");
        } else {
            siteConfigAndL10nURL.append(environment.toUpperCase());
        }

        siteConfigAndL10nURL.append('/').append(languageCode);

        // HashMap order is not fixed, so parameter order in the URL may vary between calls with
        // the same values.
        Map<String, String> params = new HashMap<>(2);
        if (ageBand != null) {
            params.put("ageBand", ageBand);
        }
        if (countryCode != null) {
            params.put("countryCode", countryCode);
        }
        if (forceVersion != null) {
            params.put("forceVersion", forceVersion);
        }
        if (oneIdSdkVersion != null) {
            params.put("version", oneIdSdkVersion);
        }

        if (params.size() > 0) {
            siteConfigAndL10nURL.append('?');

            for (Map.Entry<String, String> param : params.entrySet()) {
                siteConfigAndL10nURL.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }

            // Drops the trailing '&' left by the loop.
            siteConfigAndL10nURL.deleteCharAt(siteConfigAndL10nURL.length() - 1);
        }

        return siteConfigAndL10nURL.toString();
    }

    /**
     * Example: V4, "c", "prod", "en", null, "US", null, "t" gives "V4:c:prod:en:US:t"; null parts
     * leave no empty segment.
     */
    public static String getStorageKey(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, String countryCode, String forceVersion, String type) {
        String age;
        String country;
        String force;

        if (ageBand != null) {
            age = ageBand + ":";
        } else {
            age = "";
        }

        if (countryCode != null) {
            country = countryCode + ":";
        } else {
            country = "";
        }

        if (forceVersion != null) {
            force = forceVersion + ":";
        } else {
            force = "";
        }

        // A null version omits the prefix, which matches the key layout used before versions.
        StringBuilder key = new StringBuilder(bundlerVersion != null ? bundlerVersion.name() + ":" : "").append(clientId).append(":").append(environment).append(":");
        key.append(languageCode).append(":").append(age).append(country);

        return key.append(force).append(type).toString();
    }

    private void loadMobileConfigFromSharedPrefs() {
        final String mobileConfigString = preferences.getString(finalMobileConfigKey, null);
        try {
            // A missing string throws NullPointerException from the constructor, which is caught
            // below, and the previous cached value is kept.
            lastCachedMobileConfig = new JSONObject(mobileConfigString);
        }
        catch (NullPointerException | JSONException exception) {
            Log.e(TAG, "Error converting the mobile config string into a JSONObject.", exception);
        }
    }

    private void saveExistingHeader(Map<String, String> headers) {
        String json = GsonInstrumentation.toJson(new Gson(), headers);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getHeadersStorageKey(), json);
        editor.apply();
    }

    /**
     * True when nothing has loaded yet or at least 15 minutes have passed.
     */
    private boolean isSiteConfigReloadRequired() {
        if (dateMobileConfigLastLoaded == null) {
            return true;
        } else if (getTimeElapsedSinceLastLoad() >= MOBILE_CONFIG_RELOAD_TIME_THRESHOLD) {
            return true;
        } else {
            Log.d(TAG, "isSiteConfigReloadRequired() detected reload not required.");
            return false;
        }
    }

    private long getTimeElapsedSinceLastLoad() {
        long elapsedTimeMillis = System.currentTimeMillis() - dateMobileConfigLastLoaded;
        Log.d(TAG, new StringBuilder("Time since last load: ").append(elapsedTimeMillis / 1000).append(" seconds").toString());
        return elapsedTimeMillis;
    }

    private void saveMobileConfigToSharedPrefs(String mobileConfigString) {
        SharedPreferences.Editor editor = preferences.edit();

        // Remove data stored under the old keys.
        if (!isOldSharedPrefsRemoved) {
            String oldSiteConfigStorageKey = SiteConfigAndL10nProvider.getStorageKey(null, clientId, environment, languageCode, ageBand, countryCode, forceVersion, SITE_CONFIG_KEY);
            String oldL10nStorageKey = SiteConfigAndL10nProvider.getStorageKey(null, clientId, environment, languageCode, ageBand, countryCode, forceVersion, L10N_KEY);
            editor.remove(oldSiteConfigStorageKey);
            editor.remove(oldL10nStorageKey);
            isOldSharedPrefsRemoved = true;
        }

        editor.putString(finalMobileConfigKey, mobileConfigString);
        editor.apply();
    }
}
