/*
 * Supplies a ScreenItemAnimator from the no-argument ScreenViewModule.provideItemAnimator, with
 * the same create, get and static-method layout as the adapter factory.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenItemAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewModule_ProvideItemAnimatorFactory implements Factory<ScreenItemAnimator> {
    /**
     * The only state; set once in the private constructor and never changed.
     */
    private final ScreenViewModule module;

    private ScreenViewModule_ProvideItemAnimatorFactory(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenViewModule_ProvideItemAnimatorFactory create(ScreenViewModule module) {
        return new ScreenViewModule_ProvideItemAnimatorFactory(module);
    }

    public static ScreenItemAnimator provideItemAnimator(ScreenViewModule instance) {
        ScreenItemAnimator itemAnimator = instance.provideItemAnimator();
        // The module's result goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(itemAnimator);
        return itemAnimator;
    }

    @Override
    public ScreenItemAnimator get() {
        // No providers are resolved here; each call invokes the module again and runs the null
        // check in provideItemAnimator again.
        return provideItemAnimator(module);
    }
}
