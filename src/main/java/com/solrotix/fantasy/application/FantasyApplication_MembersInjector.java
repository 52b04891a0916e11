package com.solrotix.fantasy.application;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static field setters that Dagger uses to fill FantasyApplication's injected members.
 */
public final class FantasyApplication_MembersInjector implements MembersInjector<FantasyApplication> {
    public static void injectDispatchingAndroidInjector(FantasyApplication obj, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // This directly overwrites the field; calling it twice replaces the earlier injector.
        obj.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectFantasyApplicationViewModel(FantasyApplication obj, FantasyApplicationViewModel fantasyApplicationViewModel) {
        obj.fantasyApplicationViewModel = fantasyApplicationViewModel;
    }
}
