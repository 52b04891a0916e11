/*
 * Function1 that stores a target and an extra argument beside the selector, so the invoke argument
 * completes a three-value call. Selector 0 resolves a MediaItem through
 * SessionStore.resolveMediaItem with the store and MediaApi; other selectors route a Throwable to
 * DefaultTokenExchangeManager.handleTokenExchangeError.
 */
package com.fentatia.player.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;
import com.jalnovo.sdk.media.MediaApi;
import com.jalnovo.sdk.media.MediaItem;

import kotlin.jvm.functions.Function1;

public final class SessionMediaItemFunction
  implements Function1 {
  public final int selector$;
  public final Object target;
  public final Object argument;
  
  /**
   * The selector comes first here, whereas the neighbouring adapters take the target or action
   * first and the selector last.
   */
  public SessionMediaItemFunction(int selector ,Object target,Object argument) {
    this.selector$ = selector;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Invokes the function with the specified argument.
   *
   * @param p1 the parameter of the function
   * @return the result of the function
   */
  @Override
  public final Object invoke(Object p1) {
      switch (selector$) {
        case 0:
        return SessionStore.resolveMediaItem((SessionStore) target, (MediaApi) argument, (MediaItem) p1);
        default:
          return DefaultTokenExchangeManager.handleTokenExchangeError((ServiceTransaction) target, (DefaultTokenExchangeManager) argument, (Throwable) p1); 
      }
      
  }
}
