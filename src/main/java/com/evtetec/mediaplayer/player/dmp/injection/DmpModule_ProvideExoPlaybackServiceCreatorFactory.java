/*
 * Builds an ExoPlaybackServiceCreator for injection by delegating to
 * DmpModule.provideExoPlaybackServiceCreator. The instance get() pulls a MediaApi, SessionApi,
 * BookmarksApi and Application from its four providers and hands them to the static provide
 * method, which callers holding ready values can also use directly. The module and providers are
 * fixed at construction and shared by every get() call.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.app.Application;

import com.jalnovo.sdk.bookmarks.BookmarksApi;
import com.jalnovo.sdk.media.MediaApi;
import com.jalnovo.sdk.session.SessionApi;
import com.solrotix.media.init.wrapper.ExoPlaybackServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideExoPlaybackServiceCreatorFactory implements Factory<ExoPlaybackServiceCreator> {
    private final DmpModule module;
    private final Provider<MediaApi> mediaApiProvider;
    private final Provider<SessionApi> sessionApiProvider;
    private final Provider<BookmarksApi> bookmarksApiProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Private, so instances come only through create(); the arguments are stored as given, with no
     * null checks.
     */
    private DmpModule_ProvideExoPlaybackServiceCreatorFactory(DmpModule module, Provider<MediaApi> mediaApiProvider, Provider<SessionApi> sessionApiProvider, Provider<BookmarksApi> bookmarksApiProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.mediaApiProvider = mediaApiProvider;
        this.sessionApiProvider = sessionApiProvider;
        this.bookmarksApiProvider = bookmarksApiProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DmpModule_ProvideExoPlaybackServiceCreatorFactory create(DmpModule module, Provider<MediaApi> mediaApiProvider, Provider<SessionApi> sessionApiProvider, Provider<BookmarksApi> bookmarksApiProvider, Provider<Application> applicationProvider) {
        return new DmpModule_ProvideExoPlaybackServiceCreatorFactory(module, mediaApiProvider, sessionApiProvider, bookmarksApiProvider, applicationProvider);
    }

    public static ExoPlaybackServiceCreator provideExoPlaybackServiceCreator(DmpModule instance, MediaApi mediaApi, SessionApi sessionApi, BookmarksApi bookmarksApi, Application app) {
        ExoPlaybackServiceCreator creator = instance.provideExoPlaybackServiceCreator(mediaApi, sessionApi, bookmarksApi, app);
        // The module's result goes through Preconditions.d before it is returned; nothing else
        // inspects it here.
        Preconditions.d(creator);
        return creator;
    }

    @Override
    public ExoPlaybackServiceCreator get() {
        // Java evaluates arguments left to right, so the providers are queried once each in the
        // order media, session, bookmarks, application, and the module method runs again on every
        // get() call.
        return provideExoPlaybackServiceCreator(this.module, this.mediaApiProvider.get(), this.sessionApiProvider.get(), this.bookmarksApiProvider.get(), this.applicationProvider.get());
    }
}
