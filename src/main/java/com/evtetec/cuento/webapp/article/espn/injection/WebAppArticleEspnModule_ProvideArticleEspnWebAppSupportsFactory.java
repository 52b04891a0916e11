/*
 * Adapts the module's no-argument provideArticleEspnWebAppSupports method to a Dagger Factory of
 * WebAppSupportsProvider. Unlike the other module factories here it holds no Provider, only the
 * module, so get() goes straight to the static method, which calls the module and null-checks the
 * result.
 */
package com.evtetec.cuento.webapp.article.espn.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppArticleEspnModule module;

  private WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory(
      WebAppArticleEspnModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Each call asks the module again, and whether the same provider comes back depends on the
    // module.
    return provideArticleEspnWebAppSupports(module);
  }

  public static WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory create(
      WebAppArticleEspnModule module) {
    return new WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory(module);
  }

  public static WebAppSupportsProvider provideArticleEspnWebAppSupports(
      WebAppArticleEspnModule instance) {
    WebAppSupportsProvider provider = instance.provideArticleEspnWebAppSupports();
    // The module's provider is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
