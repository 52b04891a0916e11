/*
 * Dagger factory that picks the ScreenStyle for the initial Screen by calling
 * ScreenMviModule.provideScreenStyle. get obtains the Screen from its provider and hands it to the
 * static method, which calls the module and rejects a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen;
import com.evtetec.commerce.screen.view.ScreenStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenMviModule_ProvideScreenStyleFactory implements Factory<ScreenStyle> {
   private final ScreenMviModule module;
   /**
    * Provides the Screen whose style is wanted, and is resolved on each get.
    */
   private final Provider<Screen> initialScreenProvider;

   private ScreenMviModule_ProvideScreenStyleFactory(ScreenMviModule module, Provider<Screen> initialScreenProvider) {
      this.module = module;
      this.initialScreenProvider = initialScreenProvider;
   }

   public static ScreenMviModule_ProvideScreenStyleFactory create(ScreenMviModule module, Provider<Screen> initialScreenProvider) {
      return new ScreenMviModule_ProvideScreenStyleFactory(module, initialScreenProvider);
   }

   /**
    * The style comes from module.provideScreenStyle and is passed through
    * Preconditions.checkNotNullFromProvides before return.
    */
   public static ScreenStyle provideScreenStyle(ScreenMviModule module, Screen initialScreen) {
      ScreenStyle style = module.provideScreenStyle(initialScreen);
      // Throws NullPointerException when the module returns null.
      Preconditions.checkNotNullFromProvides(style);
      return style;
   }

   @Override
   public ScreenStyle get() {
      // Nothing is cached, so each get asks the module again.
      return provideScreenStyle(this.module, this.initialScreenProvider.get());
   }
}
