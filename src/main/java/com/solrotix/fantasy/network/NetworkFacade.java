/*
 * Keeps one static instance that builds two Retrofit services over a shared OkHttpClient: a Moshi
 * one for video metadata and a SimpleXML one for VMAP ad documents. initialize must run before
 * getInstance returns anything but null. Both request methods run the call on the io scheduler,
 * deliver results to the observer on the Android main thread, and return the Subscription so
 * callers can cancel.
 */
package com.solrotix.fantasy.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.model.VMAP;
import com.solrotix.fantasy.network.response.media.VideoResponse;
import com.solrotix.utilities.SharedPreferenceHelper;

import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkFacade {

    private static NetworkFacade instance;

    private static final String PARAM_PLATFORM_ANDROID = "android";
    private static final String PARAM_APPNAME_FANTASY = "fantasy";

    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    private RxJavaCallAdapterFactory rxAdapter;
    private FantasyLMAPI fantasyLMAPI;
    private BrightcoveAPI brightcoveAPI;
    private Retrofit moshiRetrofit;
    private Retrofit simpleXmlRetrofit;

    private CaptioningManager mCaptioningManager;

    private NetworkFacade(final Context context) {
        OkHttpClient okHttpClient = builder.build();

        // Both Retrofit instances use this adapter, so every Observable they return subscribes on
        // the io scheduler by default.
        rxAdapter = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());

        moshiRetrofit = new Retrofit.Builder()
                .baseUrl("http://games.example/")
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(rxAdapter)
                .client(okHttpClient)
                .build();
        fantasyLMAPI = moshiRetrofit.create(FantasyLMAPI.class);

        simpleXmlRetrofit = new Retrofit.Builder()
                .baseUrl("http://games.example/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(rxAdapter)
                .client(okHttpClient)
                .build();
        brightcoveAPI = simpleXmlRetrofit.create(BrightcoveAPI.class);

        // Read on each requestVideo call to fill closedCaptionOn from the system caption setting.
        mCaptioningManager = (CaptioningManager)context.getSystemService(Context.CAPTIONING_SERVICE);
    }

    /**
     * Each call replaces the stored instance and builds new clients, while earlier references keep
     * their old objects.
     */
    public static NetworkFacade initialize(Context context) {
        instance = new NetworkFacade(context);
        return instance;
    }

    public static NetworkFacade getInstance() {
        return instance;
    }

    public Subscription requestVideo(Observer<VideoResponse> observer, String id) {

        Context context = ESPNFantasyApplication.getSingleton();

        String baseVideoApiUrl;

        // A non-empty videoAPIURL value in the video_api_prefs file overrides the resource URL; a
        // null or empty value falls back to R.string.baseVideoUrl.
        String baseDebugUrl = SharedPreferenceHelper.getValueSharedPrefs(context, "com.solrotix.fantasy.video_api_prefs",
                "videoAPIURL", null);
        if (!TextUtils.isEmpty(baseDebugUrl)) {
            baseVideoApiUrl = baseDebugUrl;
        } else {
            baseVideoApiUrl = context.getResources().getString(R.string.baseVideoUrl);
        }

        // getCountry gives "US" for the locale en_US, or an empty string when the default locale
        // has no country. supportsAds is always sent as true.
        return fantasyLMAPI.getVideo(baseVideoApiUrl, id, PARAM_PLATFORM_ANDROID, Locale.getDefault().getCountry(), PARAM_APPNAME_FANTASY, true, mCaptioningManager.isEnabled())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription requestPrestitialAd(Observer<VMAP> observer, String url) {
        return brightcoveAPI.getPresitialAd(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
