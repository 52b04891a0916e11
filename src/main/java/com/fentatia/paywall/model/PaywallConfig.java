/*
 * Top-level paywall description: translation strings, a background, an optional background
 * carousel, and two item lists, the main content and the bottom content. As a PaywallItem subclass
 * it can be handled like other items while carrying these extra fields, each exposed through a
 * plain getter and setter.
 */
package com.fentatia.paywall.model;

import com.calvetra.config.strings.LanguageStrings;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.item.PaywallItem;

import java.util.List;

public class PaywallConfig extends PaywallItem {
  public LanguageStrings translations;
  public PaywallBackground background;
  public PaywallCarousel backgroundCarousel;
  public List<PaywallItem> contentItems;
  public List<PaywallItem> bottomContentItems;

  /**
   * Overrides the inherited accessor so that reads and writes both use this class's own background
   * field, which setBackground below assigns.
   */
  @Override public PaywallBackground getBackground() {
    return background;
  }

  public PaywallCarousel getBackgroundCarousel() {
    return backgroundCarousel;
  }

  public List<PaywallItem> getBottomContentItems() {
    return bottomContentItems;
  }

  public List<PaywallItem> getContentItems() {
    return contentItems;
  }

  public LanguageStrings getTranslations() {
    return translations;
  }

  @Override public void setBackground(PaywallBackground background) {
    this.background = background;
  }

  public void setBackgroundCarousel(PaywallCarousel backgroundCarousel) {
    this.backgroundCarousel = backgroundCarousel;
  }

  public void setBottomContentItems(List<PaywallItem> bottomContentItems) {
    this.bottomContentItems = bottomContentItems;
  }

  public void setContentItems(List<PaywallItem> contentItems) {
    this.contentItems = contentItems;
  }

  public void setTranslations(LanguageStrings translations) {
    this.translations = translations;
  }
}
