/*
 * Supplies a GooglePlayNavigator for injection by resolving a ReviewManager and a StringHelper
 * from two providers and passing them, via the static helper, to
 * FantasyApplicationModule.provideGooglePlayNavigator, whose result is null-checked.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.navigation.review.GooglePlayNavigator;
import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideGooglePlayNavigatorFactory implements Factory<GooglePlayNavigator> {
  private final FantasyApplicationModule module;

  /**
   * Its type matches what FantasyApplicationModule_ProvideReviewManagerFactory produces, so that
   * factory can serve as this provider.
   */
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private FantasyApplicationModule_ProvideGooglePlayNavigatorFactory(
      FantasyApplicationModule module, Provider<ReviewManager> reviewManagerProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.reviewManagerProvider = reviewManagerProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public GooglePlayNavigator get() {
    // The ReviewManager is resolved before the StringHelper, following Java's left-to-right
    // argument order; both lookups and the module call repeat on every get().
    return provideGooglePlayNavigator(module, reviewManagerProvider.get(), stringHelperProvider.get());
  }

  public static FantasyApplicationModule_ProvideGooglePlayNavigatorFactory create(
      FantasyApplicationModule module, Provider<ReviewManager> reviewManagerProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new FantasyApplicationModule_ProvideGooglePlayNavigatorFactory(module, reviewManagerProvider, stringHelperProvider);
  }

  public static GooglePlayNavigator provideGooglePlayNavigator(FantasyApplicationModule instance,
      ReviewManager reviewManager, StringHelper stringHelper) {
    GooglePlayNavigator navigator =
        instance.provideGooglePlayNavigator(reviewManager, stringHelper);
    // Throws a NullPointerException on a null navigator instead of returning it.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
