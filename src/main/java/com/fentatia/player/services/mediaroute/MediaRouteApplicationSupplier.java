/*
 * Function0 shared by two lazy suppliers, picked by the selector stored at construction. Selector
 * 0 casts target to Application and returns MediaRouteObserver.createMediaRouter for it; every
 * other selector forwards target to f.d.
 */
package com.fentatia.player.services.mediaroute;

import android.app.Application;

import com.braze.dispatch.f;

import kotlin.jvm.functions.Function0;

public final class MediaRouteApplicationSupplier
  implements Function0 {
  public final int selector$;
  public final Object target;
  
  public MediaRouteApplicationSupplier(Object target, int selector) {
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
      // Casts happen only here, so a mismatched target surfaces at invoke time, not at
      // construction.
      switch (selector$) {
        case 0:
          return MediaRouteObserver.createMediaRouter((Application) target);
        default:
          return f.d((f) target);
      }
  }
}
