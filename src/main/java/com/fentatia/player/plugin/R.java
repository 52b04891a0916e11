package com.fentatia.player.plugin;

@SuppressWarnings("all")
public final class R {

  private R() {}
}
