/*
 * Function0 whose constructor-fixed selector decides what invoke produces. Selector 0 treats
 * target as the Application and returns MediaRouteObserver.audioManagerOf for it; any other value
 * passes target, cast to com.braze.models.dust.e, to y.b.
 */
package com.fentatia.player.services.mediaroute;

import android.app.Application;

import com.braze.managers.y;

import kotlin.jvm.functions.Function0;

public final class MediaRouteBrazeSupplier
  implements Function0 {
  public final int selector$;
  public final Object target;
  
  public MediaRouteBrazeSupplier(Object target, int selector) {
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
      // No result is cached, so each invoke repeats the chosen call.
      switch (selector$) {
        case 0:
          return MediaRouteObserver.audioManagerOf((Application) target);
        default:
          return y.b((com.braze.models.dust.e) target);
      }
      
      
  }
}
