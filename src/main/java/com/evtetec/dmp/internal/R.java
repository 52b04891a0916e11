package com.evtetec.dmp.internal;

public final class R {
  // no instances
  private R() {}

  public static final class raw {
    public static final int omsdk_v1 = 2131886616;

    private raw() {}
  }
}
