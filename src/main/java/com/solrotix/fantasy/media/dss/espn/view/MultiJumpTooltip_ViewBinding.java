/*
 * Binds the tooltip's two icon images and its text view by id within a source view, and clears
 * them again in unbind. All three lookups are required and throw if missing.
 */
package com.solrotix.fantasy.media.dss.espn.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class MultiJumpTooltip_ViewBinding implements Unbinder {
  private MultiJumpTooltip target;

  @UiThread
  public MultiJumpTooltip_ViewBinding(MultiJumpTooltip target) {
    // Uses the tooltip itself as the view root, so the ids must be inside the tooltip's own
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public MultiJumpTooltip_ViewBinding(MultiJumpTooltip target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.multi_jump_tt_img_back, "field 'imgBack'", ImageView.class);
    target.imgForward = Utils.findRequiredViewAsType(source, R.id.multi_jump_tt_img_forward, "field 'imgForward'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.multi_jump_tt_tv_text, "field 'textView'", TextView.class);
  }

  /**
   * Overrides of unbind must call this one. Calling it a second time throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultiJumpTooltip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgForward = null;
    target.textView = null;
  }
}
