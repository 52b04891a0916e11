/*
 * Injects a UserEntitlementManager, a VideoPlaybackPositionManager and an AccountLinkNudger into
 * the matching fields of a DssVideoPlayerCoordinator. injectMembers pulls one value from each
 * provider per call and assigns it directly, so the coordinator's fields must be reachable from
 * this package. The static inject methods let one field be set from a value already in hand,
 * without a provider.
 */
package com.solrotix.fantasy.media.dss.espn;

import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DssVideoPlayerCoordinator_MembersInjector implements MembersInjector<DssVideoPlayerCoordinator> {
    private final Provider<UserEntitlementManager> userEntitlementManagerProvider;
    private final Provider<VideoPlaybackPositionManager> videoPlaybackPositionManagerProvider;
    /**
     * Supplies the value stored in the coordinator's accountNudger field.
     */
    private final Provider<AccountLinkNudger> accountNudgerProvider;

    public DssVideoPlayerCoordinator_MembersInjector(Provider<UserEntitlementManager> userEntitlementManagerProvider, Provider<VideoPlaybackPositionManager> videoPlaybackPositionManagerProvider, Provider<AccountLinkNudger> accountNudgerProvider) {
        this.userEntitlementManagerProvider = userEntitlementManagerProvider;
        this.videoPlaybackPositionManagerProvider = videoPlaybackPositionManagerProvider;
        this.accountNudgerProvider = accountNudgerProvider;
    }

    public static MembersInjector<DssVideoPlayerCoordinator> create(Provider<UserEntitlementManager> userEntitlementManagerProvider,
                                                                    Provider<VideoPlaybackPositionManager> videoPlaybackPositionManagerProvider, Provider<AccountLinkNudger> accountNudgerProvider) {
        // Each create call builds a separate injector that shares the same providers.
        return new DssVideoPlayerCoordinator_MembersInjector(
                userEntitlementManagerProvider,
                videoPlaybackPositionManagerProvider,
                accountNudgerProvider);
    }

    @Override
    public void injectMembers(DssVideoPlayerCoordinator instance) {
        // The order is fixed: entitlement manager, then position manager, then nudger. A throwing
        // provider leaves the later fields unset.
        injectUserEntitlementManager(instance, userEntitlementManagerProvider.get());
        injectVideoPlaybackPositionManager(instance, videoPlaybackPositionManagerProvider.get());
        injectAccountNudger(instance, accountNudgerProvider.get());
    }

    public static void injectUserEntitlementManager(DssVideoPlayerCoordinator instance, UserEntitlementManager userEntitlementManager) {
        instance.userEntitlementManager = userEntitlementManager;
    }

    public static void injectVideoPlaybackPositionManager(DssVideoPlayerCoordinator instance,
            VideoPlaybackPositionManager videoPlaybackPositionManager) {
        instance.videoPlaybackPositionManager = videoPlaybackPositionManager;
    }

    /**
     * Writes the field directly, overwriting any nudger already set.
     */
    public static void injectAccountNudger(DssVideoPlayerCoordinator instance, AccountLinkNudger accountNudger) {
        instance.accountNudger = accountNudger;
    }
}
