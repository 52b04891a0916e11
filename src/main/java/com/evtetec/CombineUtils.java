/*
 * Two static helpers: one adds a seed to a product type's hash and scales the sum by a multiplier,
 * and one joins four strings with a boolean placed between the third and fourth.
 */
package com.evtetec;

import com.jalnovo.sdk.pqoe.models.ProductType;

public final class CombineUtils {

    public static int hashCombine(ProductType productType, int nullHashSeed, int combineSeed) {
        // Example: hash 3, seed 1 and multiplier 31 give (3 + 1) * 31 = 124; int overflow wraps
        // silently, and a null productType throws on hashCode.
        return (productType.hashCode() + nullHashSeed) * combineSeed;
    }

    public static String concatWithFlag(String str1, String str2, String str3, String str4, boolean shouldHideTitle) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        sb.append(str3);
        // The boolean is written as "true" or "false" between str3 and str4.
        sb.append(shouldHideTitle);
        sb.append(str4);
        return sb.toString();
    }
}
