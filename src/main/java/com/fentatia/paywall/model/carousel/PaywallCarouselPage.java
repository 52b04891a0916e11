/*
 * One carousel page, tagged Type.carouselPage, holding its own list of nested items through
 * getContent and setContent.
 */
package com.fentatia.paywall.model.carousel;

import com.fentatia.paywall.model.item.PaywallItem;

import java.util.List;

public class PaywallCarouselPage extends PaywallItem {
  public List<PaywallItem> content;

  public PaywallCarouselPage() {
    super(Type.carouselPage);
  }

  public List<PaywallItem> getContent() {
    return content;
  }

  public void setContent(List<PaywallItem> content) {
    this.content = content;
  }
}
