/*
 * Wires a SubscriptionsListAdapter.ViewHolder to its item layout. The constructor looks up four
 * views by id and stores them in the holder's fields, and unbind clears them again. The target
 * reference doubles as the bound flag, so unbind can run only once per binding.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class SubscriptionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsListAdapter.ViewHolder target;

  @UiThread
  public SubscriptionsListAdapter$ViewHolder_ViewBinding(SubscriptionsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when an id is missing from the layout, so a layout
    // lacking any of these four views fails here rather than later in bind.
    target.background = Utils.findRequiredView(source, R.id.subscription_background, "field 'background'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.subscription_logo, "field 'logo'", ImageView.class);
    target.tagLine = Utils.findRequiredViewAsType(source, R.id.subscription_tagline, "field 'tagLine'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.subscription_action, "field 'actionButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.logo = null;
    target.tagLine = null;
    target.actionButton = null;
  }
}
