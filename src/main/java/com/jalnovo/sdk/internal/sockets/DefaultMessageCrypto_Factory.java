/*
 * Dagger factory that resolves a CryptoUtils from framerProvider on every get() and passes it to a
 * new DefaultMessageCrypto. newInstance() does the same with a CryptoUtils the caller already
 * holds.
 */
package com.jalnovo.sdk.internal.sockets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMessageCrypto_Factory implements Factory<DefaultMessageCrypto> {
  private final Provider<CryptoUtils> framerProvider;

  public DefaultMessageCrypto_Factory(Provider<CryptoUtils> framerProvider) {
    this.framerProvider = framerProvider;
  }

  @Override
  public DefaultMessageCrypto get() {
    return newInstance(framerProvider.get());
  }

  public static DefaultMessageCrypto_Factory create(Provider<CryptoUtils> framerProvider) {
    return new DefaultMessageCrypto_Factory(framerProvider);
  }

  public static DefaultMessageCrypto newInstance(CryptoUtils framer) {
    return new DefaultMessageCrypto(framer);
  }
}
