package com.evtetec.libconfigservice;

public final class R {

    private R() {
    }
}
