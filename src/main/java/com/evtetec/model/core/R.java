package com.evtetec.model.core;

public final class R {
    private R() {
    }
}
