/*
 * Supplies a BamAuthenticator by handing a BaseUserEntitlementManager, fetched from its provider,
 * to the module's provideBamAuthenticator. The get() path and the static provideBamAuthenticator
 * path share one body, so a caller that already holds a manager can skip the provider. Its result
 * type matches the bamAuthenticatorProvider that the view factory reads.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.solrotix.billing.BamAuthenticator;
import com.solrotix.billing.BaseUserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModule_ProvideBamAuthenticatorFactory implements Factory<BamAuthenticator> {
    private final BtmpViewModule module;
    private final Provider<BaseUserEntitlementManager> userEntitlementManagerProvider;

    public BtmpViewModule_ProvideBamAuthenticatorFactory(BtmpViewModule module, Provider<BaseUserEntitlementManager> userEntitlementManagerProvider) {
        this.module = module;
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
    }

    public static BtmpViewModule_ProvideBamAuthenticatorFactory create(BtmpViewModule module, Provider<BaseUserEntitlementManager> userEntitlementManagerProvider) {
        return new BtmpViewModule_ProvideBamAuthenticatorFactory(module, userEntitlementManagerProvider);
    }

    public static BamAuthenticator provideBamAuthenticator(BtmpViewModule instance, BaseUserEntitlementManager userEntitlementManager) {
        // The result is passed to Preconditions.checkNotNullFromProvides before it is returned, in
        // both the instance path and the static path.
        BamAuthenticator provideBamAuthenticator = instance.provideBamAuthenticator(userEntitlementManager);
        // Throws NullPointerException if the module returned null, so a null never reaches an
        // injection site.
        Preconditions.checkNotNullFromProvides(provideBamAuthenticator);
        return provideBamAuthenticator;
    }

    @Override // javax.inject.Provider
    public BamAuthenticator get() {
        // The entitlement manager is fetched again on each get(), and the factory keeps no
        // authenticator between calls.
        return provideBamAuthenticator(this.module, this.userEntitlementManagerProvider.get());
    }
}
