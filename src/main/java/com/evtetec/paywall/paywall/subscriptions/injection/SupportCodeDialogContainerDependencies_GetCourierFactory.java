package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Factory exposing the Courier from SupportCodeDialogContainerDependencies through its getter.
 */
public final class SupportCodeDialogContainerDependencies_GetCourierFactory implements Factory<Courier> {
  private final SupportCodeDialogContainerDependencies module;

  private SupportCodeDialogContainerDependencies_GetCourierFactory(
      SupportCodeDialogContainerDependencies module) {
    this.module = module;
  }

  @Override
  public Courier get() {
    // Delegates on every call with no caching here.
    return getCourier(module);
  }

  public static SupportCodeDialogContainerDependencies_GetCourierFactory create(
      SupportCodeDialogContainerDependencies module) {
    return new SupportCodeDialogContainerDependencies_GetCourierFactory(module);
  }

  /**
   * Static accessor reused by get(). It returns the dependencies' Courier directly.
   */
  public static Courier getCourier(SupportCodeDialogContainerDependencies instance) {
    Courier courier = instance.getCourier();
    cz0.e(courier);
    return courier;
  }
}
