/*
 * View.OnClickListener that hands each clicked view and the stored zero-argument action to
 * OnClickViewObserver.applyOnClick, rather than invoking the action itself.
 */
package com.fentatia.player.delegates.livedata;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    public final Function0 action;

    public ClickDispatcher(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnClickViewObserver.applyOnClick(view, this.action);
    }
}
