/*
 * Declares the Retrofit GET calls the app makes, with one method per response model, so each
 * caller receives an already-typed object instead of parsing the body itself. No call has a fixed
 * path: the full or relative URL is passed in through @Url and resolved against the Retrofit
 * instance's base URL. Each call returns an RxJava Observable, so the request only runs when
 * something subscribes, and the body is converted by whichever converter the Retrofit instance
 * supplies.
 */
package com.solrotix.http.interfaces;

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

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Handles all of the Retrofit REST call definitions.
 * The methods are narrow in scope ( meaning we have a specific call for each response/model ).
 * This allows the callers to not have to sift through the data, this is done
 * in the models.
 */

public interface EspnService {

    @GET
    Observable<StartupResponse> getStartupResponse(@Url String url);

    @GET
    Observable<OneFeedResponse> getOneFeedResponse(@Url String url);

    @GET
    Observable<MenuResponse> getMenuResponse(@Url String url);

    @GET
    Observable<EditionsResponse> getEditionsResponse(@Url String url);

    @GET
    Observable<DateFormatsResponse> getDateFormatsResponse(@Url String url);

    @GET
    Observable<AnalyticsResponse> getAnalyticsResponse(@Url String url);

    @GET
    Observable<TranslationsResponse> getTranslationsResponse(@Url String url);

    @GET
    Observable<StartupModulesResponse> getStartupModulesResponse(@Url String url);

    @GET
    Observable<EventsResponse> getEventsResponse(@Url String url);

    @GET
    Observable<WatchResponse> getWatchResponse(@Url String url);

    /**
     * This call and getEspnPlusResponse parse into the same WatchResponse model as
     * getWatchResponse, so they differ only in the URL the caller passes.
     */
    @GET
    Observable<WatchResponse> getOnDemandResponse(@Url String url);

    @GET
    Observable<WatchResponse> getEspnPlusResponse(@Url String url);

    /**
     * Returns the raw body as text, which only works if the Retrofit instance has a converter able
     * to produce String.
     */
    @GET
    Observable<String> getString(@Url String url);

    @GET
    Observable<RecommendationsResponse> getRecommendationsResponse(@Url String url);

    @GET
    Observable<BreakingNewsResponse> getBreakingNewsResponse(@Url String url);

    @GET
    Observable<ClubhouseResponse> getClubhouseResponse(@Url String url);

    @GET
    Observable<TabBarResponse> getTabBarResponse(@Url String url);

    @GET
    Observable<SettingsResponse> getSettingsResponse(@Url String url);

    @GET
    Observable<UrlFormatsResponse> getUrlFormatsResponse(@Url String url);

    @GET
    Observable<TimezonesResponse> getTimezonesResponse(@Url String url);
}
