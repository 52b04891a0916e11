/*
 * Supplies the MutableSharedFlow of SgaiEvent from the module's sgaiEventFlow method. The flow is
 * null-checked on each get() and not stored here.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.sgai.SgaiEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExoPlaybackSessionModule_SgaiEventFlowFactory implements Factory<MutableSharedFlow<SgaiEvent>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SgaiEventFlowFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  public static ExoPlaybackSessionModule_SgaiEventFlowFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SgaiEventFlowFactory(module);
  }

  public static MutableSharedFlow<SgaiEvent> sgaiEventFlow(ExoPlaybackSessionModule instance) {
    MutableSharedFlow<SgaiEvent> flow = instance.sgaiEventFlow();
    // A null flow throws NullPointerException, so emitters and collectors never receive null.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }

  @Override
  public MutableSharedFlow<SgaiEvent> get() {
    // Emitters and collectors meet on one flow only if the module returns the same instance for
    // every call.
    return sgaiEventFlow(module);
  }
}
