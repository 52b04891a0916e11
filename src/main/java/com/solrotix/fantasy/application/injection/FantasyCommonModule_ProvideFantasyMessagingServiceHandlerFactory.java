/*
 * Supplies a MessagingServiceHandler that FantasyCommonModule assembles from six collaborators:
 * the Android Application, a StringHelper, a Courier, the rich and simple notification builders,
 * and a WebAppGateway. Each dependency is held as a Provider and resolved only when get() runs.
 * The values then go to the static provideFantasyMessagingServiceHandler, which calls the module
 * and rejects a null result. create() is the public entry point, and the private constructor only
 * stores the module and the providers.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.webapp.core.WebAppGateway;
import com.solrotix.fantasygames.notifications.builder.RichNotificationBuilder;
import com.solrotix.fantasygames.notifications.builder.SimpleNotificationBuilder;
import com.solrotix.fantasygames.notifications.service.MessagingServiceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideFantasyMessagingServiceHandlerFactory implements Factory<MessagingServiceHandler> {
  private final FantasyCommonModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<RichNotificationBuilder> richNotificationBuilderProvider;

  private final Provider<SimpleNotificationBuilder> simpleNotificationBuilderProvider;

  private final Provider<WebAppGateway> webAppGatewayProvider;

  private FantasyCommonModule_ProvideFantasyMessagingServiceHandlerFactory(
      FantasyCommonModule module, Provider<Application> applicationProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider,
      Provider<RichNotificationBuilder> richNotificationBuilderProvider,
      Provider<SimpleNotificationBuilder> simpleNotificationBuilderProvider,
      Provider<WebAppGateway> webAppGatewayProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
    this.richNotificationBuilderProvider = richNotificationBuilderProvider;
    this.simpleNotificationBuilderProvider = simpleNotificationBuilderProvider;
    this.webAppGatewayProvider = webAppGatewayProvider;
  }

  @Override
  public MessagingServiceHandler get() {
    // The six providers are called in parameter order, application first and webAppGateway last,
    // before the module method runs. If any of them throws, the later ones are not called and no
    // handler is built. Nothing is cached here, so two get() calls produce two module calls.
    return provideFantasyMessagingServiceHandler(module, applicationProvider.get(), stringHelperProvider.get(), courierProvider.get(), richNotificationBuilderProvider.get(), simpleNotificationBuilderProvider.get(), webAppGatewayProvider.get());
  }

  public static FantasyCommonModule_ProvideFantasyMessagingServiceHandlerFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider,
      Provider<RichNotificationBuilder> richNotificationBuilderProvider,
      Provider<SimpleNotificationBuilder> simpleNotificationBuilderProvider,
      Provider<WebAppGateway> webAppGatewayProvider) {
    return new FantasyCommonModule_ProvideFantasyMessagingServiceHandlerFactory(module, applicationProvider, stringHelperProvider, courierProvider, richNotificationBuilderProvider, simpleNotificationBuilderProvider, webAppGatewayProvider);
  }

  /**
   * Usable without a factory instance when all six collaborators are already in hand. Arguments
   * are passed positionally, so their order must match the module method's parameters.
   */
  public static MessagingServiceHandler provideFantasyMessagingServiceHandler(
      FantasyCommonModule instance, Application application, StringHelper stringHelper,
      Courier courier, RichNotificationBuilder richNotificationBuilder,
      SimpleNotificationBuilder simpleNotificationBuilder, WebAppGateway webAppGateway) {
    MessagingServiceHandler handler = instance.provideFantasyMessagingServiceHandler(application, stringHelper, courier, richNotificationBuilder, simpleNotificationBuilder, webAppGateway);
    // A null handler from the module fails here with NullPointerException instead of being
    // returned to the caller.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
