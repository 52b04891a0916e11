package com.solrotix.api.watch.graph;

public final class R {
    private R() {
    }
}
