package com.fentatia.player.stream.config;

public final class R {
    private R() {
        //No instance
    }
}
