/*
 * Reads a Courier from a SupportCodeDialogContainerDependencies instance through its getCourier
 * accessor. get delegates to the static method, which calls it and rejects a null result.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportCodeDialogContainerDependencies_GetCourierFactory implements Factory<Courier> {
  private final SupportCodeDialogContainerDependencies module;

  private SupportCodeDialogContainerDependencies_GetCourierFactory(
      SupportCodeDialogContainerDependencies module) {
    this.module = module;
  }

  @Override
  public Courier get() {
    // Calls the accessor anew on each get; no instance is held here.
    return getCourier(module);
  }

  public static SupportCodeDialogContainerDependencies_GetCourierFactory create(
      SupportCodeDialogContainerDependencies module) {
    return new SupportCodeDialogContainerDependencies_GetCourierFactory(module);
  }

  public static Courier getCourier(SupportCodeDialogContainerDependencies instance) {
    Courier courier = instance.getCourier();
    // Throws if the accessor returned null.
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
