/*
 * Supplies a SignpostManager through FantasyCommonModule.provideSignpostManager. The module
 * receives the Courier as a Lazy rather than a resolved instance. get() wraps the Courier provider
 * in DoubleCheck.lazy and passes that wrapper on. As a result, building a SignpostManager does not
 * itself resolve a Courier.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.solrotix.framework.insights.signpostmanager.SignpostManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideSignpostManagerFactory implements Factory<SignpostManager> {
    private final FantasyCommonModule module;
    /**
     * This provider is never called directly in this factory; it is only wrapped in a Lazy.
     */
    private final Provider<Courier> courierProvider;

    private FantasyCommonModule_ProvideSignpostManagerFactory(FantasyCommonModule fantasyCommonModule, Provider<Courier> provider) {
        this.module = fantasyCommonModule;
        this.courierProvider = provider;
    }

    public static FantasyCommonModule_ProvideSignpostManagerFactory create(FantasyCommonModule fantasyCommonModule, Provider<Courier> provider) {
        return new FantasyCommonModule_ProvideSignpostManagerFactory(fantasyCommonModule, provider);
    }

    /**
     * The Lazy lets the module, or the object it builds, decide when a Courier is first needed.
     */
    public static SignpostManager provideSignpostManager(FantasyCommonModule fantasyCommonModule, Lazy<Courier> lazy) {
        SignpostManager provideSignpostManager = fantasyCommonModule.provideSignpostManager(lazy);
        Preconditions.checkNotNullFromProvides(provideSignpostManager);
        return provideSignpostManager;
    }

    @Override
    public SignpostManager get() {
        // DoubleCheck.lazy calls courierProvider on the first get() of the Lazy and returns the
        // same value after that. A new Lazy is made on each call here, so that memo is not shared
        // between two SignpostManager instances.
        return provideSignpostManager(this.module, DoubleCheck.lazy(this.courierProvider));
    }
}
