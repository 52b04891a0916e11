/*
 * Looks up the controller's optional child views by id, stores them in its package-visible fields,
 * and later clears them. The one-argument constructor searches within the target view itself;
 * unbind may run only once per binding.
 */
package com.solrotix.android.media.player.view.overlay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.R;
import com.solrotix.widgets.fontable.EspnFontableTextView;

public class LivePlayerControllerView_ViewBinding implements Unbinder {
    private LivePlayerControllerView target;

    @UiThread
    public LivePlayerControllerView_ViewBinding(LivePlayerControllerView target) {
        // Passing the target as the source means ids are searched among the controller's own view
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public LivePlayerControllerView_ViewBinding(LivePlayerControllerView target, View source) {
        this.target = target;

        // An optional lookup can leave a field null when the layout lacks that id, which is why
        // LivePlayerControllerView null-checks these fields before using them.
        target.playStopButton = Utils.findOptionalViewAsType(source, R.id.play_stop_button, "field 'playStopButton'", ToggleButton.class);
        target.liveIndicator = Utils.findOptionalViewAsType(source, R.id.live_indicator, "field 'liveIndicator'", EspnFontableTextView.class);
        target.seekBar = Utils.findOptionalViewAsType(source, R.id.mediacontroller_progress, "field 'seekBar'", SeekBar.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.seekControls = Utils.findOptionalViewAsType(source, R.id.seek_controls, "field 'seekControls'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePlayerControllerView target = this.target;
        // A null target marks a finished unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playStopButton = null;
        target.liveIndicator = null;
        target.seekBar = null;
        target.progressBar = null;
        target.seekControls = null;
    }
}
