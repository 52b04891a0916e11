package com.evtetec.telx.newrelic;

public final class R {
    private R() {
    }
}
