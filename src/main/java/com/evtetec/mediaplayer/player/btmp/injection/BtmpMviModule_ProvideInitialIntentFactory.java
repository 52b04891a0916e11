/*
 * Produces the first BtmpIntent by giving BtmpMviModule the PlayableMediaContent and a
 * BtmpFragmentHelper. get() pulls both values from their providers and delegates to the static
 * method.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideInitialIntentFactory implements Factory<BtmpIntent> {
   /**
    * Requesting the helper runs whatever chain its own provider needs, so building this intent may
    * also build a helper and all six of its inputs.
    */
   private final Provider<BtmpFragmentHelper> btmpFragmentHelperProvider;
   private final Provider<PlayableMediaContent> initialMediaDataProvider;
   private final BtmpMviModule module;

   public BtmpMviModule_ProvideInitialIntentFactory(BtmpMviModule module, Provider<PlayableMediaContent> initialMediaDataProvider, Provider<BtmpFragmentHelper> btmpFragmentHelperProvider) {
      this.module = module;
      this.initialMediaDataProvider = initialMediaDataProvider;
      this.btmpFragmentHelperProvider = btmpFragmentHelperProvider;
   }

   public static BtmpMviModule_ProvideInitialIntentFactory create(BtmpMviModule module, Provider<PlayableMediaContent> initialMediaDataProvider, Provider<BtmpFragmentHelper> btmpFragmentHelperProvider) {
      return new BtmpMviModule_ProvideInitialIntentFactory(module, initialMediaDataProvider, btmpFragmentHelperProvider);
   }

   /**
    * The module's result goes through Preconditions.checkNotNullFromProvides; the content passed in
    * decides what the initial intent carries.
    */
   public static BtmpIntent provideInitialIntent(BtmpMviModule module, PlayableMediaContent content, BtmpFragmentHelper helper) {
      BtmpIntent intent = module.provideInitialIntent(content, helper);
      Preconditions.checkNotNullFromProvides(intent);
      return intent;
   }

   @Override
   public BtmpIntent get() {
      // The content is fetched before the helper. Each call repeats both lookups and the module
      // call, so nothing ties two returned intents together.
      return provideInitialIntent(this.module, this.initialMediaDataProvider.get(), this.btmpFragmentHelperProvider.get());
   }
}
