package com.fentatia.player.session;

import com.jalnovo.sdk.media.MediaApi;
import com.jalnovo.sdk.media.MediaDescriptor;
import com.jalnovo.sdk.media.PlaybackContext;

import kotlin.jvm.functions.Function1;

/**
 * Captures the media API and descriptor so fetchPlaybackContext can run once a PlaybackContext
 * arrives.
 */
public final class SessionPlaybackContextFunction
  implements Function1 {
  public final MediaDescriptor descriptor;
  public final MediaApi mediaApi;
  
  public SessionPlaybackContextFunction(MediaApi mediaApi, MediaDescriptor descriptor) {
    this.mediaApi = mediaApi;
    this.descriptor = descriptor;
  }

  /**
   * Invokes the function with the specified argument.
   *
   * @param p1 the parameter of the function
   * @return the result of the function
   */
  @Override
  public final Object invoke(Object p1) {
    // Input must be a PlaybackContext or the cast throws.
    return SessionStore.fetchPlaybackContext(mediaApi, descriptor, (PlaybackContext) p1);
  }
}
