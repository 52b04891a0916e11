/*
 * Supplies MediaParametersProvider objects, which take no constructor arguments, through a single
 * factory instance kept in InstanceHolder.
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

public final class MediaParametersProvider_Factory implements Factory<MediaParametersProvider> {
  @Override
  public MediaParametersProvider get() {
    return newInstance();
  }

  public static MediaParametersProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MediaParametersProvider newInstance() {
    return new MediaParametersProvider();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field the first time InstanceHolder is touched, which happens on
     * the first create() call, and class initialisation runs only once.
     */
    private static final MediaParametersProvider_Factory INSTANCE = new MediaParametersProvider_Factory();

    private InstanceHolder() {}

    public static MediaParametersProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
