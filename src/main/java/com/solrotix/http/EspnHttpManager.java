/*
 * Builds one shared OkHttp and Retrofit stack and exposes its endpoints as RxJava Observables,
 * each fetching a URL the caller passes in. The first init call fills in default Options and a
 * Moshi converter, then adds an optional interceptor that appends fixed query parameters, a
 * logging interceptor, a 10 MiB disk cache and 15-second timeouts, and wraps the generated service
 * in the static instance. Every interface method here simply forwards to that generated service.
 * getInstance reads the same static field, so callers must run init first. The environment base
 * URLs are resolved on each call: a non-empty URL from Options wins, otherwise the QA flag picks
 * one of two built-in hosts.
 */
package com.solrotix.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.solrotix.http.interfaces.EspnService;
import com.solrotix.http.models.analytics.AnalyticsResponse;
import com.solrotix.http.models.breakingnews.BreakingNewsResponse;
import com.solrotix.http.models.clubhouses.ClubhouseResponse;
import com.solrotix.http.models.dateformats.DateFormatsResponse;
import com.solrotix.http.models.editions.EditionsResponse;
import com.solrotix.http.models.events.EventsResponse;
import com.solrotix.http.models.menu.MenuResponse;
import com.solrotix.http.models.onefeed.OneFeedResponse;
import com.solrotix.http.models.recommendations.RecommendationsResponse;
import com.solrotix.http.models.settings.SettingsResponse;
import com.solrotix.http.models.startup.StartupResponse;
import com.solrotix.http.models.startupmodules.StartupModulesResponse;
import com.solrotix.http.models.tabbar.TabBarResponse;
import com.solrotix.http.models.timezones.TimezonesResponse;
import com.solrotix.http.models.translations.TranslationsResponse;
import com.solrotix.http.models.urlformats.UrlFormatsResponse;
import com.solrotix.http.models.watch.WatchResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Url;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EspnHttpManager implements EspnService {
    public static final String PROD = "PROD";
    public static final String QA = "QA";
    /**
     * Default query parameter values
     */
    public static final String PLATFORM = "platform";
    // The names from PLATFORM to VERSION are the query keys the query interceptor appends.
    // ANDROID, HANDSET, US, SPORTSCENTER_V1 and ELEVEN are what the Options getters return when
    // the matching value is null or empty.
    public static final String DEVICE = "device";
    public static final String REGION = "region";
    public static final String PROFILE = "profile";
    public static final String LOCALE = "locale";
    public static final String VERSION = "version";
    public static final String ANDROID = "android";
    public static final String HANDSET = "handset";
    public static final String SPORTSCENTER_V1 = "sportscenter_v1";
    public static final String ELEVEN = "11";
    public static final String US = "us";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String TABLET = "tablet";
    /*
    * Base urls
    */
    public static final String CACHE_CONTROL = "Cache-Control";
    // Each API has a production and a QA URL; the manager's URL getters pick one by mIsQa unless
    // an override has been set.
    public static final String WATCH_API_PROD_URL = "https://watch.product.api.broadcaster.example/api/product/v3/";
    public static final String WATCH_API_QA_URL = "https://watch.product.api.dev.broadcaster.example/api/product/v3/";
    public static final String PRODUCT_API_PROD_URL = "https://hub.api.broadcaster.example/apis/mainapp/v1/";
    public static final String PRODUCT_API_QA_URL = "https://hub.api.qa.broadcaster.example/apis/mainapp/v1/";
    public static final String FAN_API_PROD_URL = "https://fan.api.broadcaster.example/apis/v2/";
    public static final String FAN_API_QA_URL = "https://fan.api.qa.broadcasterqa.example/apis/v2/";
    // Retrofit needs a base URL even though every call takes an @Url argument: an absolute URL
    // replaces this one, while a relative URL is resolved against it.
    public static final String BASE_URL = "https://api.broadcaster.example/";
    // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
    public static final int CACHE_SIZE = 10 * 1024 * 1024;
    // Retrofit proxy built in init; each request method below delegates to it unchanged.
    private final EspnService mEspnService;
    // When the URL overrides are null or empty, true selects the QA hosts and false the production
    // hosts.
    protected boolean mIsQa;
    // Optional overrides copied from Options in init; null or "" falls back to the built-in host
    // for the current environment.
    protected String mFanApiUrl = null;
    protected String mProductApiUrl = null;
    protected String mWatchApiUrl = null;
    // init writes this under the class lock, and getInstance reads it without locking.
    static EspnHttpManager sEspnHttpManager;

    // Throws so that no instance can exist without a service to delegate to.
    EspnHttpManager() {
        throw new InstantiationError("Default constructor called for singleton");
    }

    // Used by init to wrap the generated service; the URL fields keep their null defaults until
    // init sets them.
    EspnHttpManager(EspnService espnService) {
        mEspnService = espnService;
    }

    // Returns null until init has stored an instance.
    public static EspnHttpManager getInstance() {
        return sEspnHttpManager;
    }

    /**
     * Specify the client options to use for network requests.
     *
     * @param converterFactory (optional)
     * @return the manager instance
     */
    public synchronized static EspnHttpManager init(
            Context context,
            Options options,
            Converter.Factory converterFactory
    ) {
        // Only the first call builds anything; later calls return the existing instance and ignore
        // their context, options and factory. Because the method is synchronized on the class,
        // concurrent first calls still build a single instance.
        if (sEspnHttpManager == null) {

            // Default Options leave every flag false: no query parameters, logging at NONE,
            // production hosts, and no URL overrides.
            if (options == null) {
                options = Options.getDefaultOptions();
            }

            if (converterFactory == null) {
                converterFactory = createDefaultConverterFactory();
            }

            CallAdapter.Factory callAdapterFactory = RxJava2CallAdapterFactory.create();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the logger added next
            // sees the URL with the appended parameters.
            if (options.areDefaultQueryParametersEnabled()) {
                builder.addInterceptor(createQueryInterceptor(options));
            }
            builder.addInterceptor(createHttpLoggingInterceptor(options.isLoggingEnabled()));
            // The context is used here, so it must be non-null on the first call.
            builder.cache(createCache(context));
            // Connect, write and read each time out after 15 seconds.
            OkHttpClient okHttpClient = builder.connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

            // Retrofit tries converters in order, and the scalars factory only claims String and
            // primitive types. Registering it first lets getString receive the raw body, while the
            // model responses go to the supplied or Moshi factory.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(callAdapterFactory).build();

            EspnService espnService = retrofit.create(EspnService.class);
            sEspnHttpManager = new EspnHttpManager(espnService);
            // The URL overrides are copied even when null; the getters then fall back per
            // environment.
            sEspnHttpManager.setQa(options.isQa());
            sEspnHttpManager.setProductApiUrl(options.getProductApiUrl());
            sEspnHttpManager.setFanApiUrl(options.getFanApiUrl());
            sEspnHttpManager.setWatchApiUrl(options.getWatchApiUrl());
        }
        return sEspnHttpManager;
    }

    // BODY logs request and response lines, headers and bodies. With NONE the interceptor is still
    // installed but logs nothing.
    private static HttpLoggingInterceptor createHttpLoggingInterceptor(boolean loggingEnabled) {
        HttpLoggingInterceptor.Level logLevel = loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(logLevel);
        return httpLoggingInterceptor;
    }

    private static Cache createCache(Context context) {
        // Responses are cached in a "responses" subdirectory of the app's cache directory.
        File cacheDirectory = new File(context.getCacheDir(), "responses");
        return new Cache(cacheDirectory, CACHE_SIZE);
    }

    public static final int MAX_AGE = 60; // read from cache for 1 minute
    // 60 * 60 * 24 * 28 = 2,419,200 seconds.
    public static final int MAX_STALE = 60 * 60 * 24 * 28; // tolerate 4-weeks stale

    // Returns false both when there is no active network (a null NetworkInfo) and when the active
    // one is not connected.
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Lets the request go to the network first, then replaces the response's Cache-Control header
    // according to connectivity at that moment. Online it becomes "public, max-age=60"; offline it
    // becomes "public, only-if-cached, max-stale=2419200".
    private static Interceptor createCacheInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                if (isNetworkAvailable(context)) {
                    return response.newBuilder().header(CACHE_CONTROL, "public, max-age=" + MAX_AGE).build();
                } else {
                    return response.newBuilder().header(CACHE_CONTROL, "public, only-if-cached, max-stale=" + MAX_STALE).build();
                }
            }
        };
    }

    // The interceptor keeps the Options reference, and its getters run on every request, so
    // setters called on that Options after init change the parameters sent later.
    private static Interceptor createQueryInterceptor(@NonNull final Options options) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter(PLATFORM, options.getPlatform())
                        .addQueryParameter(DEVICE, options.getDevice())
                        .addQueryParameter(REGION, options.getRegion())
                        .addQueryParameter(PROFILE, options.getProfile())
                        .addQueryParameter(LOCALE, options.getLocale())
                        .addQueryParameter(VERSION, options.getVersion())
                        .build();
                // The request is copied with only the URL swapped; method, headers and body are
                // kept.
                Request newRequest = request.newBuilder().url(url).build();

                return chain.proceed(newRequest);
            }
        };
    }

    public static ObjectMapper createObjectMapper() {
        return DependencyProvider.provideJacksonObjectMapper();
    }

    // Used by init when no converter factory is passed.
    private static Converter.Factory createDefaultConverterFactory() {
        return MoshiConverterFactory.create();
    }

    public boolean isQA() {
        return mIsQa;
    }

    public void setQa(boolean qa) {
        mIsQa = qa;
    }

    // TextUtils.isEmpty treats null and "" alike. For example, with no override and mIsQa true
    // this returns PRODUCT_API_QA_URL, and with mIsQa false it returns PRODUCT_API_PROD_URL.
    @NonNull
    public String getProductApiUrl() {
        if (!TextUtils.isEmpty(mProductApiUrl)) {
            return mProductApiUrl;
        }
        return mIsQa ? PRODUCT_API_QA_URL : PRODUCT_API_PROD_URL;
    }

    // Passing null or "" restores the environment default on the next get.
    public void setProductApiUrl(String productApiUrl) {
        mProductApiUrl = productApiUrl;
    }

    // Same rule as getProductApiUrl: a non-empty override first, otherwise the QA or production
    // fan URL.
    @NonNull
    public String getFanApiUrl() {
        if (!TextUtils.isEmpty(mFanApiUrl)) {
            return mFanApiUrl;
        }
        return mIsQa ? FAN_API_QA_URL : FAN_API_PROD_URL;
    }

    public void setFanApiUrl(String fanApiUrl) {
        mFanApiUrl = fanApiUrl;
    }

    // Same rule as getProductApiUrl, applied to the watch URLs.
    @NonNull
    public String getWatchApiUrl() {
        if (!TextUtils.isEmpty(mWatchApiUrl)) {
            return mWatchApiUrl;
        }
        return mIsQa ? WATCH_API_QA_URL : WATCH_API_PROD_URL;
    }

    public void setWatchApiUrl(String watchApiUrl) {
        mWatchApiUrl = watchApiUrl;
    }

    // Returns the raw response body as text, through the scalars converter registered first in
    // init.
    @Override
    public Observable<String> getString(@Url String url) {
        return mEspnService.getString(url);
    }

    // The RxJava2 adapter returns a cold Observable: nothing is sent until subscription, and the
    // call then runs on the subscribing thread.
    @Override
    public Observable<AnalyticsResponse> getAnalyticsResponse(@Url String url) {
        return mEspnService.getAnalyticsResponse(url);
    }

    @Override
    public Observable<BreakingNewsResponse> getBreakingNewsResponse(@Url String url) {
        return mEspnService.getBreakingNewsResponse(url);
    }

    @Override
    public Observable<ClubhouseResponse> getClubhouseResponse(@Url String url) {
        return mEspnService.getClubhouseResponse(url);
    }

    @Override
    public Observable<DateFormatsResponse> getDateFormatsResponse(@Url String url) {
        return mEspnService.getDateFormatsResponse(url);
    }

    @Override
    public Observable<EditionsResponse> getEditionsResponse(@Url String url) {
        return mEspnService.getEditionsResponse(url);
    }

    @Override
    public Observable<EventsResponse> getEventsResponse(@Url String url) {
        return mEspnService.getEventsResponse(url);
    }

    @Override
    public Observable<MenuResponse> getMenuResponse(@Url String url) {
        return mEspnService.getMenuResponse(url);
    }

    @Override
    public Observable<OneFeedResponse> getOneFeedResponse(@Url String url) {
        return mEspnService.getOneFeedResponse(url);
    }

    @Override
    public Observable<StartupResponse> getStartupResponse(@Url String url) {
        return mEspnService.getStartupResponse(url);
    }

    @Override
    public Observable<SettingsResponse> getSettingsResponse(@Url String url) {
        return mEspnService.getSettingsResponse(url);
    }

    @Override
    public Observable<TabBarResponse> getTabBarResponse(@Url String url) {
        return mEspnService.getTabBarResponse(url);
    }

    @Override
    public Observable<TimezonesResponse> getTimezonesResponse(@Url String url) {
        return mEspnService.getTimezonesResponse(url);
    }

    @Override
    public Observable<TranslationsResponse> getTranslationsResponse(@Url String url) {
        return mEspnService.getTranslationsResponse(url);
    }

    @Override
    public Observable<UrlFormatsResponse> getUrlFormatsResponse(@Url String url) {
        return mEspnService.getUrlFormatsResponse(url);
    }

    @Override
    public Observable<RecommendationsResponse> getRecommendationsResponse(@Url String url) {
        return mEspnService.getRecommendationsResponse(url);
    }

    @Override
    public Observable<StartupModulesResponse> getStartupModulesResponse(@Url String url) {
        return mEspnService.getStartupModulesResponse(url);
    }

    // The three watch-style endpoints all parse into WatchResponse; only the caller's URL tells
    // them apart.
    @Override
    public Observable<WatchResponse> getEspnPlusResponse(@Url String url) {
        return mEspnService.getEspnPlusResponse(url);
    }

    @Override
    public Observable<WatchResponse> getOnDemandResponse(@Url String url) {
        return mEspnService.getOnDemandResponse(url);
    }

    @Override
    public Observable<WatchResponse> getWatchResponse(@Url String url) {
        return mEspnService.getWatchResponse(url);
    }


    // Mutable settings holder read by init and, for the query values, by the query interceptor on
    // every request.
    public static class Options {

        /**
         * Boolean settings default to false when an Options is built with the no-argument
         * constructor.
         */
        private boolean areDefaultQueryParametersEnabled;

        private boolean isQa;

        private boolean isLoggingEnabled;
        /**
         * Query values stay null until set; their getters substitute the class defaults instead of
         * returning null.
         */
        private String device;
        private String platform;
        private String region;
        private String locale;
        private String version;
        private String profile;

        private String productApiUrl;
        private String fanApiUrl;
        private String watchApiUrl;


        /**
         * Returns a new instance on each call, so changing one result never affects another.
         */
        public static Options getDefaultOptions() {
            return new Options();
        }

        public Options() {
        }

        public boolean areDefaultQueryParametersEnabled() {
            return areDefaultQueryParametersEnabled;
        }

        public void setDefaultQueryParametersEnabled(boolean defaultQueryParametersEnabled) {
            areDefaultQueryParametersEnabled = defaultQueryParametersEnabled;
        }

        public boolean isQa() {
            return isQa;
        }

        public void setQa(boolean qa) {
            isQa = qa;
        }

        public boolean isLoggingEnabled() {
            return isLoggingEnabled;
        }

        public void setLoggingEnabled(boolean loggingEnabled) {
            isLoggingEnabled = loggingEnabled;
        }

        /**
         * For example, a device of null or "" yields "handset", while "tablet" is returned as is.
         */
        public String getDevice() {
            if (!TextUtils.isEmpty(device)) {
                return device;
            }
            return HANDSET;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getPlatform() {
            if (!TextUtils.isEmpty(platform)) {
                return platform;
            }
            return ANDROID;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRegion() {
            if (!TextUtils.isEmpty(region)) {
                return region;
            }
            return US;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * The URL getters return the raw value, possibly null; defaults are applied by the
         * manager's getters.
         */
        public String getProductApiUrl() {
            return productApiUrl;
        }

        public void setProductApiUrl(String productApiUrl) {
            this.productApiUrl = productApiUrl;
        }

        public String getFanApiUrl() {
            return fanApiUrl;
        }

        public void setFanApiUrl(String fanApiUrl) {
            this.fanApiUrl = fanApiUrl;
        }

        public String getWatchApiUrl() {
            return watchApiUrl;
        }

        public void setWatchApiUrl(String watchApiUrl) {
            this.watchApiUrl = watchApiUrl;
        }

        public String getLocale() {
            if (!TextUtils.isEmpty(locale)) {
                return locale;
            }
            return US;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        /**
         * Falls back to "11" when unset or empty.
         */
        public String getVersion() {
            if (!TextUtils.isEmpty(version)) {
                return version;
            }
            return ELEVEN;
        }

        public String getProfile() {
            if (!TextUtils.isEmpty(profile)) {
                return profile;
            }
            return SPORTSCENTER_V1;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Copies every builder field once, so later builder calls do not change an Options that
         * has already been built.
         */
        public Options(Builder builder) {
            fanApiUrl = builder.fanApiUrl;
            productApiUrl = builder.productApiUrl;
            watchApiUrl = builder.watchApiUrl;
            isLoggingEnabled = builder.isLoggingEnabled;
            isQa = builder.isQa;
            areDefaultQueryParametersEnabled = builder.areDefaultQueryParametersEnabled;
            device = builder.device;
            locale = builder.locale;
            platform = builder.platform;
            profile = builder.profile;
            version = builder.version;
            region = builder.region;
        }

        /**
         * Unset strings stay null and flags stay false, so Options applies the same fallbacks as
         * with the default constructor. The platform setter is named setPlatform, unlike the other
         * setters.
         */
        public static class Builder {
            private String fanApiUrl;
            private boolean isQa;
            private String productApiUrl;
            private String watchApiUrl;
            private boolean areDefaultQueryParametersEnabled;
            private String device;
            private String locale;
            private String platform;
            private String profile;
            private String version;
            private String region;

            private boolean isLoggingEnabled;

            public Builder() {
            }

            public Builder device(String val) {
                device = val;
                return this;
            }

            public Builder fanApiUrl(String val) {
                fanApiUrl = val;
                return this;
            }

            public Builder isLoggingEnabled(boolean val) {
                isLoggingEnabled = val;
                return this;
            }

            public Builder isQa(boolean val) {
                isQa = val;
                return this;
            }

            public Builder areDefaultQueryParametersEnabled(boolean val) {
                areDefaultQueryParametersEnabled = val;
                return this;
            }

            public Builder locale(String val) {
                locale = val;
                return this;
            }

            public Builder setPlatform(String val) {
                platform = val;
                return this;
            }

            public Builder productApiUrl(String val) {
                productApiUrl = val;
                return this;
            }

            public Builder watchApiUrl(String val) {
                watchApiUrl = val;
                return this;
            }

            public Builder profile(String val) {
                profile = val;
                return this;
            }

            public Builder region(String val) {
                region = val;
                return this;
            }

            public Builder version(String val) {
                version = val;
                return this;
            }

            /**
             * Each call creates a separate Options, so one builder can produce several independent
             * copies.
             */
            public Options build() {
                return new Options(this);
            }
        }
    }
}
