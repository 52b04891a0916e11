/*
 * Provider whose c returns a new c on every call, so the csi server flag is read again each time.
 */
package com.google.android.gms.ads.nonagon.util.logging.csi;

import com.google.android.gms.internal.ads.fg3;

/**
 * Provides new {@link c} instances.
 */
public final class d implements fg3<c> {
  public d() {
    super();
  }
    @Override
    public final Object c() {
      return new c();
      }
  }
