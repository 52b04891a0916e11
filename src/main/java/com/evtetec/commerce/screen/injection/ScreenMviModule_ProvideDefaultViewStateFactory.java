/*
 * Dagger factory that supplies the screen's default ScreenViewState by calling
 * ScreenMviModule.provideDefaultViewState, which takes no other inputs. get forwards to the static
 * method, which makes that call and rejects a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenMviModule_ProvideDefaultViewStateFactory implements Factory<ScreenViewState> {
   /**
    * The factory's only state. Whatever the module holds determines the view state returned.
    */
   private final ScreenMviModule module;

   private ScreenMviModule_ProvideDefaultViewStateFactory(ScreenMviModule module) {
      this.module = module;
   }

   public static ScreenMviModule_ProvideDefaultViewStateFactory create(ScreenMviModule module) {
      return new ScreenMviModule_ProvideDefaultViewStateFactory(module);
   }

   /**
    * The static form lets a component call it without a factory instance. The state is passed
    * through Preconditions.checkNotNullFromProvides before return.
    */
   public static ScreenViewState provideDefaultViewState(ScreenMviModule module) {
      ScreenViewState state = module.provideDefaultViewState();
      // Throws NullPointerException when the module returns null.
      Preconditions.checkNotNullFromProvides(state);
      return state;
   }

   @Override
   public ScreenViewState get() {
      return provideDefaultViewState(this.module);
   }
}
