package com.evtetec.dxc.simid;

public final class R {
    private R() {
    }
}
