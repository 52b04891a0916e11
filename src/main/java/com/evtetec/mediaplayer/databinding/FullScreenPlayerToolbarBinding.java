/*
 * Binds the full_screen_player_toolbar layout, a Toolbar root holding a logo image view.
 * ActivityFullscreenPlayerBinding calls bind on its nested toolbar view, and inflate does the same
 * for a freshly inflated root. bind requires the logo id and throws a NullPointerException naming
 * it when the logo is absent.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class FullScreenPlayerToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  public final EspnImageView toolBarLogo;

  public final Toolbar toolbar;

  private FullScreenPlayerToolbarBinding(Toolbar rootView,
      EspnImageView toolBarLogo, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolBarLogo = toolBarLogo;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static FullScreenPlayerToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FullScreenPlayerToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_player_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullScreenPlayerToolbarBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolBarLogo;
      EspnImageView toolBarLogo = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogo == null) {
        break missingId;
      }

      // The toolbar field is the root itself, so toolbar and getRoot return one object; the
      // Toolbar cast happens only after the logo has been found.
      Toolbar toolbar = (Toolbar) rootView;

      return new FullScreenPlayerToolbarBinding((Toolbar) rootView, toolBarLogo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
