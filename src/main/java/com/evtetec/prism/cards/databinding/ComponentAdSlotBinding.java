/*
 * Binds the component_ad_slot layout, whose root FrameLayout is also its only named view, so
 * adSlotContainer and getRoot() are the same object. bind does no id lookup; it only null-checks
 * and casts the given view.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;

public final class ComponentAdSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adSlotContainer;

  private ComponentAdSlotBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adSlotContainer) {
    this.rootView = rootView;
    this.adSlotContainer = adSlotContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_ad_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdSlotBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Children added to adSlotContainer go straight into the root; a view that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout adSlotContainer = (FrameLayout) rootView;

    return new ComponentAdSlotBinding((FrameLayout) rootView, adSlotContainer);
  }
}
