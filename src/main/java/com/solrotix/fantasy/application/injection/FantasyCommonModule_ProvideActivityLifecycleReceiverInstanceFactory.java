/*
 * Supplies an ActivityLifecycleReceiver from FantasyCommonModule, which needs no other dependency,
 * so the factory holds only the module. Instances come from create() because the constructor is
 * private, and get() delegates to the static provide method, which throws NullPointerException
 * when the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.receiver.ActivityLifecycleReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideActivityLifecycleReceiverInstanceFactory implements Factory<ActivityLifecycleReceiver> {
    private final FantasyCommonModule module;

    private FantasyCommonModule_ProvideActivityLifecycleReceiverInstanceFactory(FantasyCommonModule module)  {
        this.module = module;
    }

    public static FantasyCommonModule_ProvideActivityLifecycleReceiverInstanceFactory create(FantasyCommonModule module) {
        return new FantasyCommonModule_ProvideActivityLifecycleReceiverInstanceFactory(module);
    }

    public static ActivityLifecycleReceiver provideActivityLifecycleReceiverInstance(FantasyCommonModule module) {
        // The result of Preconditions.checkNotNullFromProvides is ignored, so the module's value is
        // returned unchanged once it passes the null check.
        ActivityLifecycleReceiver receiver = module.provideActivityLifecycleReceiverInstance();
        Preconditions.checkNotNullFromProvides(receiver);
        return receiver;
    }

    @Override
    public ActivityLifecycleReceiver get() {
        // No value is stored here, so every get() call invokes the module's provide method again.
        return provideActivityLifecycleReceiverInstance(this.module);
    }
}
