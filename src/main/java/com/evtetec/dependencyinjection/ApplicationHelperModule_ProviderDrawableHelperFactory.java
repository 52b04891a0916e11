/*
 * Produces a DrawableHelper from the Application by calling the module's providerDrawableHelper.
 * create stores the module and an Application Provider. get resolves the Application on each call
 * and delegates to the static providerDrawableHelper, which throws a NullPointerException if the
 * module returns null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.DrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderDrawableHelperFactory implements Factory<DrawableHelper> {
  private final ApplicationHelperModule module;

  /**
   * Fetched once per get call, never at construction time.
   */
  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderDrawableHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is resolved before the module call, and the resulting helper is not kept by
   * this factory.
   */
  @Override
  public DrawableHelper get() {
    return providerDrawableHelper(module, applicationProvider.get());
  }

  /**
   * This is the only way to build the factory, since its constructor is private.
   */
  public static ApplicationHelperModule_ProviderDrawableHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderDrawableHelperFactory(module, applicationProvider);
  }

  /**
   * Static path for an Application already resolved. It returns the module's DrawableHelper after
   * calling Preconditions.checkNotNullFromProvides on it.
   */
  public static DrawableHelper providerDrawableHelper(ApplicationHelperModule module,
      Application app) {
    DrawableHelper provided = module.providerDrawableHelper(app);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
