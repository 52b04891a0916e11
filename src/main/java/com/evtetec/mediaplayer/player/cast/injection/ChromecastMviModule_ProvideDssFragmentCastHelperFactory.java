/*
 * Creates the ChromecastFragmentHelper by passing an AppCompatActivity and a ChromecastFragment to
 * ChromecastMviModule.provideDssFragmentCastHelper. get() resolves both from their providers,
 * activity first and fragment second, then delegates to the static method, which calls the module
 * and rejects null. The helper it yields has the same type as one of the inputs
 * ChromecastMviModule_ProvideViewFactory asks for.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mediaplayer.player.cast.ChromecastFragment;
import com.evtetec.mediaplayer.player.cast.ChromecastFragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideDssFragmentCastHelperFactory implements Factory<ChromecastFragmentHelper> {
    private final ChromecastMviModule module;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * Both providers are stored unresolved; the activity and fragment are obtained only when get()
     * runs.
     */
    private final Provider<ChromecastFragment> chromecastFragmentProvider;

    public ChromecastMviModule_ProvideDssFragmentCastHelperFactory(ChromecastMviModule module,
                                                                   Provider<AppCompatActivity> activityProvider,
                                                                   Provider<ChromecastFragment> chromecastFragmentProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.chromecastFragmentProvider = chromecastFragmentProvider;
    }

    @Override
    public ChromecastFragmentHelper get() {
        // Java evaluates arguments left to right, so activityProvider.get() is called before
        // chromecastFragmentProvider.get(); if the first throws, the second is never asked.
        return provideDssFragmentCastHelper(module, activityProvider.get(), chromecastFragmentProvider.get());
    }

    public static ChromecastMviModule_ProvideDssFragmentCastHelperFactory create(ChromecastMviModule module,
                                                                                 Provider<AppCompatActivity> activityProvider,
                                                                                 Provider<ChromecastFragment> chromecastFragmentProvider) {
        return new ChromecastMviModule_ProvideDssFragmentCastHelperFactory(module, activityProvider, chromecastFragmentProvider);
    }

    public static ChromecastFragmentHelper provideDssFragmentCastHelper(ChromecastMviModule instance,
                                                                        AppCompatActivity activity,
                                                                        ChromecastFragment fragment) {
        ChromecastFragmentHelper helper = instance.provideDssFragmentCastHelper(activity, fragment);
        // Throws NullPointerException on a null helper.
        Preconditions.checkNotNullFromProvides(helper);
        return helper;
    }
}
