package com.evtetec.cuento.webapp.video.espn;

public final class R {
    private R() {
    }
}
