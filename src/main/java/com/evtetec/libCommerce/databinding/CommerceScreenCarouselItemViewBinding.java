/*
 * Binds the views of the commerce_screen_carousel_item_view layout, a LinearLayout root holding a
 * description and a header text. The root is also exposed as carouselItemContent. inflate creates
 * the tree and hands it to bind, which requires both texts to be present.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceScreenCarouselItemViewBinding implements ViewBinding {
  public final LinearLayout carouselItemContent;
  public final TextView description;
  public final TextView header;
  public final LinearLayout rootView;

  public CommerceScreenCarouselItemViewBinding(LinearLayout rootView, LinearLayout carouselItemContent, TextView description, TextView header) {
    this.rootView = rootView;
    this.carouselItemContent = carouselItemContent;
    this.description = description;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Checks description before header. Because id is updated before each lookup, the thrown message
   * names the first absent view, so a layout lacking both reports description.
   */
  public static CommerceScreenCarouselItemViewBinding bind(View rootView) {
    LinearLayout carouselItemContent = (LinearLayout)rootView;
    int id = R.id.description;
    TextView description = rootView.findViewById(id);
    if (description != null) {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header != null) {
        return new CommerceScreenCarouselItemViewBinding((LinearLayout)rootView, carouselItemContent, description, header);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CommerceScreenCarouselItemViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static CommerceScreenCarouselItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. When attachToParent
    // is true the view is added by hand, and bind runs in both cases.
    View root = layoutInflater.inflate(R.layout.commerce_screen_carousel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
