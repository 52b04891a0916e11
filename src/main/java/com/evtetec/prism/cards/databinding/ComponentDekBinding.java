/*
 * Binds component_dek, a layout that is a single TextView, exposing it both through getRoot and as
 * the summary field. inflate creates the view and bind null-checks and casts it; no child lookup
 * is done.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;

public final class ComponentDekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView summary;

  private ComponentDekBinding(@NonNull TextView rootView, @NonNull TextView summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the TextView itself, which bind needs; when a parent is given,
    // its layout attributes still produce matching layout params.
    View root = inflater.inflate(R.layout.component_dek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // summary and rootView are the same TextView, so text set through either shows in the one
    // view.
    TextView summary = (TextView) rootView;

    return new ComponentDekBinding((TextView) rootView, summary);
  }
}
