/*
 * Single-method interface; j takes no arguments and returns nothing.
 */
package com.google.android.gms.ads.rewarded;

public interface a {
  void j();
}
