/*
 * Captures a service, request data and a refresh flag; applied to a OneID instance, it calls the
 * static OneIdService.refreshGuestIfLoggedIn with the service as its first argument and returns
 * the result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;

import kotlin.jvm.functions.Function1;

public final class OneIdServiceRefreshFunction implements Function1 {
  public final OneIdService service;

  public final OneIdRequestData requestData;

  public final boolean refresh;

  public OneIdServiceRefreshFunction(OneIdService service, OneIdRequestData requestData, boolean refresh) {
    this.service = service;
    this.requestData = requestData;
    this.refresh = refresh;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdService.refreshGuestIfLoggedIn(service, requestData, refresh, (OneID) p1);
  }
}
