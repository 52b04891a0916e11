package com.fentatia.player.services;

@SuppressWarnings("all")
public final class R {

  private R() {
  }

  public static final class bool {

    /** 2131034122 */
    public final static int is_television;

    static {
      is_television = 2131034122;
    }

    private bool() {
    }
  }
}
