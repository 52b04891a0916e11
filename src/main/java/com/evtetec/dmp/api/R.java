package com.evtetec.dmp.api;

public final class R {
  // no instances
  private R() {}
}
