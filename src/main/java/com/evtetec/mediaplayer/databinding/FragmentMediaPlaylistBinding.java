/*
 * Binds the fragment_media_playlist layout, whose FrameLayout root holds a Compose loading
 * indicator and a RecyclerView for the playlist. The inflate overloads inflate the layout
 * detached, optionally add the root to a parent, and pass it to bind, which resolves each child by
 * id and either returns the holder or throws, naming the first missing child.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mediaplayer.R;

public final class FragmentMediaPlaylistBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView loadingIndicator;

  public final RecyclerView recyclerViewVideoPlaylist;

  private FragmentMediaPlaylistBinding(FrameLayout rootView,
      ComposeView loadingIndicator, RecyclerView recyclerViewVideoPlaylist) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerViewVideoPlaylist = recyclerViewVideoPlaylist;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMediaPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.fragment_media_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaPlaylistBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // loadingIndicator is checked before recyclerViewVideoPlaylist, so when both are absent, only
    // the first is reported.
    missingId: {
      id = R.id.loadingIndicator;
      ComposeView loadingIndicator = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideoPlaylist;
      RecyclerView recyclerViewVideoPlaylist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideoPlaylist == null) {
        break missingId;
      }

      // The cast to FrameLayout throws a ClassCastException if the layout's top element has
      // another type.
      return new FragmentMediaPlaylistBinding((FrameLayout) rootView, loadingIndicator,
          recyclerViewVideoPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
