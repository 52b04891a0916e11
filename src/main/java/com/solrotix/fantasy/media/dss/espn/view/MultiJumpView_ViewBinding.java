/*
 * Binds six required child views of a multi-jump view into the target's fields: two icons, two
 * overlays and two labels. It nulls them again in unbind. A missing id or a wrong type throws
 * during construction.
 */
package com.solrotix.fantasy.media.dss.espn.view;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public final class MultiJumpView_ViewBinding implements Unbinder {
  private MultiJumpView target;

  @UiThread
  public MultiJumpView_ViewBinding(MultiJumpView target) {
    this(target, target);
  }

  @UiThread
  public MultiJumpView_ViewBinding(MultiJumpView target, View source) {
    this.target = target;

    // imgForward is bound to the end id and imgBack to the start id. This matches the end and
    // start overlays and labels below.
    target.imgForward = Utils.findRequiredViewAsType(source, R.id.multi_jump_avd_end, "field 'imgForward'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.multi_jump_avd_start, "field 'imgBack'", ImageView.class);
    target.bgOverlayEnd = Utils.findRequiredView(source, R.id.multi_jump_overlay_end, "field 'bgOverlayEnd'");
    target.bgOverlayStart = Utils.findRequiredView(source, R.id.multi_jump_overlay_start, "field 'bgOverlayStart'");
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.multi_jump_tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.multi_jump_tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiJumpView target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgForward = null;
    target.imgBack = null;
    target.bgOverlayEnd = null;
    target.bgOverlayStart = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
