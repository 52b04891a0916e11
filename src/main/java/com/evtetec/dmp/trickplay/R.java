package com.evtetec.dmp.trickplay;

public final class R {
    private R() {
    }
}
