/*
 * Builds DefaultWorkManagerExtension instances for Dagger, taking a BackgroundWorkManager from the
 * held provider on every call to get.
 */
package com.fentatia.sdk4.internal.workmanager;

import com.fentatia.sdk4.workmanager.internal.BackgroundWorkManager;
import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultWorkManagerExtension_Factory implements Factory<DefaultWorkManagerExtension> {
  private final Provider<BackgroundWorkManager> backgroundWorkManagerProvider;

  public DefaultWorkManagerExtension_Factory(
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider) {
    this.backgroundWorkManagerProvider = backgroundWorkManagerProvider;
  }

  @Override
  public DefaultWorkManagerExtension get() {
    // The provider is queried each time get runs, so any reuse of the BackgroundWorkManager
    // depends on how that provider is scoped.
    return new DefaultWorkManagerExtension(backgroundWorkManagerProvider.get());
  }

  public static DefaultWorkManagerExtension_Factory create(
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider) {
    return new DefaultWorkManagerExtension_Factory(backgroundWorkManagerProvider);
  }
}
