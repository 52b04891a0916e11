/*
 * Carousel item, tagged Type.carousel by its constructor, holding a list of content items, an
 * optional indicator, an autoScroll integer and an infiniteScroll flag.
 */
package com.fentatia.paywall.model.carousel;

import com.fentatia.paywall.model.item.PaywallItem;

import java.util.List;

public class PaywallCarousel extends PaywallItem {

  public int autoScroll;
  public List<PaywallItem> contentItems;
  public PaywallCarouselIndicator indicator;
  public boolean infiniteScroll;

  public PaywallCarousel() {
    super(Type.carousel);
  }

  public int getAutoScroll() {
    return autoScroll;
  }

  /**
   * Returns the list assigned by setContentItems; the getter and setter use different names for
   * the same contentItems field.
   */
  public List<PaywallItem> getContent() {
    return contentItems;
  }

  public PaywallCarouselIndicator getIndicator() {
    return indicator;
  }

  public boolean isInfiniteScroll() {
    return infiniteScroll;
  }

  public void setAutoScroll(int autoScroll) {
    this.autoScroll = autoScroll;
  }

  public void setContentItems(List<PaywallItem> contentItems) {
    this.contentItems = contentItems;
  }

  public void setIndicator(PaywallCarouselIndicator indicator) {
    this.indicator = indicator;
  }

  public void setInfiniteScroll(boolean infiniteScroll) {
    this.infiniteScroll = infiniteScroll;
  }
}
