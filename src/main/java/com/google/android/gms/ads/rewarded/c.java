/*
 * Runnable that loads a rewarded ad when run, passing the request's a value and the callback to a
 * q90 built from the stored context and ad unit id.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.v60;
import com.google.android.gms.internal.ads.wg1;

public final class c implements Runnable {

  public final Context a;
  public final String b;
  public final f c;
  public final wg1 d;

  public c(Context context, String adUnitId, f adRequest, wg1 loadCallback){
      this.a = context;
      this.d = loadCallback;
      this.b = adUnitId;
      this.c = adRequest;
  }

  @Override
  public final void run() {
    Context context = this.a;
    String adUnitId = this.b;
    f adRequest = this.c;
    wg1 loadCallback = this.d;
    // An IllegalStateException from the load is not rethrown; it is reported under the label
    // RewardedAd.load through the v60 instance for this context, and run returns normally.
    try {
      new q90(context, adUnitId).d(adRequest.a, loadCallback);
    } catch (IllegalStateException e) {
      v60.c(context).a("RewardedAd.load", e);
    }
  }
  
}
