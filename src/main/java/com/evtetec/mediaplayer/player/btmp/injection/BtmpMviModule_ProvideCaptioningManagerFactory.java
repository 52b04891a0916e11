/*
 * Supplies a Boolean that BtmpMviModule.provideCaptioningManager computes from the current
 * AppCompatActivity. get() resolves the activity and delegates to the static method.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideCaptioningManagerFactory implements Factory<Boolean> {
   private final Provider<AppCompatActivity> activityProvider;
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideCaptioningManagerFactory(BtmpMviModule module, Provider<AppCompatActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static BtmpMviModule_ProvideCaptioningManagerFactory create(BtmpMviModule module, Provider<AppCompatActivity> activityProvider) {
      return new BtmpMviModule_ProvideCaptioningManagerFactory(module, activityProvider);
   }

   /**
    * Returns a primitive boolean, so the value cannot be null and is not passed through
    * Preconditions.checkNotNullFromProvides like the others.
    */
   public static boolean provideCaptioningManager(BtmpMviModule module, AppCompatActivity activity) {
      return module.provideCaptioningManager(activity);
   }

   /**
    * The primitive result is autoboxed to Boolean here. The activity is fetched from its provider
    * on every call, so the answer follows whichever activity that provider returns at the time.
    */
   @Override
   public Boolean get() {
      return provideCaptioningManager(this.module, this.activityProvider.get());
   }
}
