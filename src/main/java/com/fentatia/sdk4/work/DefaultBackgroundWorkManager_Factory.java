/*
 * Supplies DefaultBackgroundWorkManager instances to Dagger, building each one around a
 * RetryHelper resolved from the held provider.
 */
package com.fentatia.sdk4.work;

import com.fentatia.shadow.dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBackgroundWorkManager_Factory implements Factory<DefaultBackgroundWorkManager> {
  private final Provider<RetryHelper> retryHelperProvider;

  public DefaultBackgroundWorkManager_Factory(Provider<RetryHelper> retryHelperProvider) {
    this.retryHelperProvider = retryHelperProvider;
  }

  @Override
  public DefaultBackgroundWorkManager get() {
    // A new manager is built on every call; the RetryHelper comes from the provider at that
    // moment.
    return new DefaultBackgroundWorkManager(retryHelperProvider.get());
  }

  public static DefaultBackgroundWorkManager_Factory create(
      Provider<RetryHelper> retryHelperProvider) {
    return new DefaultBackgroundWorkManager_Factory(retryHelperProvider);
  }
}
