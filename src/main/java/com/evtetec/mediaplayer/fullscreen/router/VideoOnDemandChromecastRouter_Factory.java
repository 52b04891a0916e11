/*
 * Supplies VideoOnDemandChromecastRouter objects, which take no constructor arguments; the factory
 * holds no state, so one shared factory is kept in InstanceHolder and create() returns it.
 */
package com.evtetec.mediaplayer.fullscreen.router;

import dagger.internal.Factory;

public final class VideoOnDemandChromecastRouter_Factory implements Factory<VideoOnDemandChromecastRouter> {
  @Override
  public VideoOnDemandChromecastRouter get() {
    // Only the factory is shared; each call still builds a new router.
    return newInstance();
  }

  public static VideoOnDemandChromecastRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link VideoOnDemandChromecastRouter#VideoOnDemandChromecastRouter}. */
  public static VideoOnDemandChromecastRouter newInstance() {
    return new VideoOnDemandChromecastRouter();
  }

  public static final class InstanceHolder {
    private static final VideoOnDemandChromecastRouter_Factory INSTANCE = new VideoOnDemandChromecastRouter_Factory();

    private InstanceHolder() {}

    public static VideoOnDemandChromecastRouter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
