package com.evtetec.dmp.exo;

public final class R {
  // no instances
  private R() {}
}
