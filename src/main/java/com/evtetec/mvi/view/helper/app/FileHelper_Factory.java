/*
 * Makes a FileHelper around the Application its provider yields, creating it through the static
 * newInstance each time get() runs. No null check is made on the Application.
 */
package com.evtetec.mvi.view.helper.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHelper_Factory implements Factory<FileHelper> {
  public final Provider<Application> applicationProvider;

  public FileHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileHelper get() {
    // The Application is resolved per call, and a new FileHelper is built every time.
    return newInstance(applicationProvider.get());
  }

  public static FileHelper_Factory create(Provider<Application> applicationProvider) {
    return new FileHelper_Factory(applicationProvider);
  }

  public static FileHelper newInstance(Application application) {
    return new FileHelper(application);
  }
}
