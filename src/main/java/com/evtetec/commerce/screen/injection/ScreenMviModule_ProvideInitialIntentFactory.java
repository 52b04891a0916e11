/*
 * Dagger factory that derives the initial ScreenIntent from the initial Screen through
 * ScreenMviModule.provideInitialIntent. get obtains the Screen from its provider and passes it,
 * with the module, to the static method. That method makes the call and refuses a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen;
import com.evtetec.commerce.screen.view.ScreenIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenMviModule_ProvideInitialIntentFactory implements Factory<ScreenIntent> {
   private final ScreenMviModule module;
   /**
    * Supplies the Screen the intent is built from, and is resolved again on each get.
    */
   private final Provider<Screen> initialScreenProvider;

   /**
    * Private, so instances come only from create.
    */
   private ScreenMviModule_ProvideInitialIntentFactory(ScreenMviModule module, Provider<Screen> initialScreenProvider) {
      this.module = module;
      this.initialScreenProvider = initialScreenProvider;
   }

   public static ScreenMviModule_ProvideInitialIntentFactory create(ScreenMviModule module, Provider<Screen> initialScreenProvider) {
      return new ScreenMviModule_ProvideInitialIntentFactory(module, initialScreenProvider);
   }

   /**
    * The intent comes from module.provideInitialIntent and is passed through
    * Preconditions.checkNotNullFromProvides before return.
    */
   public static ScreenIntent provideInitialIntent(ScreenMviModule module, Screen initialScreen) {
      ScreenIntent intent = module.provideInitialIntent(initialScreen);
      // Throws NullPointerException if the module produced no intent.
      Preconditions.checkNotNullFromProvides(intent);
      return intent;
   }

   @Override
   public ScreenIntent get() {
      // Nothing is cached, so two get calls ask the module twice.
      return provideInitialIntent(this.module, this.initialScreenProvider.get());
   }
}
