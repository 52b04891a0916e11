/*
 * Supplies TimelineInfo by resolving a TimelineInfoProvider, passing it to the module's timeline
 * method, and null-checking the result. Both steps happen on every get(), and nothing is cached.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.media3.TimelineInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlaybackSessionModule_TimelineFactory implements Factory<TimelineInfo> 
{
  private final ExoPlaybackSessionModule module;

  /**
   * Read only inside get(), so the TimelineInfoProvider is obtained at injection time, not when
   * the factory is built.
   */
  private final Provider<TimelineInfoProvider> timelineInfoProvider;

  public ExoPlaybackSessionModule_TimelineFactory(ExoPlaybackSessionModule module,
      Provider<TimelineInfoProvider> timelineInfoProvider) {
    this.module = module;
    this.timelineInfoProvider = timelineInfoProvider;
  }

  public static ExoPlaybackSessionModule_TimelineFactory create(ExoPlaybackSessionModule module,
      Provider<TimelineInfoProvider> timelineInfoProvider) {
    return new ExoPlaybackSessionModule_TimelineFactory(module, timelineInfoProvider);
  }

  public static TimelineInfo timeline(ExoPlaybackSessionModule instance,
      TimelineInfoProvider timelineInfoProvider) {
    // The module derives the TimelineInfo from the provider it is given, so this class adds only
    // the null check.
    TimelineInfo info = instance.timeline(timelineInfoProvider);
    Preconditions.checkNotNullFromProvides(info);
    // A null result has already thrown NullPointerException by this point, so the returned info is
    // never null.
    return info;
  }

  @Override
  public TimelineInfo get() {
    // Each call resolves a TimelineInfoProvider from the provider and passes it to the module.
    // Repeated injections may therefore see different timeline objects.
    return timeline(module, timelineInfoProvider.get());
  }
}
