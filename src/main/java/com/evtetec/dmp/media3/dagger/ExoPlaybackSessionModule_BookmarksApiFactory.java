/*
 * Exposes the module's bookmarksApi() method as an injectable BookmarksApi, calling the module
 * anew on every get() and rejecting a null result.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.bookmarks.BookmarksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_BookmarksApiFactory implements Factory<BookmarksApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_BookmarksApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public BookmarksApi get() {
    return bookmarksApi(module);
  }

  public static ExoPlaybackSessionModule_BookmarksApiFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_BookmarksApiFactory(module);
  }

  public static BookmarksApi bookmarksApi(ExoPlaybackSessionModule instance) {
    BookmarksApi api = instance.bookmarksApi();
    // Throws a NullPointerException when the module yields null, so consumers always get an
    // instance.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
