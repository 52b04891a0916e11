/*
 * Adapts CommerceContainerDependencies.resolveBackgroundUrl into a Kotlin two-argument function,
 * casting its arguments to BackgroundImage and Boolean in that order.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;

import kotlin.jvm.functions.Function2;

public final class BackgroundImageFunction implements Function2 {
  @Override
  public final Object invoke(Object p0, Object p1) {
    return CommerceContainerDependencies.resolveBackgroundUrl((BackgroundImage) p0, (Boolean) p1);
  }
}
