/*
 * Adapts the module's provideArticleEspnBrain method to a Dagger Factory of WebAppBrain. create
 * stores the module and a Provider of ArticleEspnBrain. Each get() resolves that provider and
 * hands the ArticleEspnBrain to the static provideArticleEspnBrain, which calls the module and
 * null-checks what it returns.
 */
package com.evtetec.cuento.webapp.article.espn.injection;

import com.evtetec.cuento.webapp.article.espn.ArticleEspnBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppArticleEspnModule_ProvideArticleEspnBrainFactory implements Factory<WebAppBrain> {
  private final WebAppArticleEspnModule module;

  private final Provider<ArticleEspnBrain> articleBrainProvider;

  private WebAppArticleEspnModule_ProvideArticleEspnBrainFactory(WebAppArticleEspnModule module,
      Provider<ArticleEspnBrain> articleBrainProvider) {
    this.module = module;
    this.articleBrainProvider = articleBrainProvider;
  }

  @Override
  public WebAppBrain get() {
    // Nothing is cached here, so every call resolves the provider again and calls the module
    // again.
    return provideArticleEspnBrain(module, articleBrainProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory.
   */
  public static WebAppArticleEspnModule_ProvideArticleEspnBrainFactory create(
      WebAppArticleEspnModule module, Provider<ArticleEspnBrain> articleBrainProvider) {
    return new WebAppArticleEspnModule_ProvideArticleEspnBrainFactory(module, articleBrainProvider);
  }

  public static WebAppBrain provideArticleEspnBrain(WebAppArticleEspnModule instance,
      ArticleEspnBrain articleBrain) {
    WebAppBrain brain = instance.provideArticleEspnBrain(articleBrain);
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
