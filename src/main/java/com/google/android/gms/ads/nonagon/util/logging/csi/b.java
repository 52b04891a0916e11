/*
 * Provider that, on each call to c, pulls a Context from its first source and a settings object
 * from its second, then returns a new empty payload of type a.
 */
package com.google.android.gms.ads.nonagon.util.logging.csi;

import android.content.Context;

import com.google.android.gms.internal.ads.fg3;
import com.google.android.gms.internal.ads.lj0;
import com.google.android.gms.internal.ads.xi0;

public final class b implements fg3<a> {
  public final xi0 a;
  public final lj0 b;
  
  public b(xi0 contextProvider, lj0 settingsProvider) {

    super();
    this.a = contextProvider;
    this.b = settingsProvider;
  }

  @Override
  public final Object c() {
    Context context = (Context)this.a.c();
    com.google.android.gms.ads.internal.util.client.a settings = (com.google.android.gms.ads.internal.util.client.a)this.b.c();
    a payload = new a();
    context.getPackageName();
    String str = settings.a;
    return payload;
  }
}
