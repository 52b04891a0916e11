package com.evtetec.networking;

public final class R {

    private R() {
    }
}
