/*
 * Provides a Kotlin two-argument function, from BackgroundImage and Boolean to String, obtained
 * from CommerceContainerDependencies.getScreenBackgroundUrl: get() delegates to the static helper,
 * which null-checks the function before returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

/**
 * Consumers call the returned function themselves through Function2.invoke.
 */
public final class CommerceContainerDependencies_GetScreenBackgroundUrlFactory implements Factory<Function2<BackgroundImage, Boolean, String>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetScreenBackgroundUrlFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public Function2<BackgroundImage, Boolean, String> get() {
        // Each call asks the module for the function again.
        return getScreenBackgroundUrl(this.module);
    }

    public static CommerceContainerDependencies_GetScreenBackgroundUrlFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetScreenBackgroundUrlFactory(dependencies);
    }

    /**
     * The function object itself is returned after Preconditions.checkNotNullFromProvides; it is
     * not invoked here.
     */
    public static Function2<BackgroundImage, Boolean, String> getScreenBackgroundUrl(CommerceContainerDependencies instance) {
        Function2<BackgroundImage, Boolean, String> returnObj = instance.getScreenBackgroundUrl();
        // Only the function reference is checked; the String it later returns is not.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
