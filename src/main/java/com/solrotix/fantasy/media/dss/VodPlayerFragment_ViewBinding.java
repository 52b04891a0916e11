/*
 * Binds the four optional views of VodPlayerFragment by id from the inflated root and clears them
 * again on unbind. Each lookup is optional, so a missing id leaves that field null rather than
 * throwing.
 */
package com.solrotix.fantasy.media.dss;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;

public class VodPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used up.
   */
  private VodPlayerFragment target;

  @UiThread
  public VodPlayerFragment_ViewBinding(VodPlayerFragment target, View source) {
    this.target = target;

    target.nextVideoText = Utils.findOptionalViewAsType(source, R.id.next_video_text, "field 'nextVideoText'", TextView.class);
    target.nextVideoTitleText = Utils.findOptionalViewAsType(source, R.id.next_video_title_text, "field 'nextVideoTitleText'", TextView.class);
    target.nextVideoTitleDuration = Utils.findOptionalViewAsType(source, R.id.next_video_title_duration, "field 'nextVideoTitleDuration'", TextView.class);
    target.contentContainer = Utils.findOptionalViewAsType(source, R.id.xDssVideoPlayerContainer, "field 'contentContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodPlayerFragment target = this.target;
    // A second unbind throws, so onDestroyView must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextVideoText = null;
    target.nextVideoTitleText = null;
    target.nextVideoTitleDuration = null;
    target.contentContainer = null;
  }
}
