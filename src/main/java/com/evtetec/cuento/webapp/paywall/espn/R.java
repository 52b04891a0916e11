package com.evtetec.cuento.webapp.paywall.espn;

public final class R {

  private R() {
    //Do not instantiate
  }

}
