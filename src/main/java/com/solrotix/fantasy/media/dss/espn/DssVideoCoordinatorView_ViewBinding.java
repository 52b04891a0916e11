/*
 * Wires click handling for up to three player buttons (forward seek, up-next play and backward
 * seek) to the target view, and removes it again on unbind. Each button is looked up optionally: a
 * missing id gets no listener and leaves its field null, which unbind then skips. All three route
 * to onNextIconClicked, passing the clicked view so the handler receives which button fired.
 */
package com.solrotix.fantasy.media.dss.espn;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solrotix.fantasy.lm.R;

public final class DssVideoCoordinatorView_ViewBinding implements Unbinder {
    private DssVideoCoordinatorView target;
    /**
     * Kept only so unbind can detach the listener that was set.
     */
    private View forwardSeekView;
    private View nextPlayView;
    private View backwardSeekView;

    @UiThread
    public DssVideoCoordinatorView_ViewBinding(final DssVideoCoordinatorView target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.vodPlayerIvForwardSeek);
        if (view != null) {
            forwardSeekView = view;
            // DebouncingOnClickListener drops further clicks until the reset it posts after the
            // first click has run.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onNextIconClicked(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.upNextBtnPlay);
        if (view != null) {
            nextPlayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onNextIconClicked(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.vodPlayerIvBackwardSeek);
        if (view != null) {
            backwardSeekView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onNextIconClicked(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        DssVideoCoordinatorView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        if (forwardSeekView != null) {
            // Removing the listener stops this view from holding the target through the anonymous
            // class.
            forwardSeekView.setOnClickListener(null);
            forwardSeekView = null;
        }
        if (nextPlayView != null) {
            nextPlayView.setOnClickListener(null);
            nextPlayView = null;
        }
        if (backwardSeekView != null) {
            backwardSeekView.setOnClickListener(null);
            backwardSeekView = null;
        }

    }
}
