package com.evtetec.telx.breadcrumb;

public final class R {
    private R() {
    }
}
