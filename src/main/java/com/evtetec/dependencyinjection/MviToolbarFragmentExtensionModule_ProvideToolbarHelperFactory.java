/*
 * Produces ToolbarHelper objects for an MviToolbarFragment by combining the fragment with an
 * AppCompatActivity, each from its own provider. get resolves the fragment first and the activity
 * second, since Java evaluates arguments from left to right, then passes both to
 * MviToolbarFragmentExtensionModule.provideToolbarHelper. The static method and get share that
 * module call and its null check. No value is cached, so both providers are consulted on every
 * request.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mvi.MviToolbarFragment;
import com.evtetec.mvi.view.helper.activity.ToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory implements Factory<ToolbarHelper> {
  private final MviToolbarFragmentExtensionModule module;

  private final Provider<MviToolbarFragment<?>> fragmentProvider;

  /**
   * The activity comes from a separate provider rather than from the fragment, so the binding can
   * supply the activity on its own.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory(
      MviToolbarFragmentExtensionModule module,
      Provider<MviToolbarFragment<?>> fragmentProvider, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToolbarHelper get() {
    // The fragment provider is called before the activity provider; if either throws, the module
    // is never reached.
    return provideToolbarHelper(module, fragmentProvider.get(), activityProvider.get());
  }

  public static MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory create(
      MviToolbarFragmentExtensionModule module,
      Provider<MviToolbarFragment<?>> fragmentProvider, Provider<AppCompatActivity> activityProvider) {
    return new MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory(module, fragmentProvider, activityProvider);
  }

  /**
   * Static form for inlined bindings; the argument order must stay fragment then activity. The
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ToolbarHelper provideToolbarHelper(MviToolbarFragmentExtensionModule instance,
      MviToolbarFragment<?> fragment, AppCompatActivity activity) {
    ToolbarHelper helper = instance.provideToolbarHelper(fragment, activity);
    // A null helper causes an exception here, so consumers always get a ToolbarHelper.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
