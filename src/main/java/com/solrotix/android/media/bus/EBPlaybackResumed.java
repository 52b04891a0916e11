/*
 * Declares an empty type with no fields or methods, which carries meaning only through its class.
 */
package com.solrotix.android.media.bus;

public class EBPlaybackResumed {
}
