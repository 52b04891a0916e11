/*
 * Creates an empty mutable ArrayList; T is inferred from the caller's target type.
 */
package com.solrotix.fantasy.lm.util;

import java.util.ArrayList;
import java.util.List;

public class Lists {
    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }
}
