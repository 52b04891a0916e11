/*
 * Binds and clears the timeCurrent field of a HomeScreenPlayerControllerView. The constructor
 * looks up time_current in the source view as an optional TextView, so a missing view leaves the
 * field null. unbind clears the field and drops the target, and a second call throws.
 */
package com.solrotix.android.media.player.view.overlay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.R;

public class HomeScreenPlayerControllerView_ViewBinding implements Unbinder {
  private HomeScreenPlayerControllerView target;

  @UiThread
  public HomeScreenPlayerControllerView_ViewBinding(HomeScreenPlayerControllerView target) {
    // Uses the controller itself as the view in which time_current is looked up.
    this(target, target);
  }

  @UiThread
  public HomeScreenPlayerControllerView_ViewBinding(HomeScreenPlayerControllerView target,
      View source) {
    this.target = target;

    target.timeCurrent = Utils.findOptionalViewAsType(source, R.id.time_current, "field 'timeCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenPlayerControllerView target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeCurrent = null;
  }
}
