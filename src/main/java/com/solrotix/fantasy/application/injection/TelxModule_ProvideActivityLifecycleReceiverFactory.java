/*
 * Turns an ActivityLifecycleReceiver into a TelxReceiver: get() pulls the receiver from its
 * provider, passes it to TelxModule.provideActivityLifecycleReceiver and returns the result after
 * a null check. The type this factory produces is TelxReceiver, and the ActivityLifecycleReceiver
 * is only its input.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.solrotix.fantasy.application.receiver.ActivityLifecycleReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideActivityLifecycleReceiverFactory implements Factory<TelxReceiver> {
    private final TelxModule module;
    private final Provider<ActivityLifecycleReceiver> receiverProvider;

    private TelxModule_ProvideActivityLifecycleReceiverFactory(TelxModule module, Provider<ActivityLifecycleReceiver> receiverProvider) {
        this.module = module;
        this.receiverProvider = receiverProvider;
    }

    public static TelxModule_ProvideActivityLifecycleReceiverFactory create(TelxModule module, Provider<ActivityLifecycleReceiver> provider) {
        return new TelxModule_ProvideActivityLifecycleReceiverFactory(module, provider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
     * letting null be returned.
     */
    public static TelxReceiver provideActivityLifecycleReceiver(TelxModule module, ActivityLifecycleReceiver receiver) {
        TelxReceiver telxReceiver = module.provideActivityLifecycleReceiver(receiver);
        Preconditions.checkNotNullFromProvides(telxReceiver);
        return telxReceiver;
    }

    @Override
    public TelxReceiver get() {
        // The receiver is requested from the provider on each call, before the module runs.
        return provideActivityLifecycleReceiver(this.module, this.receiverProvider.get());
    }
}
