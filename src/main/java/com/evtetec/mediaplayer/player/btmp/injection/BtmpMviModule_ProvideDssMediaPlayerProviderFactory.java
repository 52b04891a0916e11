/*
 * Builds a BtmpProvider from a VideoPlaybackManager and a BamMediaPlaybackManager by delegating to
 * BtmpMviModule. get() resolves both managers from their providers and calls the static method.
 * Callers that already hold both managers can use that method directly.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.BtmpProvider;
import com.solrotix.dss.player.bam.BamMediaPlaybackManager;
import com.solrotix.dss.player.manager.VideoPlaybackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideDssMediaPlayerProviderFactory implements Factory<BtmpProvider> {
   private final BtmpMviModule module;
   private final Provider<BamMediaPlaybackManager> bamMediaPlaybackManagerProvider;
   private final Provider<VideoPlaybackManager> videoPlaybackManagerProvider;

   /**
    * The video playback manager provider comes first, matching the module method's argument order.
    * The fields are declared in a different order, which has no effect.
    */
   public BtmpMviModule_ProvideDssMediaPlayerProviderFactory(BtmpMviModule module, Provider<VideoPlaybackManager> videoPlaybackManagerProvider, Provider<BamMediaPlaybackManager> bamMediaPlaybackManagerProvider) {
      this.module = module;
      this.videoPlaybackManagerProvider = videoPlaybackManagerProvider;
      this.bamMediaPlaybackManagerProvider = bamMediaPlaybackManagerProvider;
   }

   public static BtmpMviModule_ProvideDssMediaPlayerProviderFactory create(BtmpMviModule module, Provider<VideoPlaybackManager> videoPlaybackManagerProvider, Provider<BamMediaPlaybackManager> bamMediaPlaybackManagerProvider) {
      return new BtmpMviModule_ProvideDssMediaPlayerProviderFactory(module, videoPlaybackManagerProvider, bamMediaPlaybackManagerProvider);
   }

   /**
    * The module's result is passed through Preconditions.checkNotNullFromProvides before it is
    * returned.
    */
   public static BtmpProvider provideDssMediaPlayerProvider(BtmpMviModule module, VideoPlaybackManager videoPlaybackManager, BamMediaPlaybackManager bamMediaPlaybackManager) {
      BtmpProvider provider = module.provideDssMediaPlayerProvider(videoPlaybackManager, bamMediaPlaybackManager);
      Preconditions.checkNotNullFromProvides(provider);
      return provider;
   }

   /**
    * Both managers are fetched on each call, the VideoPlaybackManager first and then the
    * BamMediaPlaybackManager. Nothing is cached, so repeated calls may build separate BtmpProvider
    * objects if the module makes a new one each time.
    */
   @Override
   public BtmpProvider get() {
      return provideDssMediaPlayerProvider(this.module, this.videoPlaybackManagerProvider.get(), this.bamMediaPlaybackManagerProvider.get());
   }
}
