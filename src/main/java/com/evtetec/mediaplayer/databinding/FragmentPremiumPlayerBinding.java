/*
 * Binds the fragment_premium_player layout, which exposes only its FrameLayout root and no child
 * views. inflate creates the root and passes it to bind, which rejects null and casts the root to
 * FrameLayout.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class FragmentPremiumPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentPremiumPlayerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPremiumPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPremiumPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPremiumPlayerBinding bind(View rootView) {
    if (rootView == null) {
      // With no id lookups, this null check is the only validation bind makes before the cast,
      // which throws ClassCastException for a non-FrameLayout root.
      throw new NullPointerException("rootView");
    }

    return new FragmentPremiumPlayerBinding((FrameLayout) rootView);
  }
}
