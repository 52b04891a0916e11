/*
 * Connects an AbstractPlayerControls instance to the views of an inflated player-controls layout
 * by looking each view up by id and storing it in the target's fields, then clears those fields
 * again on unbind. Every lookup is optional, so a layout without a given id leaves that field null
 * instead of failing, and code reading these fields has to expect null. The constructor and unbind
 * are meant to run in that order, once each.
 */
package com.solrotix.fantasy.media.dss.controls;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.view.ToggleIconView;
import com.solrotix.fantasy.media.dss.espn.view.TravelSeekBar;

public class AbstractPlayerControls_ViewBinding implements Unbinder {
    private AbstractPlayerControls target;

    @UiThread
    public AbstractPlayerControls_ViewBinding(AbstractPlayerControls target, View source) {
        this.target = target;
        // findOptionalViewAsType returns null when the id is absent and throws if the view found
        // is not of the given class; the quoted string names the field in that error.
        target.playPause = Utils.findOptionalViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
        // The backward field is bound to the backward-seek id and the forward field to the
        // forward-seek id. Both ids must stay in their layouts for these to resolve.
        target.iconBackwardSeek = Utils.findOptionalViewAsType(source, R.id.vodPlayerIvBackwardSeek, "field 'iconBackwardSeek'", ToggleIconView.class);
        target.iconForwardSeek = Utils.findOptionalViewAsType(source, R.id.vodPlayerIvForwardSeek, "field 'iconForwardSeek'", ToggleIconView.class);
        target.currentTime = Utils.findOptionalViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
        target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", TravelSeekBar.class);
        target.chromeCastTextView = Utils.findOptionalViewAsType(source, R.id.chromeCastTextView, "field 'chromeCastTextView'", TextView.class);
        target.totalTime = Utils.findOptionalViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
        // Looked up with a plain findViewById, so it is null when the id is absent and gets none
        // of the named-field error the other lookups give.
        target.fullscreenButton = source.findViewById(R.id.fullscreenToggle);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbstractPlayerControls target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.playPause = null;
        target.iconBackwardSeek = null;
        target.iconForwardSeek = null;
        target.currentTime = null;
        target.seekBar = null;
        target.chromeCastTextView = null;
        target.totalTime = null;
        target.fullscreenButton = null;
    }
}
