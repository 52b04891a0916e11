/*
 * Joins two strings; a null argument shows up as the text "null".
 */
package com.evtetec.dmp.internal;

/**
 * Joins two strings.
 */
public final class StringConcatUtils {

    public static String concat(String a, String b) {
        return a + b;
    }
}
