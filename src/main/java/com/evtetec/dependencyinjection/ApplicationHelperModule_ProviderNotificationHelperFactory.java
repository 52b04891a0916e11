/*
 * Produces NotificationHelper objects for the injection graph by fetching the Application from its
 * provider and giving it to ApplicationHelperModule.providerNotificationHelper. The instance get
 * path and the static path share one code route, so a change to the module call affects both. Each
 * get asks the module again, with no caching at this level.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderNotificationHelperFactory implements Factory<NotificationHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderNotificationHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationHelper get() {
    // The provider is consulted on every call rather than once in the constructor, so the
    // Application in use at that moment is the one passed on.
    return providerNotificationHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderNotificationHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderNotificationHelperFactory(module, applicationProvider);
  }

  /**
   * Static form used by components that inline the binding; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NotificationHelper providerNotificationHelper(ApplicationHelperModule instance,
      Application application) {
    NotificationHelper helper = instance.providerNotificationHelper(application);
    // A null from the module fails here with an exception instead of being handed to a consumer.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
