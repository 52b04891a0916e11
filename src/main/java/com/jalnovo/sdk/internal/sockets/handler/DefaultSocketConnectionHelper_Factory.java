/*
 * Dagger factory for DefaultSocketConnectionHelper, which is built from an encrypted and an
 * unencrypted connection event handler plus InternalUrnTypeMappings. create only stores the three
 * providers. get resolves all three on every call and passes them to newInstance, so each get
 * yields a new helper.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSocketConnectionHelper_Factory implements Factory<DefaultSocketConnectionHelper> {
  /**
   * Supplies the helper's first constructor argument, the encrypted handler.
   */
  private final Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider;

  /**
   * Supplies the helper's second constructor argument, the unencrypted handler.
   */
  private final Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider;

  private final Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider;

  public DefaultSocketConnectionHelper_Factory(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    this.secureHandlerProvider = secureHandlerProvider;
    this.defaultHandlerProvider = defaultHandlerProvider;
    this.internalUrnTypeMappingsProvider = internalUrnTypeMappingsProvider;
  }

  @Override
  public DefaultSocketConnectionHelper get() {
    // Providers are resolved in constructor order: encrypted handler, unencrypted handler,
    // mappings. Whether the handlers are shared depends on those providers' scoping.
    return newInstance(secureHandlerProvider.get(), defaultHandlerProvider.get(), internalUrnTypeMappingsProvider.get());
  }

  public static DefaultSocketConnectionHelper_Factory create(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    return new DefaultSocketConnectionHelper_Factory(secureHandlerProvider, defaultHandlerProvider, internalUrnTypeMappingsProvider);
  }

  /**
   * A plain constructor call kept static, so code that already holds the three objects can build a
   * helper without providers.
   */
  public static DefaultSocketConnectionHelper newInstance(
      EncryptedSocketConnectionEventHandler secureHandler,
      UnencryptedSocketConnectionEventHandler defaultHandler,
      InternalUrnTypeMappings internalUrnTypeMappings) {
    return new DefaultSocketConnectionHelper(secureHandler, defaultHandler, internalUrnTypeMappings);
  }
}
