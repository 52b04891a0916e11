/*
 * Holds a shape background as public fields with matching getters and draws through the view
 * helper: asDrawable asks PaywallViewHelper.createShapedGradient for the drawable, and
 * applyDrawable sets that drawable as the view's background, calling the helper again on each use.
 */
package com.fentatia.paywall.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fentatia.paywall.view.PaywallViewHelper;

/**
 * A gradient (or solid) shape background read from the paywall config: its colors, orientation, corner radii in dp
 * and border. PaywallViewHelper turns it into a GradientDrawable.
 */
public class PaywallGradient implements PaywallBackgroundEntity {

  public String orientation;
  public String color;
  public String startColor;
  public String centerColor;
  public String endColor;
  /**
   * Corner radii in the order top left, top right, bottom right, bottom left; each is 0 when never
   * set.
   */
  public int tlRadius;
  public int trRadius;
  public int brRadius;
  public int blRadius;
  /**
   * borderWidth is 0 and borderColor null when never set.
   */
  public int borderWidth;
  public String borderColor;

  @Override public void applyDrawable(View view, PaywallViewHelper paywallViewHelper) {
    view.setBackground(asDrawable(paywallViewHelper));
  }

  @Override public Drawable asDrawable(PaywallViewHelper paywallViewHelper) {
    return paywallViewHelper.createShapedGradient(this);
  }

  public String getOrientation() {
    return orientation;
  }

  public String getColor() {
    return color;
  }

  public String getStartColor() {
    return startColor;
  }

  public String getCenterColor() {
    return centerColor;
  }

  public String getEndColor() {
    return endColor;
  }

  public int getTlRadius() {
    return tlRadius;
  }

  public int getTrRadius() {
    return trRadius;
  }

  public int getBrRadius() {
    return brRadius;
  }

  public int getBlRadius() {
    return blRadius;
  }

  public int getBorderWidth() {
    return borderWidth;
  }

  public String getBorderColor() {
    return borderColor;
  }
}
