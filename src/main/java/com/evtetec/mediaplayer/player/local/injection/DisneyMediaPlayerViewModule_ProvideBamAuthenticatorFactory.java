/*
 * Produces a g_2 value by resolving a d0 value on each get() and passing it to the module's
 * provideBamAuthenticator method. A null result is rejected before it reaches the caller.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.solrotix.billing.d0;
import com.solrotix.billing.g_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModule_ProvideBamAuthenticatorFactory implements Factory<g_2> {
  private final DisneyMediaPlayerViewModule module;

  /**
   * Resolved anew on every get() and passed straight to the module.
   */
  private final Provider<d0> userEntitlementManagerProvider;

  public DisneyMediaPlayerViewModule_ProvideBamAuthenticatorFactory(
      DisneyMediaPlayerViewModule module,
      Provider<d0> userEntitlementManagerProvider) {
    this.module = module;
    this.userEntitlementManagerProvider = userEntitlementManagerProvider;
  }

  public static DisneyMediaPlayerViewModule_ProvideBamAuthenticatorFactory create(
      DisneyMediaPlayerViewModule module,
      Provider<d0> userEntitlementManagerProvider) {
    return new DisneyMediaPlayerViewModule_ProvideBamAuthenticatorFactory(module, userEntitlementManagerProvider);
  }

  public static g_2 provideBamAuthenticator(DisneyMediaPlayerViewModule instance,
      d0 userEntitlementManager) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideBamAuthenticator(userEntitlementManager));
  }

  @Override
  public g_2 get() {
    // There is no caching here: each call asks both the Provider and the module again.
    return provideBamAuthenticator(module, userEntitlementManagerProvider.get());
  }
}
