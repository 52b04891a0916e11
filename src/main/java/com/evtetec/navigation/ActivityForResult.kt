/*
 * Exposes an integer request code for types implementing this contract.
 */
package com.evtetec.navigation

public interface ActivityForResult {
    public val requestCode: Int
}
