package com.evtetec.dmp.rust;

public final class R {
    private R() {
        // private constructor to ensure nobody can instantiate
    }

}
