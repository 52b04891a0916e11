/*
 * Common contract for backgrounds: paint straight onto a view, or return an equivalent Drawable
 * for composing.
 */
package com.fentatia.paywall.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fentatia.paywall.view.PaywallViewHelper;

public interface PaywallBackgroundEntity {

  void applyDrawable(View view, PaywallViewHelper paywallViewHelper);

  Drawable asDrawable(PaywallViewHelper paywallViewHelper);
}
