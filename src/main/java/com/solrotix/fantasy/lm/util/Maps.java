package com.solrotix.fantasy.lm.util;

import java.util.HashMap;
import java.util.Map;

public class Maps {
    /**
     * Returns a new, mutable, unsynchronized HashMap each time.
     */
    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }
}
