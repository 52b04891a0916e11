/*
 * Fills an ESPNSimplePlayerView's view fields by looking up resource ids in a source view, and
 * sets them back to null on unbind. All lookups run at construction, so the views must already be
 * inflated; unbind then works once, dropping the target reference.
 */
package com.solrotix.android.media.player.view.core_video;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class ESPNSimplePlayerView_ViewBinding implements Unbinder {
  private ESPNSimplePlayerView target;

  @UiThread
  public ESPNSimplePlayerView_ViewBinding(ESPNSimplePlayerView target) {
    // The player view is both the object whose fields are set and the hierarchy searched.
    this(target, target);
  }

  @UiThread
  public ESPNSimplePlayerView_ViewBinding(ESPNSimplePlayerView target, View source) {
    this.target = target;

    // Optional lookups leave a field null when no view has that id instead of failing.
    target.contentFrame = Utils.findOptionalViewAsType(source, R.id.exo_content_frame, "field 'contentFrame'", AspectRatioFrameLayout.class);
    // Plain lookup with no type check, also null when the id is absent.
    target.shutterView = source.findViewById(R.id.exo_shutter);
    target.overlayFrameLayout = Utils.findOptionalViewAsType(source, R.id.exo_overlay, "field 'overlayFrameLayout'", FrameLayout.class);
    target.artworkView = Utils.findOptionalViewAsType(source, R.id.exo_artwork, "field 'artworkView'", ImageView.class);
    target.subtitleView = Utils.findOptionalViewAsType(source, R.id.exo_subtitles, "field 'subtitleView'", SubtitleView.class);
    target.controllerPlaceholder = source.findViewById(R.id.exo_controller_placeholder);
  }

  @Override
  public void unbind() {
    ESPNSimplePlayerView target = this.target;
    // A second unbind call lands here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.shutterView = null;
    target.overlayFrameLayout = null;
    target.artworkView = null;
    target.subtitleView = null;
    target.controllerPlaceholder = null;
  }
}
