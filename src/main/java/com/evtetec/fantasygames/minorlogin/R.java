package com.evtetec.fantasygames.minorlogin;

public final class R {
    private R() {
    }
}
