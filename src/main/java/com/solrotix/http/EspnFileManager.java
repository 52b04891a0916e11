/*
 * Answers EspnService calls from bundled Android asset files: each method treats its url argument
 * as an asset path and reads it as UTF-8 text through readStringFromAssets. getString returns that
 * raw text, and every other method parses it with the shared Jackson mapper into its response
 * type. A missing asset or JSON that fails to parse is logged and replaced by a freshly
 * constructed response object, so subscribers get one value instead of an error. Most methods read
 * and parse at call time and wrap the result with Observable.just. The three WatchResponse methods
 * defer that work to subscription through Observable.fromCallable. A process-wide instance is
 * created by init and later fetched with getInstance.
 */
package com.solrotix.http;

import android.content.Context;
import android.util.Log;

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
import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import retrofit2.http.Url;

public class EspnFileManager implements EspnService {

    private static final String TAG = EspnFileManager.class.getSimpleName();

    /**
     * Set once by init and never cleared; it stays null until init runs.
     */
    static EspnFileManager sEspnFileManager;

    private final Context context;
    /**
     * Whatever this mapper is configured to tolerate decides which asset files parse and which
     * fall back to an empty response object.
     */
    private final ObjectMapper mapper;


    /**
     * Synchronized so that concurrent first calls create only one instance; once it exists, later
     * calls return it and ignore their arguments.
     */
    public static synchronized EspnFileManager init(Context context, ObjectMapper mapper) {
        if (sEspnFileManager == null) {
            sEspnFileManager = new EspnFileManager(context, mapper);
        }
        return sEspnFileManager;
    }

    /**
     * Creates nothing and is not synchronized; it returns null if init has not been called yet.
     */
    public static EspnFileManager getInstance() {
        return sEspnFileManager;
    }

    /**
     * Public, so callers can also build separate instances that are not the one init stores.
     */
    public EspnFileManager(Context context, ObjectMapper mapper) {
        this.context = context;
        this.mapper = mapper;
    }


    /**
     * Returns the asset decoded as UTF-8, or null when opening or reading throws IOException, for
     * example when no asset exists at that path. Every caller checks for that null before parsing.
     */
    public String readStringFromAssets(@Nullable String filename) {
        String content = null;
        try {
            InputStream is = context.getAssets().open(filename);

            int size = is.available(); // size of the file in [bytes]
            // The buffer length comes from available(), and the single read below fills it. An
            // empty asset gives a zero-length buffer and an empty string, not null.
            byte[] buffer = new byte[size]; // buffer to store the characters (bytes) of the file

            is.read(buffer);
            is.close();
            content = new String(buffer, "UTF-8");
        } catch (IOException e) {
            // Logged at info level with the stack trace; content keeps its null so callers treat
            // the read as a missing asset.
            Log.i(TAG, "readStringFromAssets(...) failed", e);
        }
        return content;
    }



    /**
     * Wraps whatever readStringFromAssets returned; a missing or unreadable asset gives an empty
     * string, so subscribers always receive one item.
     */
    @Override
    public Observable<String> getString(String url) {
        String fileString = readStringFromAssets(url);
        return Observable.just(fileString != null ? fileString : "");
    }



    @Override
    public Observable<AnalyticsResponse> getAnalyticsResponse(@Url String url) {
        // Built first as the fallback, so an absent asset or unparseable JSON still yields an
        // AnalyticsResponse rather than null.
        AnalyticsResponse analyticsResponse = new AnalyticsResponse();
        // The read and parse run here, on the calling thread, before Observable.just wraps the
        // finished value. Subscribing later or more than once never reads the file again.
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                analyticsResponse = mapper.readValue(fileString, AnalyticsResponse.class);
            } catch (IOException e) {
                // Jackson reports malformed or mismatched JSON as IOException subclasses. Only the
                // message is logged, and the fallback object created above is emitted.
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(analyticsResponse);
    }

