/*
 * Supplies WebAppCallbacks built from a CoreBrain and a JsonParser through
 * WebAppMviModule.provideCoreWebAppCallbacks. get() resolves both providers and forwards to the
 * static helper, which calls the module and rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.JsonParser;
import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppMviModule_ProvideCoreWebAppCallbacksFactory implements Factory<WebAppCallbacks> {
  private final WebAppMviModule module;

  /**
   * Resolved at get() time, so constructing this factory does not build the brain.
   */
  private final Provider<CoreBrain> coreBrainProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private WebAppMviModule_ProvideCoreWebAppCallbacksFactory(WebAppMviModule module,
      Provider<CoreBrain> coreBrainProvider, Provider<JsonParser> jsonParserProvider) {
    this.module = module;
    this.coreBrainProvider = coreBrainProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public WebAppCallbacks get() {
    // The brain is obtained before the parser, following Java's left-to-right argument order. If
    // the brain provider throws, the parser is never requested.
    return provideCoreWebAppCallbacks(module, coreBrainProvider.get(), jsonParserProvider.get());
  }

  public static WebAppMviModule_ProvideCoreWebAppCallbacksFactory create(WebAppMviModule module,
      Provider<CoreBrain> coreBrainProvider, Provider<JsonParser> jsonParserProvider) {
    return new WebAppMviModule_ProvideCoreWebAppCallbacksFactory(module, coreBrainProvider, jsonParserProvider);
  }

  /**
   * Usable directly when a brain and a parser are already at hand; neither argument is checked for
   * null here.
   */
  public static WebAppCallbacks provideCoreWebAppCallbacks(WebAppMviModule instance,
      CoreBrain coreBrain, JsonParser jsonParser) {
    WebAppCallbacks webAppCallbacks = instance.provideCoreWebAppCallbacks(coreBrain, jsonParser);
    // The callbacks pass through Preconditions.checkNotNullFromProvides before they are returned.
    Preconditions.checkNotNullFromProvides(webAppCallbacks);
    return webAppCallbacks;
  }
}
