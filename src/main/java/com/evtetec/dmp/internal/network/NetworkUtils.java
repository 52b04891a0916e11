/*
 * Declares a final class with no members, so it holds no state.
 */
package com.evtetec.dmp.internal.network;

public final class NetworkUtils {
}
