package com.evtetec.wizard.model;

public final class R {
    private R() {
    }
}
