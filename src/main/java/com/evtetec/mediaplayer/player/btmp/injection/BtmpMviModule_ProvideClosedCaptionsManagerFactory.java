/*
 * Builds a ClosedCaptionsManager from the activity and a VideoPlaybackManager by delegating to
 * BtmpMviModule. get() fetches both inputs from their providers and calls the static method. Code
 * that already holds those two values can build a manager through that method without a factory
 * instance.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionsManager;
import com.solrotix.dss.player.manager.VideoPlaybackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideClosedCaptionsManagerFactory implements Factory<ClosedCaptionsManager> {
   private final Provider<AppCompatActivity> activityProvider;
   private final BtmpMviModule module;
   /**
    * Only the provider is stored. The playback manager itself is looked up at each get(), so a
    * later call may receive a different one if the provider is unscoped.
    */
   private final Provider<VideoPlaybackManager> videoPlaybackManagerProvider;

   public BtmpMviModule_ProvideClosedCaptionsManagerFactory(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<VideoPlaybackManager> videoPlaybackManagerProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.videoPlaybackManagerProvider = videoPlaybackManagerProvider;
   }

   public static BtmpMviModule_ProvideClosedCaptionsManagerFactory create(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<VideoPlaybackManager> videoPlaybackManagerProvider) {
      return new BtmpMviModule_ProvideClosedCaptionsManagerFactory(module, activityProvider, videoPlaybackManagerProvider);
   }

   /**
    * The module's result is passed through Preconditions.checkNotNullFromProvides before it is
    * returned.
    */
   public static ClosedCaptionsManager provideClosedCaptionsManager(BtmpMviModule module, AppCompatActivity activity, VideoPlaybackManager videoPlaybackManager) {
      ClosedCaptionsManager manager = module.provideClosedCaptionsManager(activity, videoPlaybackManager);
      Preconditions.checkNotNullFromProvides(manager);
      return manager;
   }

   /**
    * Calls the module again on every call. This class keeps no reference to any manager it has
    * returned.
    */
   @Override
   public ClosedCaptionsManager get() {
      return provideClosedCaptionsManager(this.module, this.activityProvider.get(), this.videoPlaybackManagerProvider.get());
   }
}
