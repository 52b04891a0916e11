package com.evtetec.cuento.webapp.marketingprivacy;

public final class R {

    private R() {
    }

}
