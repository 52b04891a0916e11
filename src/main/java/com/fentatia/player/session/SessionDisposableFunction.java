package com.fentatia.player.session;

import com.jalnovo.sdk.media.PlaybackIntent;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * Captures the intent and store so startPlaybackSession can be called later with the Disposable
 * passed to invoke.
 */
public final class SessionDisposableFunction
  implements Function1 {
  public final PlaybackIntent intent;
  public final SessionStore store;
  
  public SessionDisposableFunction(PlaybackIntent intent, SessionStore store) {
    this.intent = intent;
    this.store = store;
  }

  /**
   * Invokes the function with the specified argument.
   *
   * @param p1 the parameter of the function
   * @return the result of the function
   */
  @Override
  public final Object invoke(Object p1) {
    // The argument must be a Disposable or the cast throws.
    return SessionStore.startPlaybackSession(intent, store, (Disposable) p1);
  }
}
