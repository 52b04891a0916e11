/*
 * Forwards each click it receives to DynaUi.onHrefClick, passing along the clicked view.
 */
package com.fentatia.dyna_ui;

import android.view.View;

public final class DynaUiClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        DynaUi.onHrefClick(v);
    }
}
