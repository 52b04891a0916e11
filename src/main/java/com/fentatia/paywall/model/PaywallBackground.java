/*
 * Holds up to three background sources and resolves them in a fixed priority: image first, then
 * the complex entity, then the color.
 */
package com.fentatia.paywall.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallBackground implements PaywallBackgroundEntity {
  public PaywallImage image;
  public PaywallColor color;
  public PaywallBackgroundEntity complexDrawable;

  /**
   * Only the highest-priority source is used, so a color set next to an image is ignored; with all
   * three null the view is left unchanged.
   */
  @Override public void applyDrawable(View view, PaywallViewHelper paywallViewHelper) {
    if (image != null) {
      image.applyDrawable(view, paywallViewHelper);
    } else if (complexDrawable != null) {
      complexDrawable.applyDrawable(view, paywallViewHelper);
    } else if (color != null) {
      color.applyDrawable(view, paywallViewHelper);
    }
  }

  @Override public Drawable asDrawable(PaywallViewHelper paywallViewHelper) {
    if (image != null) {
      return image.asDrawable(paywallViewHelper);
    } else if (complexDrawable != null) {
      return complexDrawable.asDrawable(paywallViewHelper);
    } else if (color != null) {
      return color.asDrawable(paywallViewHelper);
    }
    // With no source set, returns a transparent drawable instead of null.
    return new ColorDrawable(Color.TRANSPARENT);
  }

  public PaywallColor getColor() {
    return color;
  }

  public PaywallBackgroundEntity getComplexDrawable() { return complexDrawable; }

  public PaywallImage getImage() {
    return image;
  }

  /**
   * Each call fills one slot and keeps the others, so setting a color and then an image stores
   * both and the image wins; a null argument falls through to clear complexDrawable.
   */
  public void setDrawableEntity(PaywallBackgroundEntity drawableEntity) {
    if (drawableEntity instanceof PaywallColor) {
      this.color = (PaywallColor) drawableEntity;
    } else if (drawableEntity instanceof PaywallImage) {
      this.image = (PaywallImage) drawableEntity;
    } else {
      this.complexDrawable = drawableEntity;
    }
  }
}
