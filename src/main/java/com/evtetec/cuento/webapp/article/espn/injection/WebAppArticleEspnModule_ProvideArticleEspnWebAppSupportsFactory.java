package com.evtetec.cuento.webapp.article.espn.injection;

import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the WebAppSupportsProvider binding. It needs only the module, with no other
 * dependencies.
 */
public final class WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory implements Factory<WebAppSupportsProvider> {
  private final WebAppArticleEspnModule module;

  private WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory(
      WebAppArticleEspnModule module) {
    this.module = module;
  }

  @Override
  public WebAppSupportsProvider get() {
    // Every get() calls the module again, so any caching must happen inside the module.
    return provideArticleEspnWebAppSupports(module);
  }

  public static WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory create(
      WebAppArticleEspnModule module) {
    return new WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory(module);
  }

  public static WebAppSupportsProvider provideArticleEspnWebAppSupports(
      WebAppArticleEspnModule instance) {
    WebAppSupportsProvider provider = instance.provideArticleEspnWebAppSupports();
    // The module's provider is passed through cz0.e before it is returned.
    cz0.e(provider);
    return provider;
  }
}
