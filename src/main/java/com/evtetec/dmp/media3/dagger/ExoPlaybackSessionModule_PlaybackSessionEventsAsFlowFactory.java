/*
 * Turns a MutableSharedFlow of PlaybackSessionEvent into a plain Flow. Each get() first resolves
 * the MutableSharedFlow from playbackSessionEventsFlowProvider. It then passes that flow to
 * ExoPlaybackSessionModule.playbackSessionEventsAsFlow. The Flow handed out is therefore derived
 * from whatever shared flow that provider supplies at call time.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory implements Factory<Flow<PlaybackSessionEvent>> {
  private final ExoPlaybackSessionModule module;

  /**
   * The source of the mutable shared flow, resolved on each get() rather than at construction, so
   * this factory never holds a flow itself.
   */
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider;

  public ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory(
      ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider) {
    this.module = module;
    this.playbackSessionEventsFlowProvider = playbackSessionEventsFlowProvider;
  }

  @Override
  public Flow<PlaybackSessionEvent> get() {
    // The shared flow has to be obtained before the module call, because it is that call's only
    // argument.
    return playbackSessionEventsAsFlow(module, playbackSessionEventsFlowProvider.get());
  }

  public static ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory create(
      ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider) {
    return new ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory(module, playbackSessionEventsFlowProvider);
  }

  public static Flow<PlaybackSessionEvent> playbackSessionEventsAsFlow(
      ExoPlaybackSessionModule instance,
      MutableSharedFlow<PlaybackSessionEvent> playbackSessionEventsFlow) {
    Flow<PlaybackSessionEvent> flow = instance.playbackSessionEventsAsFlow(playbackSessionEventsFlow);
    // Null from the module raises a NullPointerException.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
