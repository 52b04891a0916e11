/*
 * Supplies the JsonParser by passing a WebAppCoreDependencies, obtained from its provider, to
 * WebAppMviModule.provideJsonParser. Creating the factory only stores the module and provider; no
 * parser exists until get() is called.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.JsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideJsonParserFactory implements Factory<JsonParser> {
  private final WebAppMviModule module;

  private final Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider;

  private WebAppMviModule_ProvideJsonParserFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider) {
    this.module = module;
    this.webAppCoreDependenciesProvider = webAppCoreDependenciesProvider;
  }

  @Override
  public JsonParser get() {
    // The dependencies are resolved fresh on each call and passed straight on, so no parser is
    // reused by this factory.
    return provideJsonParser(module, webAppCoreDependenciesProvider.get());
  }

  public static WebAppMviModule_ProvideJsonParserFactory create(WebAppMviModule module,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider) {
    return new WebAppMviModule_ProvideJsonParserFactory(module, webAppCoreDependenciesProvider);
  }

  /**
   * Callers with a dependencies object in hand can use this directly; a null parser from the
   * module ends in NullPointerException.
   */
  public static JsonParser provideJsonParser(WebAppMviModule instance,
      WebAppCoreDependencies webAppCoreDependencies) {
    JsonParser parser = instance.provideJsonParser(webAppCoreDependencies);
    // The parser goes through Preconditions.checkNotNullFromProvides before the graph receives it.
    Preconditions.checkNotNullFromProvides(parser);
    return parser;
  }
}
