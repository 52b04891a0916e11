package com.evtetec.dmp.sgai;

public final class R {
    private R() {
        // private constructor to ensure nobody can instantiate
    }

}
