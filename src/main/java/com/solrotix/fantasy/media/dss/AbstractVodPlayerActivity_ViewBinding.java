/*
 * Binds the toolbar and view pager fields of an AbstractVodPlayerActivity to their views and later
 * clears them. The constructor finds both views in the given source, which defaults to the
 * window's decor view. It throws if either view is missing or has the wrong type. unbind sets both
 * fields to null.
 */
package com.solrotix.fantasy.media.dss;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;
import com.solrotix.vod.PlayerViewPager;

public class AbstractVodPlayerActivity_ViewBinding implements Unbinder {
  private AbstractVodPlayerActivity target;

  @UiThread
  public AbstractVodPlayerActivity_ViewBinding(AbstractVodPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractVodPlayerActivity_ViewBinding(AbstractVodPlayerActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.player_toolbar, "field 'toolBar'", Toolbar.class);
    target.playerViewPager = Utils.findRequiredViewAsType(source, R.id.player_view_pager, "field 'playerViewPager'", PlayerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractVodPlayerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.playerViewPager = null;
  }
}
