/*
 * Dagger factory that builds the Screen from an arguments Bundle through
 * ScreenMviModule.provideScreen. get fetches the Bundle and passes it to the static method, which
 * calls the module and rejects a null result. If the module returns null for a Bundle, a
 * NullPointerException is raised here.
 */
package com.evtetec.commerce.screen.injection;

import android.os.Bundle;

import com.evtetec.commerce.screen.view.Screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenMviModule_ProvideScreenFactory implements Factory<Screen> {
   private final ScreenMviModule module;
   /**
    * Source of the arguments Bundle, resolved again on every get.
    */
   private final Provider<Bundle> argumentsProvider;

   private ScreenMviModule_ProvideScreenFactory(ScreenMviModule module, Provider<Bundle> argumentsProvider) {
      this.module = module;
      this.argumentsProvider = argumentsProvider;
   }

   public static ScreenMviModule_ProvideScreenFactory create(ScreenMviModule module, Provider<Bundle> argumentsProvider) {
      return new ScreenMviModule_ProvideScreenFactory(module, argumentsProvider);
   }

   /**
    * Parsing the arguments is left to the module. Its result is passed through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static Screen provideScreen(ScreenMviModule module, Bundle arguments) {
      Screen screen = module.provideScreen(arguments);
      // Throws NullPointerException when the module returns null.
      Preconditions.checkNotNullFromProvides(screen);
      return screen;
   }

   @Override
   public Screen get() {
      return provideScreen(this.module, this.argumentsProvider.get());
   }
}
