package com.evtetec.cuento.webapp.share;

public final class R {
    private R() {
    }
}
