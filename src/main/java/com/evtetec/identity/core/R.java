package com.evtetec.identity.core;

public final class R {

    private R() {

    }
}
