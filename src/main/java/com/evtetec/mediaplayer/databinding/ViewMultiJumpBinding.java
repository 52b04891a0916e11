/*
 * Binds a merged layout of paired start and end elements: an image, an overlay view and a text
 * view for each side, plus a barrier view, all placed under a caller-supplied parent. inflate
 * attaches the layout's views to that parent and binds the parent as the root. bind looks up the
 * seven children in a fixed order and throws, naming the first one it could not find. The binding
 * only holds references; nothing here changes the views.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class ViewMultiJumpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView multiJumpAvdEnd;

  @NonNull
  public final ImageView multiJumpAvdStart;

  @NonNull
  public final View multiJumpBarrier;

  @NonNull
  public final View multiJumpOverlayEnd;

  @NonNull
  public final View multiJumpOverlayStart;

  @NonNull
  public final TextView multiJumpTvEnd;

  @NonNull
  public final TextView multiJumpTvStart;

  private ViewMultiJumpBinding(@NonNull View rootView, @NonNull ImageView multiJumpAvdEnd,
      @NonNull ImageView multiJumpAvdStart, @NonNull View multiJumpBarrier,
      @NonNull View multiJumpOverlayEnd, @NonNull View multiJumpOverlayStart,
      @NonNull TextView multiJumpTvEnd, @NonNull TextView multiJumpTvStart) {
    this.rootView = rootView;
    this.multiJumpAvdEnd = multiJumpAvdEnd;
    this.multiJumpAvdStart = multiJumpAvdStart;
    this.multiJumpBarrier = multiJumpBarrier;
    this.multiJumpOverlayEnd = multiJumpOverlayEnd;
    this.multiJumpOverlayStart = multiJumpOverlayStart;
    this.multiJumpTvEnd = multiJumpTvEnd;
    this.multiJumpTvStart = multiJumpTvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiJumpBinding bind(@NonNull View rootView) {
    // id always holds the ID last tried, so after a break it names the view that was not found.
    int id;
    // Lookups run end image, start image, barrier, end overlay, start overlay, end text, start
    // text, and the first failure breaks out. Example: if both images exist but multi_jump_barrier
    // does not, id is R.id.multi_jump_barrier at the break, and the later IDs are never tried.
    missingId: {
      id = R.id.multi_jump_avd_end;
      ImageView multiJumpAvdEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiJumpAvdEnd == null) {
        break missingId;
      }

      id = R.id.multi_jump_avd_start;
      ImageView multiJumpAvdStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiJumpAvdStart == null) {
        break missingId;
      }

      id = R.id.multi_jump_barrier;
      // The barrier and both overlays are taken as plain View with no cast, so any view type under
      // those IDs is accepted; the ImageView and TextView lookups throw ClassCastException if the
      // found view has another type.
      View multiJumpBarrier = ViewBindings.findChildViewById(rootView, id);
      if (multiJumpBarrier == null) {
        break missingId;
      }

      id = R.id.multi_jump_overlay_end;
      View multiJumpOverlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (multiJumpOverlayEnd == null) {
        break missingId;
      }

      id = R.id.multi_jump_overlay_start;
      View multiJumpOverlayStart = ViewBindings.findChildViewById(rootView, id);
      if (multiJumpOverlayStart == null) {
        break missingId;
      }

      id = R.id.multi_jump_tv_end;
      TextView multiJumpTvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiJumpTvEnd == null) {
        break missingId;
      }

      id = R.id.multi_jump_tv_start;
      TextView multiJumpTvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiJumpTvStart == null) {
        break missingId;
      }

      return new ViewMultiJumpBinding(rootView, multiJumpAvdEnd, multiJumpAvdStart,
          multiJumpBarrier, multiJumpOverlayEnd, multiJumpOverlayStart, multiJumpTvEnd,
          multiJumpTvStart);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMultiJumpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the merged views and becomes the root, so null is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here and binding from parent makes the caller's view group the root, so
    // all seven lookups search its descendants.
    inflater.inflate(R.layout.view_multi_jump, parent);
    return bind(parent);
  }
}
