/*
 * Wraps one ARGB color int as a background entity, painting it as a view background color or
 * returning it as a ColorDrawable.
 */
package com.fentatia.paywall.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallColor implements PaywallBackgroundEntity {

  public int color;

  public PaywallColor(int color) {
    this.color = color;
  }

  public PaywallColor(String colorString) {
    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
    // IllegalArgumentException on unparseable input.
    color = Color.parseColor(colorString);
  }

  @Override public void applyDrawable(View view, PaywallViewHelper paywallViewHelper) {
    view.setBackgroundColor(color);
  }

  @Override public Drawable asDrawable(PaywallViewHelper paywallViewHelper) {
    return new ColorDrawable(color);
  }

  public int getColorValue() {
    return color;
  }
}
