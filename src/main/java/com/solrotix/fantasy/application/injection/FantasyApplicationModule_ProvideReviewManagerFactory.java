/*
 * Supplies a Play Core ReviewManager from FantasyApplicationModule.provideReviewManager, which
 * needs no arguments, so the factory holds only the module.
 */
package com.solrotix.fantasy.application.injection;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideReviewManagerFactory(FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public ReviewManager get() {
    // Every get() calls the module again; reuse is not handled here.
    return provideReviewManager(module);
  }

  public static FantasyApplicationModule_ProvideReviewManagerFactory create(
      FantasyApplicationModule module) {
    // The only way in, since the constructor is private.
    return new FantasyApplicationModule_ProvideReviewManagerFactory(module);
  }

  public static ReviewManager provideReviewManager(FantasyApplicationModule instance) {
    ReviewManager reviewManager = instance.provideReviewManager();
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(reviewManager);
    return reviewManager;
  }
}
