package com.evtetec.cuento.webapp.ageband;

public final class R {
    private R() {
    }
}
