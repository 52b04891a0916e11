/*
 * Builds a DefaultSocketConnectionEventProcessor for Dagger. It takes one encrypted and one
 * unencrypted socket connection event handler from the two providers held in its fields and passes
 * both to the processor's constructor. The constructor and create() only store the providers, so
 * nothing is resolved until get() is called.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSocketConnectionEventProcessor_Factory implements Factory<DefaultSocketConnectionEventProcessor> {
  private final Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider;

  private final Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider;

  public DefaultSocketConnectionEventProcessor_Factory(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider) {
    this.secureHandlerProvider = secureHandlerProvider;
    this.defaultHandlerProvider = defaultHandlerProvider;
  }

  @Override
  public DefaultSocketConnectionEventProcessor get() {
    // Java evaluates arguments left to right, so the encrypted handler is resolved before the
    // unencrypted one. Both are fetched again on every get(), so whether processors share handlers
    // depends only on how those two providers are bound.
    return newInstance(secureHandlerProvider.get(), defaultHandlerProvider.get());
  }

  public static DefaultSocketConnectionEventProcessor_Factory create(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider) {
    return new DefaultSocketConnectionEventProcessor_Factory(secureHandlerProvider, defaultHandlerProvider);
  }

  public static DefaultSocketConnectionEventProcessor newInstance(
      EncryptedSocketConnectionEventHandler secureHandler,
      UnencryptedSocketConnectionEventHandler defaultHandler) {
    return new DefaultSocketConnectionEventProcessor(secureHandler, defaultHandler);
  }
}
