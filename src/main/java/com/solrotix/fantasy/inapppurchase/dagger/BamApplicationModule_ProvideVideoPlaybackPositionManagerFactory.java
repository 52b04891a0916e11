/*
 * Builds a VideoPlaybackPositionManager by calling the module's instance method with
 * SharedPreferences and Gson drawn from their providers. Unlike the argument-free factories, it
 * keeps the module object captured at construction. On each get(), both providers are resolved and
 * a null result is rejected with an exception.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import com.solrotix.fantasy.media.dss.espn.VideoPlaybackPositionManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideVideoPlaybackPositionManagerFactory
  implements Factory<VideoPlaybackPositionManager>
{
  /**
   * Needed because provideVideoPlaybackPositionManager is an instance method of the module, not a
   * static one.
   */
  private final BamApplicationModule module;
  private final Provider<SharedPreferences> sharedPrefsProvider;
  private final Provider<Gson> gsonProvider;
  
  public BamApplicationModule_ProvideVideoPlaybackPositionManagerFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider)
  {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.gsonProvider = gsonProvider;
  }
  
  public static VideoPlaybackPositionManager provideInstance(BamApplicationModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider)
  {
    // Both providers are resolved on every call; in DaggerBamApplicationComponent they are
    // DoubleCheck-wrapped, so they yield the same preferences and Gson each time.
    return proxyProvideVideoPlaybackPositionManager(module, preferencesProvider.get(), gsonProvider.get());
  }
  
  public static BamApplicationModule_ProvideVideoPlaybackPositionManagerFactory create(BamApplicationModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider)
  {
    return new BamApplicationModule_ProvideVideoPlaybackPositionManagerFactory(module, preferencesProvider, gsonProvider);
  }
  
  public static VideoPlaybackPositionManager proxyProvideVideoPlaybackPositionManager(BamApplicationModule module, SharedPreferences preferences, Gson gson)
  {
    // Preconditions.checkNotNull throws with this message if the module returns null. The
    // component also wraps this factory in DoubleCheck, so this runs at most once per component.
    return Preconditions.checkNotNull(module.provideVideoPlaybackPositionManager(preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public VideoPlaybackPositionManager get()
  {
    return provideInstance(module, sharedPrefsProvider, gsonProvider);
  }
}
