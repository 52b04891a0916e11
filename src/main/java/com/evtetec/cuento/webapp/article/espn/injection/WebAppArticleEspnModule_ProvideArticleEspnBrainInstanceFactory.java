/*
 * Adapts the module's provideArticleEspnBrainInstance method to a Dagger Factory of
 * ArticleEspnBrain, built from WebAppArticleEspnDependencies. Each get() resolves the dependencies
 * provider and passes the result, with the stored module, to the static
 * provideArticleEspnBrainInstance, which makes the module call and the null check.
 * ArticleEspnBrain is the same type that the brain and callbacks factories receive through their
 * own providers.
 */
package com.evtetec.cuento.webapp.article.espn.injection;

import com.evtetec.cuento.webapp.article.espn.ArticleEspnBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppArticleEspnModule_ProvideArticleEspnBrainInstanceFactory implements Factory<ArticleEspnBrain> {
  private final WebAppArticleEspnModule module;

  private final Provider<WebAppArticleEspnDependencies> dependenciesProvider;

  private WebAppArticleEspnModule_ProvideArticleEspnBrainInstanceFactory(
      WebAppArticleEspnModule module,
      Provider<WebAppArticleEspnDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ArticleEspnBrain get() {
    // This class keeps no instance, so a new dependencies lookup and module call happen on every
    // get().
    return provideArticleEspnBrainInstance(module, dependenciesProvider.get());
  }

  public static WebAppArticleEspnModule_ProvideArticleEspnBrainInstanceFactory create(
      WebAppArticleEspnModule module,
      Provider<WebAppArticleEspnDependencies> dependenciesProvider) {
    return new WebAppArticleEspnModule_ProvideArticleEspnBrainInstanceFactory(module, dependenciesProvider);
  }

  public static ArticleEspnBrain provideArticleEspnBrainInstance(WebAppArticleEspnModule instance,
      WebAppArticleEspnDependencies dependencies) {
    ArticleEspnBrain brain = instance.provideArticleEspnBrainInstance(dependencies);
    // The brain returned by the module is passed through Preconditions.checkNotNullFromProvides
    // before it is handed back.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
