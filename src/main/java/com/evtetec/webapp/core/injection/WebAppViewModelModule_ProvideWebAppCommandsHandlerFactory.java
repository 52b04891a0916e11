/*
 * Supplies the WebAppCommandsHandler by passing the set of WebAppCommands to
 * WebAppViewModelModule.provideWebAppCommandsHandler. It follows the same create, get and static
 * provide path as the brain-handler factory. get() resolves the set, the static method calls the
 * module, and Dagger's null check rejects a missing handler.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.engine.commands.WebAppCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import java.util.Set;

public final class WebAppViewModelModule_ProvideWebAppCommandsHandlerFactory implements Factory<WebAppCommandsHandler> {
  private final WebAppViewModelModule module;

  private final Provider<Set<WebAppCommands>> webAppCommandsProvider;

  private WebAppViewModelModule_ProvideWebAppCommandsHandlerFactory(WebAppViewModelModule module,
      Provider<Set<WebAppCommands>> webAppCommandsProvider) {
    this.module = module;
    this.webAppCommandsProvider = webAppCommandsProvider;
  }

  @Override
  public WebAppCommandsHandler get() {
    // The set is fetched on every call and handed to the module as is; this factory stores neither
    // the set nor the handler.
    return provideWebAppCommandsHandler(module, webAppCommandsProvider.get());
  }

  public static WebAppViewModelModule_ProvideWebAppCommandsHandlerFactory create(
      WebAppViewModelModule module, Provider<Set<WebAppCommands>> webAppCommandsProvider) {
    return new WebAppViewModelModule_ProvideWebAppCommandsHandlerFactory(module, webAppCommandsProvider);
  }

  public static WebAppCommandsHandler provideWebAppCommandsHandler(WebAppViewModelModule instance,
      Set<WebAppCommands> webAppCommands) {
    WebAppCommandsHandler commandsHandler = instance.provideWebAppCommandsHandler(webAppCommands);
    Preconditions.checkNotNullFromProvides(commandsHandler);
    return commandsHandler;
  }
}
