/*
 * Hands out MediaItemPayloadProvider objects, which need no dependencies, through one shared
 * factory object held in a lazily loaded holder class.
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

public final class MediaItemPayloadProvider_Factory implements Factory<MediaItemPayloadProvider> {
  @Override
  public MediaItemPayloadProvider get() {
    // Constructs a new MediaItemPayloadProvider on each call; the factory itself is shared, but
    // its products are not.
    return newInstance();
  }

  public static MediaItemPayloadProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MediaItemPayloadProvider newInstance() {
    return new MediaItemPayloadProvider();
  }

  public static final class InstanceHolder {
    private static final MediaItemPayloadProvider_Factory INSTANCE = new MediaItemPayloadProvider_Factory();

    private InstanceHolder() {}

    public static MediaItemPayloadProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