    @Override
    public Observable<BreakingNewsResponse> getBreakingNewsResponse(@Url String url) {
        // Same eager read, parse and fallback steps as getAnalyticsResponse, here producing a
        // BreakingNewsResponse.
        BreakingNewsResponse breakingNewsResponse = new BreakingNewsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                breakingNewsResponse = mapper.readValue(fileString, BreakingNewsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(breakingNewsResponse);
    }

    @Override
    public Observable<ClubhouseResponse> getClubhouseResponse(@Url String url) {
        // If the asset exists but its JSON does not map onto ClubhouseResponse, the
        // default-constructed object is emitted unchanged.
        ClubhouseResponse clubhouseResponse = new ClubhouseResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                clubhouseResponse = mapper.readValue(fileString, ClubhouseResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(clubhouseResponse);
    }

    @Override
    public Observable<DateFormatsResponse> getDateFormatsResponse(@Url String url) {
        // Observable.just emits exactly this one object and completes, whether it came from the
        // asset or is the empty fallback.
        DateFormatsResponse dateFormatsResponse = new DateFormatsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                dateFormatsResponse = mapper.readValue(fileString, DateFormatsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(dateFormatsResponse);
    }

    @Override
    public Observable<EditionsResponse> getEditionsResponse(@Url String url) {
        // File I/O happens inside this method itself, so whichever thread calls
        // getEditionsResponse does the read.
        EditionsResponse editionsResponse = new EditionsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                editionsResponse = mapper.readValue(fileString, EditionsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(editionsResponse);
    }

    @Override
    public Observable<WatchResponse> getEspnPlusResponse(@Url final String url) {
        // fromCallable defers the read and parse until subscription, so they run on the
        // subscriber's scheduler, and each new subscription reads the asset again. url is final
        // because the anonymous Callable captures it.
        return Observable.fromCallable(new Callable<WatchResponse>() {
            @Override
            public WatchResponse call() {
                // A new fallback is created inside call(), so separate subscriptions never share
                // one parsed object.
                WatchResponse espnPlusResponse = new WatchResponse();
                String fileString = readStringFromAssets(url);
                if (fileString != null) {
                    try {
                        espnPlusResponse = mapper.readValue(fileString, WatchResponse.class);
                    } catch (IOException e) {
                        Log.i(TAG, e.getMessage());
                    }
                }
                return espnPlusResponse;
            }
        });
    }

    @Override
    public Observable<EventsResponse> getEventsResponse(@Url String url) {
        // Returns to the eager pattern: parsing finishes before the Observable is returned, even
        // if no one subscribes.
        EventsResponse eventsResponse = new EventsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                eventsResponse = mapper.readValue(fileString, EventsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(eventsResponse);
    }

    @Override
    public Observable<MenuResponse> getMenuResponse(@Url String url) {
        // An empty or unreadable menu asset gives a default MenuResponse, not an error signal.
        MenuResponse menuResponse = new MenuResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                menuResponse = mapper.readValue(fileString, MenuResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(menuResponse);
    }

    @Override
    public Observable<WatchResponse> getOnDemandResponse(@Url final String url) {
        // Deferred exactly like getEspnPlusResponse and getWatchResponse. All three parse into
        // WatchResponse, so only the asset path passed in distinguishes their results.
        return Observable.fromCallable(new Callable<WatchResponse>() {
            @Override
            public WatchResponse call() {
                WatchResponse onDemandResponse = new WatchResponse();
                String fileString = readStringFromAssets(url);
                if (fileString != null) {
                    try {
                        onDemandResponse = mapper.readValue(fileString, WatchResponse.class);
                    } catch (IOException e) {
                        Log.i(TAG, e.getMessage());
                    }
                }
                return onDemandResponse;
            }
        });
    }

    @Override
    public Observable<OneFeedResponse> getOneFeedResponse(@Url String url) {
        // Read and parsed at call time like the other non-Watch methods; failures are logged and a
        // new OneFeedResponse is emitted.
        OneFeedResponse oneFeedResponse = new OneFeedResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                oneFeedResponse = mapper.readValue(fileString, OneFeedResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(oneFeedResponse);
    }

    @Override
    public Observable<StartupResponse> getStartupResponse(@Url String url) {
        // Callers cannot tell a missing startup asset from one that parsed to an empty object;
        // both arrive as a StartupResponse value.
        StartupResponse startupResponse = new StartupResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                startupResponse = mapper.readValue(fileString, StartupResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(startupResponse);
    }

    @Override
    public Observable<StartupModulesResponse> getStartupModulesResponse(@Url String url) {
        // Parses into StartupModulesResponse using the same null check and IOException fallback as
        // getStartupResponse.
        StartupModulesResponse startupModulesResponse = new StartupModulesResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                startupModulesResponse = mapper.readValue(fileString, StartupModulesResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(startupModulesResponse);
    }

    @Override
    public Observable<SettingsResponse> getSettingsResponse(@Url String url) {
        // A settings file that fails to read leaves readStringFromAssets returning null, so the
        // mapper is skipped entirely.
        SettingsResponse settingsResponse = new SettingsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                settingsResponse = mapper.readValue(fileString, SettingsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(settingsResponse);
    }

    @Override
    public Observable<TabBarResponse> getTabBarResponse(@Url String url) {
        // Same call-time read and parse, yielding a TabBarResponse or its default-constructed
        // fallback.
        TabBarResponse tabBarResponse = new TabBarResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                tabBarResponse = mapper.readValue(fileString, TabBarResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(tabBarResponse);
    }

    @Override
    public Observable<TimezonesResponse> getTimezonesResponse(@Url String url) {
        // Timezone data is read and parsed before return; an IOException from readValue is logged
        // with its message only.
        TimezonesResponse timezonesResponse = new TimezonesResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                timezonesResponse = mapper.readValue(fileString, TimezonesResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(timezonesResponse);
    }

    @Override
    public Observable<TranslationsResponse> getTranslationsResponse(@Url String url) {
        // The translations asset is loaded fully into memory and parsed in one pass before
        // Observable.just wraps it.
        TranslationsResponse translationsResponse = new TranslationsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                translationsResponse = mapper.readValue(fileString, TranslationsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(translationsResponse);
    }

    @Override
    public Observable<UrlFormatsResponse> getUrlFormatsResponse(@Url String url) {
        // URL format data follows the same eager pattern; the fallback UrlFormatsResponse is
        // emitted when the file is missing or malformed.
        UrlFormatsResponse urlFormatsResponse = new UrlFormatsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                urlFormatsResponse = mapper.readValue(fileString, UrlFormatsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(urlFormatsResponse);
    }

    @Override
    public Observable<RecommendationsResponse> getRecommendationsResponse(@Url String url) {
        // Parses into RecommendationsResponse at call time, keeping the empty instance whenever
        // the text is null or parsing throws.
        RecommendationsResponse recommendationsResponse = new RecommendationsResponse();
        String fileString = readStringFromAssets(url);
        if (fileString != null) {
            try {
                recommendationsResponse = mapper.readValue(fileString, RecommendationsResponse.class);
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
        }
        return Observable.just(recommendationsResponse);
    }

    @Override
    public Observable<WatchResponse> getWatchResponse(@Url final String url) {
        // Deferred like the other WatchResponse methods, so nothing is read until the Observable
        // is subscribed.
        return Observable.fromCallable(new Callable<WatchResponse>() {
            @Override
            public WatchResponse call() {
                WatchResponse watchResponse = new WatchResponse();
                String fileString = readStringFromAssets(url);
                if (fileString != null) {
                    try {
                        watchResponse = mapper.readValue(fileString, WatchResponse.class);
                    } catch (IOException e) {
                        Log.i(TAG, e.getMessage());
                    }
                }
                return watchResponse;
            }
        });
    }
}
