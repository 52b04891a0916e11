/*
 * Supplies FileHelper objects through FileHelperModule, passing in the Application read from its
 * provider on each request. The static provideFileHelper holds the single code route that get and
 * direct callers share. A null from the module is rejected, and no instance is cached here.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FileHelperModule_ProvideFileHelperFactory implements Factory<FileHelper> {
  private final FileHelperModule module;

  private final Provider<Application> applicationProvider;

  private FileHelperModule_ProvideFileHelperFactory(FileHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileHelper get() {
    // Each call reads the provider again, so this class never holds the Application itself.
    return provideFileHelper(module, applicationProvider.get());
  }

  public static FileHelperModule_ProvideFileHelperFactory create(FileHelperModule module,
      Provider<Application> applicationProvider) {
    return new FileHelperModule_ProvideFileHelperFactory(module, applicationProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FileHelper provideFileHelper(FileHelperModule instance,
      Application application) {
    FileHelper helper = instance.provideFileHelper(application);
    // Throws when the module returns null, so consumers need no null handling of their own.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
