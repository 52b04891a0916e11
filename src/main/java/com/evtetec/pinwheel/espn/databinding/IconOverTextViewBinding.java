/*
 * Binds the icon_over_text_view layout, a LinearLayout root holding an EspnIconView and a
 * TextView, to typed fields. inflate creates the layout detached, adds it to parent only if asked,
 * and passes the root to bind. bind finds icon, then text, and throws a NullPointerException
 * naming the first absent id.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

/**
 * A view binding class for the icon_over_text_view layout file.
 */
public final class IconOverTextViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view callers place in their hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EspnIconView icon;

  @NonNull
  public final TextView text;

  private IconOverTextViewBinding(@NonNull LinearLayout rootView, @NonNull EspnIconView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconOverTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconOverTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root for bind; attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.icon_over_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconOverTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If icon is absent, id stays R.id.icon and text is not searched.
    missingId: {
      id = R.id.icon;
      EspnIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; other types throw ClassCastException once both
      // children are found.
      return new IconOverTextViewBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
