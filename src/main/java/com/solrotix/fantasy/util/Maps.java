package com.solrotix.fantasy.util;

import java.util.HashMap;
import java.util.Map;

public class Maps {
    /**
     * Returns a new mutable HashMap on each call.
     */
    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
