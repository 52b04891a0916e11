/*
 * Supplies a PaywallManager that PaywallServiceModule builds from the client Application and a
 * PaywallFileManager, the type the file manager factory in this package produces. get pulls both
 * values from their providers and delegates to the static providePaywallManager. That method
 * returns the module's result once it passes the null check.
 */
package com.evtetec.paywall.module;

import android.app.Application;

import com.solrotix.billing.utils.PaywallManager;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PaywallFileManager;
import unnamed.Preconditions;

public final class PaywallServiceModule_ProvidePaywallManagerFactory implements Factory<PaywallManager> {
  public final PaywallServiceModule module;

  public final Provider<Application> clientApplicationProvider;

  public final Provider<PaywallFileManager> paywallFileManagerProvider;

  public PaywallServiceModule_ProvidePaywallManagerFactory(PaywallServiceModule module,
      Provider<Application> clientApplicationProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider) {
    this.module = module;
    this.clientApplicationProvider = clientApplicationProvider;
    this.paywallFileManagerProvider = paywallFileManagerProvider;
  }

  /**
   * Arguments are evaluated left to right: the Application provider runs before the file manager
   * provider, and an exception from the first skips the second and the module call.
   */
  @Override
  public PaywallManager get() {
    return providePaywallManager(module, clientApplicationProvider.get(), paywallFileManagerProvider.get());
  }

  public static PaywallServiceModule_ProvidePaywallManagerFactory create(
      PaywallServiceModule module, Provider<Application> clientApplicationProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider) {
    return new PaywallServiceModule_ProvidePaywallManagerFactory(module, clientApplicationProvider, paywallFileManagerProvider);
  }

  /**
   * Callers may pass their own module, Application and file manager here, without creating a
   * factory.
   */
  public static PaywallManager providePaywallManager(PaywallServiceModule instance,
      Application application, PaywallFileManager paywallFileManager) {
    return Preconditions.checkNotNull(instance.providePaywallManager(application, paywallFileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
