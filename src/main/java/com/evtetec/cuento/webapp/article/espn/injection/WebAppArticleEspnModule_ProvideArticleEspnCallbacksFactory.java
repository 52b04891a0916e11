/*
 * Adapts the module's provideArticleEspnCallbacks method to a Dagger Factory of WebAppCallbacks
 * that needs two inputs, an ArticleEspnBrain and a WebAppSubcomponent. create stores the module
 * and one Provider for each input. get() resolves both and passes them to the static
 * provideArticleEspnCallbacks, which asks the module for the callbacks and null-checks them.
 */
package com.evtetec.cuento.webapp.article.espn.injection;

import com.evtetec.cuento.webapp.article.espn.ArticleEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppArticleEspnModule_ProvideArticleEspnCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppArticleEspnModule module;

  private final Provider<ArticleEspnBrain> articleBrainProvider;

  private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

  private WebAppArticleEspnModule_ProvideArticleEspnCallbacksFactory(
      WebAppArticleEspnModule module, Provider<ArticleEspnBrain> articleBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    this.module = module;
    this.articleBrainProvider = articleBrainProvider;
    this.webAppSubcomponentProvider = webAppSubcomponentProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // Java evaluates arguments left to right, so the brain provider is resolved before the
    // subcomponent provider, and each get() resolves both again.
    return provideArticleEspnCallbacks(module, articleBrainProvider.get(), webAppSubcomponentProvider.get());
  }

  public static WebAppArticleEspnModule_ProvideArticleEspnCallbacksFactory create(
      WebAppArticleEspnModule module, Provider<ArticleEspnBrain> articleBrainProvider,
      Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
    return new WebAppArticleEspnModule_ProvideArticleEspnCallbacksFactory(module, articleBrainProvider, webAppSubcomponentProvider);
  }

  /**
   * Can be called without a factory instance when the module and both inputs are already at hand,
   * and the arguments reach the module in the same order.
   */
  public static WebAppCallbacks provideArticleEspnCallbacks(WebAppArticleEspnModule instance,
      ArticleEspnBrain articleBrain, WebAppSubcomponent webAppSubcomponent) {
    WebAppCallbacks callbacks = instance.provideArticleEspnCallbacks(articleBrain, webAppSubcomponent);
    // The callbacks object is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
