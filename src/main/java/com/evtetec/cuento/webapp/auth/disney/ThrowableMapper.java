/*
 * A Function1 that passes a Throwable to one of two logging helpers chosen by kind and returns
 * that helper's result.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.ui.widgets.widget.update.BaseWidgetUpdateJobService;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
    // Selects which error handler is invoked.
    public final int kind;

    public ThrowableMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return AuthDisneyBrain.logAccountDeletionError((Throwable) p1);
            // Any kind other than 0, such as 1, goes to BaseWidgetUpdateJobService.logUpdateError.
            default:
                return BaseWidgetUpdateJobService.logUpdateError((Throwable) p1);
        }
    }
}
