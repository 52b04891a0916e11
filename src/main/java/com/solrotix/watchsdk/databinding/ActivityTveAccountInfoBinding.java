package com.solrotix.watchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.watchsdk.R;

/**
 * Binds the TV account info screen: toolbar, the included provider block, the in-home
 * authentication line and the sign-out button.
 */
public final class ActivityTveAccountInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView providerHomeAuthenticationText;

  public final TveProviderInfoBinding providerInfo;

  public final Button signOutButton;

  public final Toolbar toolbar;

  private ActivityTveAccountInfoBinding(LinearLayout rootView,
      TextView providerHomeAuthenticationText, TveProviderInfoBinding providerInfo,
      Button signOutButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.providerHomeAuthenticationText = providerHomeAuthenticationText;
    this.providerInfo = providerInfo;
    this.signOutButton = signOutButton;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container.
   */
  public static ActivityTveAccountInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the view is added by hand when attachToParent is true.
   */
  public static ActivityTveAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tve_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order and throws naming the first id not found; the included
   * provider block is bound from its own root.
   */
  public static ActivityTveAccountInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.provider_home_authentication_text;
      TextView providerHomeAuthenticationText = ViewBindings.findChildViewById(rootView, id);
      if (providerHomeAuthenticationText == null) {
        break missingId;
      }

      id = R.id.provider_info;
      View providerInfo = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo == null) {
        break missingId;
      }
      TveProviderInfoBinding binding_providerInfo = TveProviderInfoBinding.bind(providerInfo);

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTveAccountInfoBinding((LinearLayout) rootView,
          providerHomeAuthenticationText, binding_providerInfo, signOutButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
