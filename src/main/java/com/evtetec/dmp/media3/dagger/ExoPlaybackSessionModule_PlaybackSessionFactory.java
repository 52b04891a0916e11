/*
 * Supplies the PlaybackSession binding. It takes an ExoPlaybackSession from the injected provider,
 * passes it to the module's playbackSession method, and null-checks the result. Nothing is cached,
 * so each get() asks both the provider and the module again.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.media3.ExoPlaybackSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlaybackSessionModule_PlaybackSessionFactory implements Factory<PlaybackSession> {
  private final ExoPlaybackSessionModule module;

  /**
   * Source of the ExoPlaybackSession argument; this class never reads it at construction time.
   */
  private final Provider<ExoPlaybackSession> sessionProvider;

  public ExoPlaybackSessionModule_PlaybackSessionFactory(ExoPlaybackSessionModule module,
      Provider<ExoPlaybackSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ExoPlaybackSessionModule_PlaybackSessionFactory create(ExoPlaybackSessionModule module,
      Provider<ExoPlaybackSession> sessionProvider) {
    return new ExoPlaybackSessionModule_PlaybackSessionFactory(module, sessionProvider);
  }

  public static PlaybackSession playbackSession(ExoPlaybackSessionModule instance,
      ExoPlaybackSession session) {
    PlaybackSession playbackSession = instance.playbackSession(session);
    // If the module returns null, this throws NullPointerException, so callers never receive a
    // null session.
    Preconditions.checkNotNullFromProvides(playbackSession);
    return playbackSession;
  }

  @Override
  public PlaybackSession get() {
    // The provider is read only when get() runs, so the provider alone decides whether the wrapped
    // session is shared.
    return playbackSession(module, sessionProvider.get());
  }
}
