/*
 * Dagger factory for AudioDeviceFormatSupport, whose only dependency is an
 * AdvanceAudioFormatEvaluator from a Provider. It chains onto the evaluator factory, which in turn
 * needs a MediaRouteObserver.
 */
package com.fentatia.player.services.capabilitiesprovider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioDeviceFormatSupport_Factory implements Factory<AudioDeviceFormatSupport> {
  private final Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider;

  public AudioDeviceFormatSupport_Factory(
      Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider) {
    this.advanceAudioFormatEvaluatorProvider = advanceAudioFormatEvaluatorProvider;
  }

  @Override
  public AudioDeviceFormatSupport get() {
    // The provider is queried on every get(), so whether support objects share one evaluator
    // depends entirely on the Provider supplied.
    return newInstance(advanceAudioFormatEvaluatorProvider.get());
  }

  public static AudioDeviceFormatSupport_Factory create(
      Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider) {
    return new AudioDeviceFormatSupport_Factory(advanceAudioFormatEvaluatorProvider);
  }

  public static AudioDeviceFormatSupport newInstance(
      AdvanceAudioFormatEvaluator advanceAudioFormatEvaluator) {
    return new AudioDeviceFormatSupport(advanceAudioFormatEvaluator);
  }
}
