/*
 * Supplies the insights pipeline Severity straight from the module's
 * provideInsightsPipelineSeverity, with no other inputs. create wraps the module. get() calls the
 * static helper, which throws NullPointerException if the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.insights.core.recorder.Severity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxModule_ProvideInsightsPipelineSeverityFactory implements Factory<Severity> {
  private final TelxModule module;

  private TelxModule_ProvideInsightsPipelineSeverityFactory(TelxModule module) {
    this.module = module;
  }

  @Override
  public Severity get() {
    // With no providers to resolve, every call simply asks the stored module for a Severity again.
    return provideInsightsPipelineSeverity(module);
  }

  public static TelxModule_ProvideInsightsPipelineSeverityFactory create(TelxModule module) {
    return new TelxModule_ProvideInsightsPipelineSeverityFactory(module);
  }

  public static Severity provideInsightsPipelineSeverity(TelxModule instance) {
    Severity severity = instance.provideInsightsPipelineSeverity();
    Preconditions.checkNotNullFromProvides(severity);
    return severity;
  }
}
