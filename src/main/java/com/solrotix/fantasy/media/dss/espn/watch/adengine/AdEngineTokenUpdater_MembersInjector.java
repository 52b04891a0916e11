/*
 * Sets an AdEngineTokenUpdater's OkHttpClient and Session fields from two providers. injectMembers
 * asks each provider for a value on every call and passes it to the static setters, which can also
 * be called alone to set one field.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine;

import com.jalnovo.sdk.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AdEngineTokenUpdater_MembersInjector implements MembersInjector<AdEngineTokenUpdater> {

    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Session> bamsdkSessionProvider;

    public AdEngineTokenUpdater_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Session> bamsdkSessionProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.bamsdkSessionProvider = bamsdkSessionProvider;
    }

    public static MembersInjector<AdEngineTokenUpdater> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Session> bamsdkSessionProvider) {
        return new AdEngineTokenUpdater_MembersInjector(okHttpClientProvider, bamsdkSessionProvider);
    }

    @Override
    public void injectMembers(AdEngineTokenUpdater instance) {
        // The client is assigned before the session. A provider that builds new objects yields
        // fresh instances on each injection.
        injectOkHttpClient(instance, okHttpClientProvider.get());
        injectBamsdkSession(instance, bamsdkSessionProvider.get());
    }

    public static void injectOkHttpClient(AdEngineTokenUpdater instance, OkHttpClient okHttpClient) {
        // Writes the field directly, so the target field must stay visible to this package.
        instance.okHttpClient = okHttpClient;
    }

    public static void injectBamsdkSession(AdEngineTokenUpdater instance, Session bamsdkSession) {
        instance.bamsdkSession = bamsdkSession;
    }
}
