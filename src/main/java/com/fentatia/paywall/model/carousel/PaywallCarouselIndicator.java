/*
 * Describes a carousel page indicator with separate items for the default and selected looks and
 * two integer offsets, fromTop and fromBottom. Unlike the carousel and page classes, it passes no
 * Type to the PaywallItem constructor.
 */
package com.fentatia.paywall.model.carousel;

import com.fentatia.paywall.model.item.PaywallItem;

public class PaywallCarouselIndicator extends PaywallItem {
  public PaywallItem defaultIndicator;
  public PaywallItem selectedIndicator;
  public int fromTop;
  public int fromBottom;

  public PaywallItem getDefaultIndicator() {
    return defaultIndicator;
  }

  public int getFromBottom() {
    return fromBottom;
  }

  public int getFromTop() {
    return fromTop;
  }

  public PaywallItem getSelectedIndicator() {
    return selectedIndicator;
  }

  public void setDefaultIndicator(PaywallItem defaultIndicator) {
    this.defaultIndicator = defaultIndicator;
  }

  public void setFromBottom(int fromBottom) {
    this.fromBottom = fromBottom;
  }

  public void setFromTop(int fromTop) {
    this.fromTop = fromTop;
  }

  public void setSelectedIndicator(PaywallItem selectedIndicator) {
    this.selectedIndicator = selectedIndicator;
  }
}
