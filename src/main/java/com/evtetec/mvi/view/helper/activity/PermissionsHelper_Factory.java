/*
 * Builds a PermissionsHelper from five dependencies, each held as a provider and resolved only
 * when get() runs. get() passes the resolved values to the static newInstance, which calls the
 * PermissionsHelper constructor in the same argument order; create and the constructor just store
 * the providers. There is no null check: any value a provider returns, null included, goes
 * straight into the constructor.
 */
package com.evtetec.mvi.view.helper.activity;

import com.evtetec.mvi.view.helper.app.PermissionsRepository;
import com.evtetec.mvi.view.helper.app.StringHelper;

import javax.inject.Provider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

public final class PermissionsHelper_Factory implements Factory<PermissionsHelper> {
  /**
   * The five provider fields are set once by the constructor and only read in get().
   */
  public final Provider<AppCompatActivity> activityProvider;

  public final Provider<ActivityHelper> activityHelperProvider;

  public final Provider<StringHelper> stringHelperProvider;

  public final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Supplies the PermissionsRepository, the last constructor argument.
   */
  public final Provider<PermissionsRepository> repositoryProvider;

  public PermissionsHelper_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PermissionsHelper get() {
    // Providers are queried left to right, activity first and repository last; each call builds a
    // new PermissionsHelper, and if any provider throws, the ones after it are not asked.
    return newInstance(activityProvider.get(), activityHelperProvider.get(), stringHelperProvider.get(), dialogHelperProvider.get(), repositoryProvider.get());
  }

  public static PermissionsHelper_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PermissionsRepository> repositoryProvider) {
    return new PermissionsHelper_Factory(activityProvider, activityHelperProvider, stringHelperProvider, dialogHelperProvider, repositoryProvider);
  }

  public static PermissionsHelper newInstance(AppCompatActivity activity,
      ActivityHelper activityHelper, StringHelper stringHelper, DialogHelper dialogHelper,
      PermissionsRepository repository) {
    // The argument order must match the PermissionsHelper constructor; several parameters differ
    // in type, so a mismatch would fail to compile.
    return new PermissionsHelper(activity, activityHelper, stringHelper, dialogHelper, repository);
  }
}
