package com.evtetec.dtci.cuento.breadcrumb;

public final class R {
    private R() {
    }
}
