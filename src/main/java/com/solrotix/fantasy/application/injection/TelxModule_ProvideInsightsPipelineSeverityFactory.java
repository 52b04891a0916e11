package com.solrotix.fantasy.application.injection;

import com.evtetec.insights.core.recorder.Severity;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Supplies the insights pipeline Severity. It has no dependencies beyond the module.
 */
public final class TelxModule_ProvideInsightsPipelineSeverityFactory implements Factory<Severity> {
  private final TelxModule module;

  private TelxModule_ProvideInsightsPipelineSeverityFactory(TelxModule module) {
    this.module = module;
  }

  @Override
  public Severity get() {
    return provideInsightsPipelineSeverity(module);
  }

  public static TelxModule_ProvideInsightsPipelineSeverityFactory create(TelxModule module) {
    return new TelxModule_ProvideInsightsPipelineSeverityFactory(module);
  }

  /**
   * Asks the module on every call. The result is whatever the module returns at that moment;
   * nothing is cached here.
   */
  public static Severity provideInsightsPipelineSeverity(TelxModule instance) {
    Severity severity = instance.provideInsightsPipelineSeverity();
    cz0.e(severity);
    return severity;
  }
}
