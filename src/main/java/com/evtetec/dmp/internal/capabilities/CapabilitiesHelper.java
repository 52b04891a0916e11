/*
 * Declares a final class with no members, so it holds no state.
 */
package com.evtetec.dmp.internal.capabilities;

public final class CapabilitiesHelper {
}
