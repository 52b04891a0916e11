/*
 * Supplies a DssDrmInfoDelegate from DisneyMediaPlayerMviModule.provideDssDrmInfoDelegate(); with
 * no inputs beyond the module, get() and the static proxy make the same call and differ only in
 * where the module comes from.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.DssDrmInfoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyMediaPlayerMviModule_ProvideDssDrmInfoDelegateFactory implements Factory<DssDrmInfoDelegate> {
  private final DisneyMediaPlayerMviModule module;

  public DisneyMediaPlayerMviModule_ProvideDssDrmInfoDelegateFactory(
      DisneyMediaPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public DssDrmInfoDelegate get() {
    // Each get() calls the module once and rejects a null result with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideDssDrmInfoDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisneyMediaPlayerMviModule_ProvideDssDrmInfoDelegateFactory create(DisneyMediaPlayerMviModule module) {
    return new DisneyMediaPlayerMviModule_ProvideDssDrmInfoDelegateFactory(module);
  }

  /** Proxies {@code provideDssDrmInfoDelegate} on the module. */
  public static DssDrmInfoDelegate provideDssDrmInfoDelegate(DisneyMediaPlayerMviModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDssDrmInfoDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
