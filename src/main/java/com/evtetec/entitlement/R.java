package com.evtetec.entitlement;

public final class R {
    private R() {
    }
}
