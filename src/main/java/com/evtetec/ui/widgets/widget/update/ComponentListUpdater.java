/*
 * Function1 that passes a List from upstream, with the captured ComponentName and job service, to
 * BaseWidgetUpdateJobService.broadcastWidgetUpdate and returns that call's result.
 */
package com.evtetec.ui.widgets.widget.update;

import android.content.ComponentName;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComponentListUpdater implements Function1 {
    public final ComponentName componentName;
    public final BaseWidgetUpdateJobService jobService;

    public ComponentListUpdater(ComponentName componentName, BaseWidgetUpdateJobService baseWidgetUpdateJobService) {
        this.componentName = componentName;
        this.jobService = baseWidgetUpdateJobService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to a raw List, so a non-List value throws ClassCastException before
        // the broadcast starts.
        return BaseWidgetUpdateJobService.broadcastWidgetUpdate(this.componentName, this.jobService, (List) obj);
    }
}
