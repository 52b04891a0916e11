/*
 * Supplies ShareApplicationData by handing the StringHelper from its provider to
 * FantasyCommonModule.provideShareApplicationData and passing the result through Preconditions.e.
 * The static method serves callers that already hold a resolved StringHelper.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideShareApplicationDataFactory implements dagger.internal.Factory<ShareApplicationData> {
    private final FantasyCommonModule module;
    private final Provider<StringHelper> stringHelperProvider;

    public FantasyCommonModule_ProvideShareApplicationDataFactory(FantasyCommonModule module, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
    }

    public static FantasyCommonModule_ProvideShareApplicationDataFactory create(FantasyCommonModule module, Provider<StringHelper> stringHelperProvider) {
        return new FantasyCommonModule_ProvideShareApplicationDataFactory(module, stringHelperProvider);
    }

    public static ShareApplicationData provideShareApplicationData(FantasyCommonModule instance, StringHelper stringHelper) {
        return dagger.internal.Preconditions.e(instance.provideShareApplicationData(stringHelper));
    }

    @Override // javax.inject.Provider
    public ShareApplicationData get() {
        // Resolves the StringHelper on every call, so the module method runs once per get() with
        // no caching here.
        return provideShareApplicationData(this.module, this.stringHelperProvider.get());
    }
}
