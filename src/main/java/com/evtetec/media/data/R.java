package com.evtetec.media.data;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131951667;

    private string() {
    }
  }
}
