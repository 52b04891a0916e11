package com.evtetec.webapp.cuento.analyticsomniture;

public final class R {
  private R() {
  }
}
