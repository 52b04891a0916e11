/*
 * Declares a Dagger Android subcomponent and its factory, plus an abstract method that binds that
 * factory as an AndroidInjector.Factory; the private constructor keeps the class itself from being
 * instantiated.
 */
package com.evtetec.injection;

import dagger.android.AndroidInjector;

public abstract class ShareModule_ContributeShareReceiver {

  private ShareModule_ContributeShareReceiver() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareReceiverSubcomponent.Factory builder);

  public interface ShareReceiverSubcomponent extends AndroidInjector {

    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {

      @Override
      AndroidInjector create(Object instance);
    }
  }
}
