package com.google.android.gms.ads.nonagon.util.logging.csi;

/**
 * Holds the shared provider of {@link c} instances.
 */

public final class e {

  public e() {
    super();
  }

  /**
   * Single shared provider instance.
   */
  public static final d a = new d();
}
