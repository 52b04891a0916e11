/*
 * Binds a title bar whose root view doubles as titleBar and contains a title TextView and a share
 * icon found by ID. The inflate overloads inflate the layout detached, add it to the parent on
 * request, then call bind. VodChromecastFragmentBinding also calls bind on an included view found
 * under R.id.titleBar.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

public final class PlayerTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final EspnIconView shareButton;

  @NonNull
  public final View titleBar;

  private PlayerTitleBarBinding(@NonNull View rootView, @NonNull TextView playerTitle,
      @NonNull EspnIconView shareButton, @NonNull View titleBar) {
    this.rootView = rootView;
    this.playerTitle = playerTitle;
    this.shareButton = shareButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTitleBarBinding bind(@NonNull View rootView) {
    // Title and share button are stored as returned by findChildViewById; neither is checked for null.
    TextView playerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.playerTitle);

    EspnIconView shareButton = (EspnIconView) ViewBindings.findChildViewById(rootView, R.id.shareButton);

    // The bar is the root itself, so rootView and titleBar always refer to the same view.
    View titleBar = rootView;

    return new PlayerTitleBarBinding(rootView, playerTitle, shareButton, titleBar);
  }

  @NonNull
  public static PlayerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; attaching when asked requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.player_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
