package com.evtetec.identity.token;

public final class R {

    private R() {

    }
}
