/*
 * Binds a SkipViewDelegate and the FadeEvent given at construction, so each click passes the
 * clicked view and that same event to clickFadeView.
 */
package com.fentatia.player.delegates;

import android.view.View;

public final class SkipViewClickListener implements View.OnClickListener {
    public final SkipViewDelegate delegate;
    /**
     * Fixed at construction, so later fade events do not change what a click sends.
     */
    public final SkipViewDelegate.FadeEvent event;

    public SkipViewClickListener(SkipViewDelegate delegate, SkipViewDelegate.FadeEvent event) {
        this.delegate = delegate;
        this.event = event;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SkipViewDelegate.FadeEvent.clickFadeView(this.delegate, view, this.event);
    }
}
