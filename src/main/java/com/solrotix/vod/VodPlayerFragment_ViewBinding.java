/*
 * Binds ten views of a VodPlayerFragment from its root view and releases them again. The
 * constructor looks up each view by id and stores it in a fragment field. unbind() clears those
 * fields and may run only once per binding.
 */
package com.solrotix.vod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.widgets.IconView;

public class VodPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses it as a guard, so a second call fails
   * instead of quietly doing nothing.
   */
  private VodPlayerFragment target;

  @UiThread
  public VodPlayerFragment_ViewBinding(VodPlayerFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception when the id is missing or the view
    // has another type. The quoted field name is there so that error message can say which field
    // it was.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoImage'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", IconView.class);
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.share_container, "field 'shareContainer'", RelativeLayout.class);
    target.playerSurface = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerSurface'", PlayerView.class);
    target.headLineView = Utils.findRequiredViewAsType(source, R.id.video_headline_container, "field 'headLineView'", LinearLayout.class);
    target.nextVideoText = Utils.findRequiredViewAsType(source, R.id.next_video_text, "field 'nextVideoText'", TextView.class);
    target.playerViewParent = Utils.findRequiredViewAsType(source, R.id.surface_view_parent, "field 'playerViewParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodPlayerFragment target = this.target;
    // A second unbind() on the same binding ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment before clearing its fields, so any later unbind() hits the
    // guard above.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after unbind(). Each view
    // bound in the constructor needs a matching line here.
    target.videoImage = null;
    target.videoDuration = null;
    target.videoTitle = null;
    target.shareTitle = null;
    target.shareIcon = null;
    target.shareContainer = null;
    target.playerSurface = null;
    target.headLineView = null;
    target.nextVideoText = null;
    target.playerViewParent = null;
  }
}
