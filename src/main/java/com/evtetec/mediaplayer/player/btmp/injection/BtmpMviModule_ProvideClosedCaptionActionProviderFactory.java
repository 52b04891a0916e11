/*
 * Builds a ClosedCaptionActionProvider by passing the activity and a ClosedCaptionsManager to
 * BtmpMviModule. get() resolves both inputs from their providers and delegates to the static
 * method, which also serves callers that already hold both values.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider;
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideClosedCaptionActionProviderFactory implements Factory<ClosedCaptionActionProvider> {
   private final Provider<AppCompatActivity> activityProvider;
   /**
    * Held as a provider rather than an instance, so the manager is requested again on each get().
    * If that provider is unscoped, each action provider may receive its own manager.
    */
   private final Provider<ClosedCaptionsManager> closedCaptionsManagerProvider;
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideClosedCaptionActionProviderFactory(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<ClosedCaptionsManager> closedCaptionsManagerProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.closedCaptionsManagerProvider = closedCaptionsManagerProvider;
   }

   public static BtmpMviModule_ProvideClosedCaptionActionProviderFactory create(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<ClosedCaptionsManager> closedCaptionsManagerProvider) {
      return new BtmpMviModule_ProvideClosedCaptionActionProviderFactory(module, activityProvider, closedCaptionsManagerProvider);
   }

   /**
    * The module's result goes through Preconditions.checkNotNullFromProvides before the caller sees
    * it; the manager argument must be the same instance the rest of the graph uses if caption state
    * is to stay in step.
    */
   public static ClosedCaptionActionProvider provideClosedCaptionActionProvider(BtmpMviModule module, AppCompatActivity activity, ClosedCaptionsManager manager) {
      ClosedCaptionActionProvider provider = module.provideClosedCaptionActionProvider(activity, manager);
      Preconditions.checkNotNullFromProvides(provider);
      return provider;
   }

   /**
    * The activity is resolved before the manager. Both come fresh from their providers on every
    * call, and no result is cached.
    */
   @Override
   public ClosedCaptionActionProvider get() {
      return provideClosedCaptionActionProvider(this.module, this.activityProvider.get(), this.closedCaptionsManagerProvider.get());
   }
}
