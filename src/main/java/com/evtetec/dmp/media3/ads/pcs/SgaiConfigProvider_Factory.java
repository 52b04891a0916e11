/*
 * Supplies SgaiConfigProvider instances, each built around a PcsResponseProvider taken from an
 * injected provider. Every get() resolves that provider again and calls the constructor, so this
 * factory itself keeps no instance between calls.
 */
package com.evtetec.dmp.media3.ads.pcs;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SgaiConfigProvider_Factory implements Factory<SgaiConfigProvider> {
  /**
   * Left unresolved until get(), so building the factory has no cost on the dependency.
   */
  private final Provider<PcsResponseProvider> pcsResponseProvider;

  public SgaiConfigProvider_Factory(Provider<PcsResponseProvider> pcsResponseProvider) {
    this.pcsResponseProvider = pcsResponseProvider;
  }

  @Override
  public SgaiConfigProvider get() {
    return newInstance(pcsResponseProvider.get());
  }

  public static SgaiConfigProvider_Factory create(Provider<PcsResponseProvider> pcsResponseProvider) {
    return new SgaiConfigProvider_Factory(pcsResponseProvider);
  }

  public static SgaiConfigProvider newInstance(PcsResponseProvider pcsResponseProvider) {
    return new SgaiConfigProvider(pcsResponseProvider);
  }
}
