package com.fentatia.player.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base class helper for building an AdsView directly into a layout
 */
@Deprecated
public interface AdsView {
    /**
     * All getters return views that the implementing layout already holds; callers read them and
     * never create them.
     */
    ViewGroup getAdContainer();

    TextView getRemainingTimeTextView();

    ProgressBar getTimeProgressBar();

    View getPlayPauseButton();

    View getVisitAdvertiserButton();

    View getFullScreenToggle();
}
