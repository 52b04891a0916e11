/*
 * Implements PaywallActivityComponent and is created through its nested Builder, which requires a
 * BamApplicationComponent before build succeeds.
 */
package com.solrotix.fantasy.inapppurchase.paywall.alert;

import com.solrotix.fantasy.inapppurchase.dagger.BamApplicationComponent;
import com.solrotix.fantasy.inapppurchase.paywall.PaywallActivity;

import dagger.internal.Preconditions;

public final class DaggerPaywallActivityComponent implements PaywallActivityComponent {

  private DaggerPaywallActivityComponent(
      Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PaywallActivity paywallActivity) {}

  public static final class Builder {
    private BamApplicationComponent bamApplicationComponent;

    private Builder() {
    }

    public PaywallActivityComponent build() {
      // build fails with IllegalStateException if the dependency setter was never called.
      if (bamApplicationComponent == null) {
        throw new IllegalStateException(BamApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaywallActivityComponent(this);
    }

    public Builder bamApplicationComponent(BamApplicationComponent bamApplicationComponent) {
      // checkNotNull throws NullPointerException for a null argument, so the field is either unset
      // or non-null.
      this.bamApplicationComponent = Preconditions.checkNotNull(bamApplicationComponent);
      return this;
    }
  }
}
