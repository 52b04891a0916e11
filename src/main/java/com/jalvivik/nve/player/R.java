package com.jalvivik.nve.player;

public final class R {

  private R() {
  }

}
