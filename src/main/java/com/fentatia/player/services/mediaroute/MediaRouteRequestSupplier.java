/*
 * Function0 that dispatches on a selector fixed at construction. Selector 0 returns
 * MediaRouteObserver.resolveHdmiLabel for target cast to Application; any other selector passes
 * target, cast to o, to g.a.
 */
package com.fentatia.player.services.mediaroute;

import android.app.Application;

import com.braze.events.internal.o;
import com.braze.requests.framework.g;

import kotlin.jvm.functions.Function0;

public final class MediaRouteRequestSupplier
  implements Function0 {
public final int selector$;
public final Object target;

public MediaRouteRequestSupplier(Object target, int selector) {
  this.selector$ = selector;
  this.target = target;
}

/**
 * Invokes the function.
 *
 * @return a result
 */
@Override
public final Object invoke() {
    // The selected call runs again on every invoke; nothing is memoized.
    switch (selector$) {
      case 0:
        return MediaRouteObserver.resolveHdmiLabel((Application) target);
      default:
        return g.a((o) target);
    }
    
    
}
}
