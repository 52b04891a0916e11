/*
 * Returns the module's MediaApi through get(), which forwards to the static mediaApi using the
 * module captured at construction.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.media.MediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_MediaApiFactory implements Factory<MediaApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MediaApi get() {
    return mediaApi(module);
  }

  public static ExoPlaybackSessionModule_MediaApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaApiFactory(module);
  }

  public static MediaApi mediaApi(ExoPlaybackSessionModule instance) {
    MediaApi api = instance.mediaApi();
    // A null MediaApi from the module is turned into a NullPointerException at this point, not
    // passed on.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
