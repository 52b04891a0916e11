/*
 * Dagger factory that builds an ImageSelectorRouter from five providers: the fragment, a system
 * event relay, the image repository, an article uid string and a courier. Each get() pulls one
 * value from every provider and constructs a new router, so this class never caches or reuses a
 * router.
 */
package com.solrotix.image.selector.router;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.relay.SystemEventRelay;
import com.solrotix.image.selector.ImageSelectorFragment;
import com.solrotix.image.selector.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RouterFactory implements Factory {

    public final Provider<ImageSelectorFragment> fragmentProvider;
    public final Provider<SystemEventRelay> systemEventRelayProvider;
    public final Provider<ImageRepository> imageRepositoryProvider;
    public final Provider<String> articleUidProvider;
    public final Provider<Courier> courierProvider;

    public RouterFactory(Provider<ImageSelectorFragment> fragmentProvider, Provider<SystemEventRelay> systemEventRelayProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<String> articleUidProvider, Provider<Courier> courierProvider) {
        this.fragmentProvider = fragmentProvider;
        this.systemEventRelayProvider = systemEventRelayProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.articleUidProvider = articleUidProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public final Object get() {
        // All five provider get() calls run before construction, so if any provider throws, no
        // router is built.
        ImageSelectorFragment imageSelectorFragment = this.fragmentProvider.get();
        SystemEventRelay system = this.systemEventRelayProvider.get();
        ImageRepository images = this.imageRepositoryProvider.get();
        String articleUid = this.articleUidProvider.get();
        Courier courier = this.courierProvider.get();
        // Two calls to get() return two distinct router objects.
        return new ImageSelectorRouter(imageSelectorFragment, system, images, articleUid, courier);
    }
}
