/*
 * Wraps a layout whose root view is itself the captions icon, so the same EspnIconView is exposed
 * both through getRoot and through the captions field. Both inflate overloads end in bind. bind
 * has no children to look up: it only checks the root for null and casts it.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

public final class PlayerControlsCaptionBinding implements ViewBinding {
  @NonNull
  private final EspnIconView rootView;

  @NonNull
  public final EspnIconView captions;

  private PlayerControlsCaptionBinding(@NonNull EspnIconView rootView,
      @NonNull EspnIconView captions) {
    this.rootView = rootView;
    this.captions = captions;
  }

  @Override
  @NonNull
  public EspnIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsCaptionBinding bind(@NonNull View rootView) {
    // The cast below would let null through and leave both fields null, so a null view is rejected
    // here with the argument's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and captions are one object; a root of any type other than EspnIconView fails here
    // with ClassCastException.
    EspnIconView captions = (EspnIconView) rootView;

    return new PlayerControlsCaptionBinding((EspnIconView) rootView, captions);
  }

  @NonNull
  public static PlayerControlsCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than the parent, with parent only supplying layout params; attaching is then done by hand,
    // so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_controls_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
