/*
 * Binds the toolbar and view-pager fields of an AbstractVodPlayerActivity to views found by id,
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view. unbind may run only once and throws on a second call.
 */
package com.solrotix.vod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AbstractVodPlayerActivity_ViewBinding implements Unbinder {
  private AbstractVodPlayerActivity target;

  @UiThread
  public AbstractVodPlayerActivity_ViewBinding(AbstractVodPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractVodPlayerActivity_ViewBinding(AbstractVodPlayerActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type; the quoted text names the field in
    // error messages.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.player_toolbar, "field 'toolBar'", Toolbar.class);
    target.playerViewPager = Utils.findRequiredViewAsType(source, R.id.player_view_pager, "field 'playerViewPager'", PlayerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractVodPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.playerViewPager = null;
  }
}
