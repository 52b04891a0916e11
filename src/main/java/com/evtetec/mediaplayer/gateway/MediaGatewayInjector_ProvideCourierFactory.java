/*
 * Supplies the Courier for dependency injection by asking MediaGatewayInjector to derive it from
 * the MediaGatewayDependencies that its provider returns, with a null check on the result.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaGatewayInjector_ProvideCourierFactory implements Factory<Courier> {
  /**
   * Module whose provideCourier does the derivation; it stays fixed for the life of the factory.
   */
  private final MediaGatewayInjector module;

  private final Provider<MediaGatewayDependencies> dependenciesProvider;

  /**
   * Private; create is the only way to build one.
   */
  private MediaGatewayInjector_ProvideCourierFactory(MediaGatewayInjector module,
      Provider<MediaGatewayDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MediaGatewayInjector_ProvideCourierFactory create(MediaGatewayInjector module,
      Provider<MediaGatewayDependencies> dependenciesProvider) {
    return new MediaGatewayInjector_ProvideCourierFactory(module, dependenciesProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before it is returned, so
   * a null result never leaves this method unchecked.
   */
  public static Courier provideCourier(MediaGatewayInjector instance,
      MediaGatewayDependencies dependencies) {
    Courier courier = instance.provideCourier(dependencies);
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }

  @Override
  public Courier get() {
    // Each call re-reads the dependencies provider and asks the module again, so this factory
    // keeps no Courier of its own.
    return provideCourier(module, dependenciesProvider.get());
  }
}
