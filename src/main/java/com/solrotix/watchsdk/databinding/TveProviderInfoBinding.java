/*
 * Wraps the inflated provider block so callers reach its logo, name and sign-out description
 * through fields instead of id lookups. Both inflate overloads end in bind, which resolves each
 * child once and builds a holder whose fields are final. The account info screen's binding calls
 * bind directly on its included provider view rather than inflating.
 */
package com.solrotix.watchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.ui.widgets.iconfont.EspnImageView;
import com.solrotix.watchsdk.R;

/**
 * Binds the provider block of the TV account info screen: logo, name and sign-out description.
 */
public final class TveProviderInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given to that type; a root of another
   * type fails there with a ClassCastException, after all the children were found.
   */
  private final LinearLayout rootView;

  public final EspnImageView providerLogo;

  public final TextView providerName;

  public final TextView providerSignOutDescriptionText;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private TveProviderInfoBinding(LinearLayout rootView, EspnImageView providerLogo,
      TextView providerName, TextView providerSignOutDescriptionText) {
    this.rootView = rootView;
    this.providerLogo = providerLogo;
    this.providerName = providerName;
    this.providerSignOutDescriptionText = providerSignOutDescriptionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes attachToParent false, so the null parent is never passed to addView.
   */
  public static TveProviderInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the view is added by hand when attachToParent is true.
   */
  public static TveProviderInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tve_provider_info, parent, false);
    // A true flag with a null parent throws here, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order and throws naming the first id not found.
   */
  public static TveProviderInfoBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing. For
    // example, if the logo is found but provider_name is not, the message names provider_name.
    int id;
    missingId: {
      id = R.id.provider_logo;
      EspnImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.provider_sign_out_description_text;
      TextView providerSignOutDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (providerSignOutDescriptionText == null) {
        break missingId;
      }

      return new TveProviderInfoBinding((LinearLayout) rootView, providerLogo, providerName,
          providerSignOutDescriptionText);
    }
    // getResourceName gives the readable package:type/name form of the numeric id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
