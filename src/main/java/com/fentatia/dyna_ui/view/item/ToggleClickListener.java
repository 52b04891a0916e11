/*
 * Handles clicks in one of two ways. Kind 0 delegates to DynaToggleView together with a
 * ViewCreator. Every other kind keeps a single selection among compound buttons, storing the
 * current choice on the adapter target.
 */
package com.fentatia.dyna_ui.view.item;

import android.view.View;
import android.widget.CompoundButton;

import com.fentatia.dyna_ui.view.ViewCreator;
import com.lansano.otpublishers.headless.UI.adapter.c0;

/** Shared click listener whose behaviour is selected by {@code kind}. */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ToggleClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DynaToggleView.handleViewClick((DynaToggleView) this.target, (ViewCreator) this.extra, view);
                return;
            default:
                // Uncheck the previously selected button and select the clicked one.
                c0 adapter = (c0) this.target;
                c0.a holder = (c0.a) this.extra;
                // The field d holds the button that this branch last checked; it is null before
                // the first click, and then nothing is unchecked.
                CompoundButton compoundButton = adapter.d;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }
                // Clicking the button that is already selected unchecks it and then checks it
                // again, so it stays selected.
                holder.b.setChecked(true);
                adapter.d = holder.b;
                return;
        }
    }
}
