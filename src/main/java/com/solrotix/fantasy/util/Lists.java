/*
 * Gives a generic factory for a new, empty ArrayList typed by the caller.
 */
package com.solrotix.fantasy.util;

import java.util.ArrayList;
import java.util.List;

public class Lists {
    public static <T> List<T> newList() {
        return new ArrayList<>();
    }
}
