/*
 * Builds the MainViewIntent.Initialize intent from two string providers, preferring the primary
 * one and recording in a flag whether it was used.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.solrotix.fantasy.activity.main.view.MainViewIntent;

import dagger.internal.Factory;

public final class ViewStateFactory implements Factory<MainViewIntent.Initialize> {
    public final DeepLinkUriFactory fallbackNameProvider;
    public final MainActivityModule owner;
    public final DeepLinkExtraFactory primaryNameProvider;

    public ViewStateFactory(MainActivityModule mainActivityModule, DeepLinkExtraFactory provider, DeepLinkUriFactory provider2) {
        this.owner = mainActivityModule;
        this.primaryNameProvider = provider;
        this.fallbackNameProvider = provider2;
    }

    @Override
    public final MainViewIntent.Initialize get() {
        String name = this.primaryNameProvider.get();
        String fallbackName = this.fallbackNameProvider.get();
        // Use the primary name when present, otherwise fall back to the secondary one.
        boolean hasPrimaryName;
        // Both providers are read before this check. A null primary throws at length(), and a null
        // fallback throws only when the primary is empty. Example: primary "abc" gives
        // Initialize("abc", true); primary "" with fallback "xyz" gives ("xyz", false).
        if (name.length() > 0) {
            hasPrimaryName = true;
        } else {
            if (fallbackName.length() > 0) {
                name = fallbackName;
            } else {
                // When both strings are empty the result is ("", false), so a false flag does not
                // mean a usable fallback was found.
                name = "";
            }
            hasPrimaryName = false;
        }
        return new MainViewIntent.Initialize(name, hasPrimaryName);
    }
}
