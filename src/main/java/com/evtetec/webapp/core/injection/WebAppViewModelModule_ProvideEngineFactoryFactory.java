/*
 * Assembles the WebAppEngineFactory from ten injected values by passing them all to
 * WebAppViewModelModule.provideEngineFactory. create stores the module and ten providers; get()
 * resolves each provider once per call, in field order, and forwards the results by position. The
 * inputs cover callback, command and brain handlers, core commands, the instance subcomponent, two
 * WebAppCoreDependencies values, the lifetime, the FireWebViewClient and the JavaScript events
 * listener. Because the engine factory needs a FireWebViewClient, it depends on the client binding
 * that the FireWebViewClient factory can supply.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.FireWebViewClient;
import com.evtetec.webapp.core.engine.WebAppEngineFactory;
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler;
import com.evtetec.webapp.core.engine.commands.CoreCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler;
import com.evtetec.webapp.core.lifecycle.WebAppLifetime;
import com.evtetec.webapp.core.view.JavascriptEventsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppViewModelModule_ProvideEngineFactoryFactory implements Factory<WebAppEngineFactory> {
  private final WebAppViewModelModule module;

  private final Provider<WebAppCallbackHandler> webAppCallbackHandlerProvider;

  private final Provider<WebAppCommandsHandler> webAppCommandsHandlerProvider;

  private final Provider<WebAppBrainHandler> webAppBrainHandlerProvider;

  private final Provider<CoreCommands> coreCommandsProvider;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  /**
   * One of two WebAppCoreDependencies providers; this one feeds the module's
   * webAppCoreDependencies parameter, the sixth value after the module.
   */
  private final Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider;

  /**
   * Feeds the module's dependencies parameter, the seventh value. It has the same type as the
   * field above, so swapping the two in create, in the constructor or in the call would still
   * compile while giving each value to the other parameter.
   */
  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private final Provider<WebAppLifetime> lifetimeProvider;

  private final Provider<FireWebViewClient> fireWebViewClientProvider;

  private final Provider<JavascriptEventsListener> javascriptEventsListenerProvider;

  /**
   * Private, so instances come only from create, whose parameter order this mirrors exactly.
   */
  private WebAppViewModelModule_ProvideEngineFactoryFactory(WebAppViewModelModule module,
      Provider<WebAppCallbackHandler> webAppCallbackHandlerProvider,
      Provider<WebAppCommandsHandler> webAppCommandsHandlerProvider,
      Provider<WebAppBrainHandler> webAppBrainHandlerProvider,
      Provider<CoreCommands> coreCommandsProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppLifetime> lifetimeProvider,
      Provider<FireWebViewClient> fireWebViewClientProvider,
      Provider<JavascriptEventsListener> javascriptEventsListenerProvider) {
    this.module = module;
    this.webAppCallbackHandlerProvider = webAppCallbackHandlerProvider;
    this.webAppCommandsHandlerProvider = webAppCommandsHandlerProvider;
    this.webAppBrainHandlerProvider = webAppBrainHandlerProvider;
    this.coreCommandsProvider = coreCommandsProvider;
    this.subcomponentProvider = subcomponentProvider;
    this.webAppCoreDependenciesProvider = webAppCoreDependenciesProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.lifetimeProvider = lifetimeProvider;
    this.fireWebViewClientProvider = fireWebViewClientProvider;
    this.javascriptEventsListenerProvider = javascriptEventsListenerProvider;
  }

  @Override
  public WebAppEngineFactory get() {
    // Providers are queried strictly left to right: callback handler, commands handler, brain
    // handler, core commands, subcomponent, both dependencies providers, lifetime, client and
    // listener. Each one is called once per get(), so the two dependency values come from two
    // separate get() calls even if they point at the same binding.
    return provideEngineFactory(module, webAppCallbackHandlerProvider.get(), webAppCommandsHandlerProvider.get(), webAppBrainHandlerProvider.get(), coreCommandsProvider.get(), subcomponentProvider.get(), webAppCoreDependenciesProvider.get(), dependenciesProvider.get(), lifetimeProvider.get(), fireWebViewClientProvider.get(), javascriptEventsListenerProvider.get());
  }

  /**
   * Every argument is positional and two of them share a type, so a caller must pass
   * webAppCoreDependenciesProvider before dependenciesProvider to keep the match with the module's
   * parameters.
   */
  public static WebAppViewModelModule_ProvideEngineFactoryFactory create(
      WebAppViewModelModule module,
      Provider<WebAppCallbackHandler> webAppCallbackHandlerProvider,
      Provider<WebAppCommandsHandler> webAppCommandsHandlerProvider,
      Provider<WebAppBrainHandler> webAppBrainHandlerProvider,
      Provider<CoreCommands> coreCommandsProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppLifetime> lifetimeProvider,
      Provider<FireWebViewClient> fireWebViewClientProvider,
      Provider<JavascriptEventsListener> javascriptEventsListenerProvider) {
    return new WebAppViewModelModule_ProvideEngineFactoryFactory(module, webAppCallbackHandlerProvider, webAppCommandsHandlerProvider, webAppBrainHandlerProvider, coreCommandsProvider, subcomponentProvider, webAppCoreDependenciesProvider, dependenciesProvider, lifetimeProvider, fireWebViewClientProvider, javascriptEventsListenerProvider);
  }

  /**
   * The order of these parameters matches the module method, so values go through by position
   * without reordering; a null factory from the module makes the check throw NullPointerException.
   */
  public static WebAppEngineFactory provideEngineFactory(WebAppViewModelModule instance,
      WebAppCallbackHandler webAppCallbackHandler,
      WebAppCommandsHandler webAppCommandsHandler, WebAppBrainHandler webAppBrainHandler,
      CoreCommands coreCommands, WebAppInstanceSubcomponent instanceSubcomponent,
      WebAppCoreDependencies webAppCoreDependencies, WebAppCoreDependencies dependencies,
      WebAppLifetime lifetime, FireWebViewClient client,
      JavascriptEventsListener javascriptEventsListener) {
    WebAppEngineFactory factory = instance.provideEngineFactory(webAppCallbackHandler, webAppCommandsHandler, webAppBrainHandler, coreCommands, instanceSubcomponent, webAppCoreDependencies, dependencies, lifetime, client, javascriptEventsListener);
    // The engine factory from the module is passed to Preconditions.checkNotNullFromProvides before
    // it is returned.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
