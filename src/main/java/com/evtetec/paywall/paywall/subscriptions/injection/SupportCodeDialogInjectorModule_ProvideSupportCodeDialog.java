/*
 * Declares the binding that exposes a SupportCodeDialogSubcomponent factory as an
 * AndroidInjector.Factory, along with that subcomponent's interface.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import dagger.android.AndroidInjector;

public abstract class SupportCodeDialogInjectorModule_ProvideSupportCodeDialog {

  /**
   * Private constructor, so no instance can be made and the class only carries declarations.
   */
  private SupportCodeDialogInjectorModule_ProvideSupportCodeDialog() {
  }

  /**
   * Abstract, with no body; the factory is passed in and exposed as the AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportCodeDialogSubcomponent.Factory builder);

  /**
   * Objects bound with this scope inside the subcomponent are shared for the life of one
   * subcomponent instance.
   */
  @SupportCodeDialogScope
  public interface SupportCodeDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Its create takes the target instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
